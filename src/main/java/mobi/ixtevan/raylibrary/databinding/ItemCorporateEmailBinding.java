/*
 * Gives typed access to the views of the item_corporate_email layout, whose root is a
 * RelativeLayout holding an icon, an inner RelativeLayout, a text view and an info view. Both
 * inflate overloads end in bind, which callers can also use directly on a root they inflated
 * themselves. bind looks up the four children by id in a fixed order and builds the object only
 * when all are present. If one is absent it throws, naming the first id it could not find. The
 * private constructor sets each public final field exactly once.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemCorporateEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView imageViewEmailIcon;

  @NonNull
  public final RelativeLayout relativeLayoutEmail;

  @NonNull
  public final FFTextView textViewEmail;

  @NonNull
  public final View viewLayoutInfo;

  private ItemCorporateEmailBinding(@NonNull RelativeLayout rootView,
                                    @NonNull CustomImageView imageViewEmailIcon,
                                    @NonNull RelativeLayout relativeLayoutEmail,
                                    @NonNull FFTextView textViewEmail, @NonNull View viewLayoutInfo) {
    this.rootView = rootView;
    this.imageViewEmailIcon = imageViewEmailIcon;
    this.relativeLayoutEmail = relativeLayoutEmail;
    this.textViewEmail = textViewEmail;
    this.viewLayoutInfo = viewLayoutInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, so it is also the view that inflate
    // attached to the parent, if it attached one.
    return rootView;
  }

  @NonNull
  public static ItemCorporateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorporateEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout params, and the view is added on the next line. Passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_corporate_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorporateEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was
    // just searched for, which the code after the block reports.
    missingId:
    {
      id = R.id.imageView_email_icon;
      CustomImageView imageViewEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmailIcon == null) {
        break missingId;
      }

      id = R.id.relativeLayout_email;
      RelativeLayout relativeLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textView_email;
      FFTextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.view_layout_info;
      View viewLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ItemCorporateEmailBinding((RelativeLayout) rootView, imageViewEmailIcon,
          relativeLayoutEmail, textViewEmail, viewLayoutInfo);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
