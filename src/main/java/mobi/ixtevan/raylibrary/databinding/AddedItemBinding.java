/*
 * Wraps an inflated added_item layout, keeping its LinearLayout root and four child views found by
 * id. Both inflate overloads create the views and pass them to bind. bind looks up each view, and
 * if any is absent it throws a NullPointerException naming the resource of the first missing id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for layout added_item: the root and every child view with an id.
 */
public final class AddedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView initialsText;

  @NonNull
  public final TextView itemDisplayText;

  @NonNull
  public final ImageView itemIconImage;

  @NonNull
  public final ImageView removeImage;

  private AddedItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView initialsText,
      @NonNull TextView itemDisplayText,
      @NonNull ImageView itemIconImage,
      @NonNull ImageView removeImage) {
    this.rootView = rootView;
    this.initialsText = initialsText;
    this.itemDisplayText = itemDisplayText;
    this.itemIconImage = itemIconImage;
    this.removeImage = removeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is not added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.added_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.initials_text;
      TextView initialsText = ViewBindings.findChildViewById(rootView, id);
      if (initialsText == null) {
        break missingId;
      }

      id = R.id.item_display_text;
      TextView itemDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (itemDisplayText == null) {
        break missingId;
      }

      id = R.id.item_icon_image;
      ImageView itemIconImage = ViewBindings.findChildViewById(rootView, id);
      if (itemIconImage == null) {
        break missingId;
      }

      id = R.id.remove_image;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Binding any other view throws
      // ClassCastException.
      return new AddedItemBinding((LinearLayout) rootView, initialsText, itemDisplayText, itemIconImage, removeImage);
    }
    // id still holds the id that was assigned just before the break, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
