/*
 * Binds view_submit_action, a LinearLayout root holding a text view and a CustomImageView. inflate
 * constructs the tree and hands it to bind, which finds the text first and then the image,
 * returning a binding only if both exist.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

/**
 * View binding for layout view_submit_action: the root and every child view with an id.
 */
public final class ViewSubmitActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTextView;

  @NonNull
  public final CustomImageView userImage;

  private ViewSubmitActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTextView,
      @NonNull CustomImageView userImage) {
    this.rootView = rootView;
    this.addTextView = addTextView;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root is neither attached nor given layout params by a parent.
   */
  @NonNull
  public static ViewSubmitActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubmitActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; addView below attaches instead and fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_submit_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubmitActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both views are missing, only addTextView is reported, since the block exits on the
      // first null.
      id = R.id.addTextView;
      TextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.userImage;
      CustomImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      return new ViewSubmitActionBinding((LinearLayout) rootView, addTextView, userImage);
    }
    // id holds whichever lookup broke, turned into a name such as one ending id/userImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
