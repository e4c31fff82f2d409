/*
 * Gives typed access to item_email: its LinearLayout root, the email TextView and the remove_email
 * ImageView. Both inflate overloads end in bind. bind finds the two children by id, email first,
 * and throws NullPointerException naming the first one absent.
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
 * View binding for item_email.
 */
public final class ItemEmailBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView email;

  @NonNull
  public final android.widget.ImageView removeEmail;

  private ItemEmailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView email, @NonNull android.widget.ImageView removeEmail) {
    this.rootView = rootView;
    this.email = email;
    this.removeEmail = removeEmail;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than the
    // parent, which bind needs. The view is added afterwards only on request, and parent must not
    // be null then.
    View root = inflater.inflate(R.layout.item_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view just searched, so the error names that view.
    missingId: {
      id = R.id.email;
      android.widget.TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.remove_email;
      android.widget.ImageView removeEmail = ViewBindings.findChildViewById(rootView, id);
      if (removeEmail == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a root of another type throws ClassCastException.
      return new ItemEmailBinding((android.widget.LinearLayout) rootView, email, removeEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
