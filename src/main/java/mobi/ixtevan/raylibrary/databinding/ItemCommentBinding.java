/*
 * Binds a comment row: username, time, type label and body as FFTextViews, a LinearLayout for
 * attachments, and an included profile-icon layout, all under a ConstraintLayout. inflate produces
 * the tree and passes its root to bind. bind finds each child by id in order, wraps the included
 * layout in its own ProfileIconLayoutBinding, and throws naming the first missing id. The
 * resulting object nests that sub-binding, so callers reach the icon's views through profileIcon.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for attachment views. Nothing is added here, so callers fill it per comment.
   */
  @NonNull
  public final LinearLayout layoutCommentAttachments;

  /**
   * A nested binding rather than a View, because the icon comes from an included layout with its
   * own generated holder.
   */
  @NonNull
  public final ProfileIconLayoutBinding profileIcon;

  @NonNull
  public final FFTextView textViewCommentBody;

  @NonNull
  public final FFTextView textViewTime;

  @NonNull
  public final FFTextView textViewUsername;

  @NonNull
  public final FFTextView typeText;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutCommentAttachments, @NonNull ProfileIconLayoutBinding profileIcon,
      @NonNull FFTextView textViewCommentBody,
      @NonNull FFTextView textViewTime, @NonNull FFTextView textViewUsername,
      @NonNull FFTextView typeText) {
    this.rootView = rootView;
    this.layoutCommentAttachments = layoutCommentAttachments;
    this.profileIcon = profileIcon;
    this.textViewCommentBody = textViewCommentBody;
    this.textViewTime = textViewTime;
    this.textViewUsername = textViewUsername;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching follows only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_comment_attachments;
      LinearLayout layoutCommentAttachments = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentAttachments == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      // Looked up as a plain View, since the included layout's root type is handled by
      // ProfileIconLayoutBinding.bind.
      View profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }
      // The nested bind runs before the remaining text views are checked. If one of those is
      // missing, this sub-binding is built and then dropped by the throw.
      ProfileIconLayoutBinding binding_profileIcon = ProfileIconLayoutBinding.bind(profileIcon);

      id = R.id.textView_comment_body;
      FFTextView textViewCommentBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommentBody == null) {
        break missingId;
      }

      id = R.id.textView_time;
      FFTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textView_username;
      FFTextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      id = R.id.type_text;
      FFTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a ConstraintLayout or this cast throws.
      return new ItemCommentBinding((ConstraintLayout) rootView, layoutCommentAttachments,
          binding_profileIcon, textViewCommentBody, textViewTime, textViewUsername, typeText);
    }
    // The error names only the first missing id in lookup order, from attachments through to
    // type_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
