/*
 * Binds the view_discussion layout, rooted in a ConstraintLayout, to typed fields for its
 * separator, texts, icons, moderator badge, audio view and vote and comment view. The inflate
 * methods create the view tree and hand it to bind. bind checks twelve children by id in a fixed
 * order and throws a NullPointerException naming the first absent one; only when all are found
 * does it build the binding. The discussion field is the root layout itself, so it and getRoot
 * refer to one object.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioView;
import mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VoteCommentView;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;

public final class ViewDiscussionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a plain View, so any widget type carrying the bottom_separator id satisfies bind.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final ConstraintLayout discussion;

  @NonNull
  public final AppCompatImageView discussionActions;

  @NonNull
  public final TextView discussionBody;

  @NonNull
  public final TextView discussionPostedAtDate;

  @NonNull
  public final TextView discussionTitle;

  @NonNull
  public final AppCompatImageView lockedIcon;

  /**
   * Typed as CardView, so the moderator_badge element must be a CardView or a subclass, else the
   * assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final CardView moderatorBadge;

  @NonNull
  public final RecordedAudioView recordedAudioView;

  @NonNull
  public final RoundedImageView topicIcon;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final VoteCommentView voteCommentView;

  private ViewDiscussionBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSeparator,
      @NonNull ConstraintLayout discussion, @NonNull AppCompatImageView discussionActions,
      @NonNull TextView discussionBody, @NonNull TextView discussionPostedAtDate,
      @NonNull TextView discussionTitle, @NonNull AppCompatImageView lockedIcon,
      @NonNull CardView moderatorBadge, @NonNull RecordedAudioView recordedAudioView,
      @NonNull RoundedImageView topicIcon, @NonNull TextView topicTitle, @NonNull TextView userName,
      @NonNull VoteCommentView voteCommentView) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.discussion = discussion;
    this.discussionActions = discussionActions;
    this.discussionBody = discussionBody;
    this.discussionPostedAtDate = discussionPostedAtDate;
    this.discussionTitle = discussionTitle;
    this.lockedIcon = lockedIcon;
    this.moderatorBadge = moderatorBadge;
    this.recordedAudioView = recordedAudioView;
    this.topicIcon = topicIcon;
    this.topicTitle = topicTitle;
    this.userName = userName;
    this.voteCommentView = voteCommentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the returned root carries
    // no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is fixed at false; attachment happens only through the
    // explicit addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscussionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Each failed lookup jumps past the return to the code after this block, so reaching that code
    // always means id holds the first missing view's id.
    missingId: {
      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      // The root is reused as the discussion field instead of being searched for. The cast throws
      // ClassCastException when the root is not a ConstraintLayout, but only after
      // bottom_separator was found.
      ConstraintLayout discussion = (ConstraintLayout) rootView;

      id = R.id.discussion_actions;
      AppCompatImageView discussionActions = ViewBindings.findChildViewById(rootView, id);
      if (discussionActions == null) {
        break missingId;
      }

      id = R.id.discussion_body;
      TextView discussionBody = ViewBindings.findChildViewById(rootView, id);
      if (discussionBody == null) {
        break missingId;
      }

      id = R.id.discussion_posted_at_date;
      TextView discussionPostedAtDate = ViewBindings.findChildViewById(rootView, id);
      if (discussionPostedAtDate == null) {
        break missingId;
      }

      id = R.id.discussion_title;
      TextView discussionTitle = ViewBindings.findChildViewById(rootView, id);
      if (discussionTitle == null) {
        break missingId;
      }

      id = R.id.locked_icon;
      AppCompatImageView lockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockedIcon == null) {
        break missingId;
      }

      id = R.id.moderator_badge;
      CardView moderatorBadge = ViewBindings.findChildViewById(rootView, id);
      if (moderatorBadge == null) {
        break missingId;
      }

      id = R.id.recorded_audio_view;
      RecordedAudioView recordedAudioView = ViewBindings.findChildViewById(rootView, id);
      if (recordedAudioView == null) {
        break missingId;
      }

      id = R.id.topic_icon;
      RoundedImageView topicIcon = ViewBindings.findChildViewById(rootView, id);
      if (topicIcon == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vote_comment_view;
      VoteCommentView voteCommentView = ViewBindings.findChildViewById(rootView, id);
      if (voteCommentView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; the earlier cast has already
      // succeeded by this point, so this one cannot fail.
      return new ViewDiscussionBinding((ConstraintLayout) rootView, bottomSeparator, discussion,
          discussionActions, discussionBody, discussionPostedAtDate, discussionTitle, lockedIcon,
          moderatorBadge, recordedAudioView, topicIcon, topicTitle, userName, voteCommentView);
    }
    // For example, a layout lacking user_name passes the first ten checks and reaches this line
    // with id equal to R.id.user_name, whose full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
