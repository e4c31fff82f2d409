/*
 * Gives typed access to the view_podcast layout: a separator, a tune button, an ellipsis image, a
 * title, a user image and name, and a vote/comment widget, all inside a ConstraintLayout root.
 * inflate builds the tree and passes it to bind, which can also accept an existing view. bind
 * checks seven children by id in a fixed order and throws with the first missing id. One field,
 * podcast, is not a child at all but the root itself.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VoteCommentView;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;

public final class ViewPodcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type carrying bottom_separator satisfies the lookup.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final AppCompatTextView btnTune;

  /**
   * The same object as rootView and getRoot(), exposed under the root's own id name.
   */
  @NonNull
  public final ConstraintLayout podcast;

  @NonNull
  public final ImageView podcastElipses;

  @NonNull
  public final TextView podcastTitle;

  @NonNull
  public final RoundedImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final VoteCommentView voteCommentView;

  private ViewPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparator, @NonNull AppCompatTextView btnTune,
      @NonNull ConstraintLayout podcast, @NonNull ImageView podcastElipses,
      @NonNull TextView podcastTitle, @NonNull RoundedImageView userImage,
      @NonNull TextView userName, @NonNull VoteCommentView voteCommentView) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.btnTune = btnTune;
    this.podcast = podcast;
    this.podcastElipses = podcastElipses;
    this.podcastTitle = podcastTitle;
    this.userImage = userImage;
    this.userName = userName;
    this.voteCommentView = voteCommentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // addView then attaches only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPodcastBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Once a lookup returns null, the block is left with id still holding that lookup's id, which
    // the message after the block reports.
    missingId: {
      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.btn_tune;
      AppCompatTextView btnTune = ViewBindings.findChildViewById(rootView, id);
      if (btnTune == null) {
        break missingId;
      }

      // No lookup is made for podcast: the root is reused. This step cannot fail and does not
      // change id, but the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout podcast = (ConstraintLayout) rootView;

      id = R.id.podcast_elipses;
      ImageView podcastElipses = ViewBindings.findChildViewById(rootView, id);
      if (podcastElipses == null) {
        break missingId;
      }

      id = R.id.podcast_title;
      TextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastTitle == null) {
        break missingId;
      }

      id = R.id.user_image;
      RoundedImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vote_comment_view;
      // The widget must be a VoteCommentView under the root; a different type with this id does
      // not satisfy the declared type.
      VoteCommentView voteCommentView = ViewBindings.findChildViewById(rootView, id);
      if (voteCommentView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as podcast, so both fields point at
      // one view.
      return new ViewPodcastBinding((ConstraintLayout) rootView, bottomSeparator, btnTune, podcast,
          podcastElipses, podcastTitle, userImage, userName, voteCommentView);
    }
    // For example, a layout missing user_name produces "Missing required view with ID: " followed
    // by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
