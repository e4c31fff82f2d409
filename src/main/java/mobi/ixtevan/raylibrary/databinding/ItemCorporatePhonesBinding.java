/*
 * Gives typed access to the views of the item_corporate_phones layout: a RelativeLayout root with
 * a phone icon, an inner RelativeLayout, a text view and an info view. Inflating with either
 * inflate overload ends in bind, and bind can also wrap a root the caller already has. bind
 * resolves the four children in a fixed order and constructs the binding only if every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class ItemCorporatePhonesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView imageViewPhoneIcon;

  @NonNull
  public final RelativeLayout relativeLayoutPhones;

  @NonNull
  public final FFTextView textViewPhone;

  @NonNull
  public final View viewLayoutInfo;

  private ItemCorporatePhonesBinding(@NonNull RelativeLayout rootView,
                                     @NonNull CustomImageView imageViewPhoneIcon,
                                     @NonNull RelativeLayout relativeLayoutPhones,
                                     @NonNull FFTextView textViewPhone, @NonNull View viewLayoutInfo) {
    this.rootView = rootView;
    this.imageViewPhoneIcon = imageViewPhoneIcon;
    this.relativeLayoutPhones = relativeLayoutPhones;
    this.textViewPhone = textViewPhone;
    this.viewLayoutInfo = viewLayoutInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the root view given to bind, typed as RelativeLayout for callers that need its
    // layout methods.
    return rootView;
  }

  @NonNull
  public static ItemCorporatePhonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, so the root's layout params are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorporatePhonesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. parent is used only for layout params, and attaching,
    // when asked for, happens through addView so that the same root is then passed to bind.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_corporate_phones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorporatePhonesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run inside this labeled block. The first null result jumps past the constructor call
    // with id set to the lookup that failed.
    missingId:
    {
      id = R.id.imageView_phone_icon;
      CustomImageView imageViewPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoneIcon == null) {
        break missingId;
      }

      id = R.id.relativeLayout_phones;
      RelativeLayout relativeLayoutPhones = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPhones == null) {
        break missingId;
      }

      id = R.id.textView_phone;
      FFTextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.view_layout_info;
      View viewLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutInfo == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast requires the inflated root to be a
      // RelativeLayout.
      return new ItemCorporatePhonesBinding((RelativeLayout) rootView, imageViewPhoneIcon,
          relativeLayoutPhones, textViewPhone, viewLayoutInfo);
    }
    // getResourceName gives a readable id for the error, for example package:id/textView_phone
    // when the phone text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
