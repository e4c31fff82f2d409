/*
 * Gives typed access to the item_coworking_subresource layout: a LinearLayout root containing a
 * separator, a radio button and a tags text view. Both inflate overloads end in bind, which can
 * also wrap a root the caller already has. bind looks up the three children in order and throws
 * with the first missing id's resource name if any is absent.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ItemCoworkingSubresourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final RadioButton subresourceRadio;

  @NonNull
  public final TextView tagsText;

  private ItemCoworkingSubresourceBinding(@NonNull LinearLayout rootView,
      @NonNull View separator, @NonNull RadioButton subresourceRadio, @NonNull TextView tagsText) {
    this.rootView = rootView;
    this.separator = separator;
    this.subresourceRadio = subresourceRadio;
    this.tagsText = tagsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemCoworkingSubresourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoworkingSubresourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately through addView, so bind receives the layout root itself
    // rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coworking_subresource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoworkingSubresourceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out with id set to the view being sought. separator is checked
    // first, then subresource_radio, then tags_text.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subresource_radio;
      RadioButton subresourceRadio = ViewBindings.findChildViewById(rootView, id);
      if (subresourceRadio == null) {
        break missingId;
      }

      id = R.id.tags_text;
      TextView tagsText = ViewBindings.findChildViewById(rootView, id);
      if (tagsText == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed, and the root must be a LinearLayout for the
      // cast to succeed.
      return new ItemCoworkingSubresourceBinding((LinearLayout) rootView, separator,
          subresourceRadio, tagsText);
    }
    // Looks up the resource name of the missing id so the exception names the view, not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
