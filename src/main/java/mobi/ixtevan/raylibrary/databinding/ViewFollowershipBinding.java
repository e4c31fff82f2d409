/*
 * Binds view_followership to a holder with its ConstraintLayout root, a CustomImageView and two
 * TextViews. inflate builds the tree and hands the root to bind. bind looks up the three children
 * in a fixed order and stops at the first one it cannot find.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

/**
 * View binding for view_followership.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class ViewFollowershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView userImage;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView followershipStateText;

  /**
   * Private, so each instance is built by bind only after all three lookups succeed.
   */
  private ViewFollowershipBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView userImage, @NonNull TextView usernameText, @NonNull TextView followershipStateText) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.usernameText = usernameText;
    this.followershipStateText = followershipStateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowershipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true adds the root below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_followership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowershipBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view. For example, with
    // user_image present but username_text absent, it ends as R.id.username_text.
    int id;
    missingId: {
      id = R.id.user_image;
      CustomImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.username_text;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.followership_state_text;
      TextView followershipStateText = ViewBindings.findChildViewById(rootView, id);
      if (followershipStateText == null) {
        break missingId;
      }

      return new ViewFollowershipBinding((ConstraintLayout) rootView, userImage, usernameText, followershipStateText);
    }
    // The message appends the resource name that getResourceName gives for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
