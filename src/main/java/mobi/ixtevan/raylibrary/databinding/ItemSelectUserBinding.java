/*
 * Holds typed references to the views of the item_select_user layout: a LinearLayout root with an
 * image, a name text, an email text and a check box. Each inflate overload inflates that layout
 * and passes the root to bind. bind looks up each child by id and throws if any is absent, so a
 * returned binding always has all four views set. Callers read the public fields instead of
 * calling findViewById themselves.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for item_select_user.
 */
public final class ItemSelectUserBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.CustomImageView image;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView email;

  @NonNull
  public final android.widget.CheckBox checkBox;

  private ItemSelectUserBinding(@NonNull android.widget.LinearLayout rootView, @NonNull mobi.ixtevan.raylibrary.customviews.CustomImageView image, @NonNull android.widget.TextView name, @NonNull android.widget.TextView email, @NonNull android.widget.CheckBox checkBox) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.email = email;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned view is the layout
    // root itself rather than the parent. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break, id names the first missing
    // view. Views are checked in the order image, name, email, check_box, so if name and email are
    // both absent the message names name.
    missingId: {
      id = R.id.image;
      mobi.ixtevan.raylibrary.customviews.CustomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      android.widget.TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.email;
      android.widget.TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.check_box;
      android.widget.CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemSelectUserBinding((android.widget.LinearLayout) rootView, image, name, email, checkBox);
    }
    // getResourceName returns a name of the form package:id/entry, which becomes the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
