/*
 * Binds one chat-connection row: a CustomImageView for the user, a username text and a remove text
 * inside a ConstraintLayout root. inflate produces the row, and bind resolves the three children
 * by id in the order image, name, remove.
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
 * View binding for it_chat_connection.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class ItChatConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView userImage;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView removeText;

  /**
   * Private, and bind is its only caller, after all three views are found.
   */
  private ItChatConnectionBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView userImage, @NonNull TextView usernameText, @NonNull TextView removeText) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.usernameText = usernameText;
    this.removeText = removeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItChatConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItChatConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the ConstraintLayout root that bind casts. A
    // non-null parent supplies layout params and, when asked, receives the row through addView.
    View root = inflater.inflate(R.layout.it_chat_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItChatConnectionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw below reports the view that stopped the chain.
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

      id = R.id.remove_text;
      TextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout.
      return new ItChatConnectionBinding((ConstraintLayout) rootView, userImage, usernameText, removeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
