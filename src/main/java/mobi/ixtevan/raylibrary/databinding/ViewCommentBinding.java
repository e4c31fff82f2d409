/*
 * Binds an inflated view_comment layout, a ConstraintLayout root with ten children exposed as
 * final fields. These include two custom views, RecordedAudioView and VoteCommentView, plus plain
 * Views such as colored_tag and bottom_margin. Both inflate overloads end in bind, which resolves
 * the ten ids in declaration order and stops at the first one missing, so a constructed binding
 * never holds a null field. Callers read and change the child views through these fields, and
 * getRoot returns the ConstraintLayout for adding to a hierarchy.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioView;
import mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VoteCommentView;

/**
 * View binding for view_comment.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class ViewCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * colored_tag and bottom_margin are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View coloredTag;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CardView moderatorBadge;

  @NonNull
  public final TextView postedAtDate;

  @NonNull
  public final TextView commentStatus;

  @NonNull
  public final ImageView commentActions;

  @NonNull
  public final TextView commentBody;

  @NonNull
  public final RecordedAudioView recordedAudioView;

  @NonNull
  public final VoteCommentView voteCommentView;

  @NonNull
  public final View bottomMargin;

  private ViewCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View coloredTag, @NonNull TextView userName, @NonNull CardView moderatorBadge, @NonNull TextView postedAtDate, @NonNull TextView commentStatus, @NonNull ImageView commentActions, @NonNull TextView commentBody, @NonNull RecordedAudioView recordedAudioView, @NonNull VoteCommentView voteCommentView, @NonNull View bottomMargin) {
    this.rootView = rootView;
    this.coloredTag = coloredTag;
    this.userName = userName;
    this.moderatorBadge = moderatorBadge;
    this.postedAtDate = postedAtDate;
    this.commentStatus = commentStatus;
    this.commentActions = commentActions;
    this.commentBody = commentBody;
    this.recordedAudioView = recordedAudioView;
    this.voteCommentView = voteCommentView;
    this.bottomMargin = bottomMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. attachToRoot stays false so the
    // returned view is the comment root itself, as bind requires.
    View root = inflater.inflate(R.layout.view_comment, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from colored_tag to bottom_margin, and the first miss breaks
    // out with id set to that view's id. For example, if both user_name and comment_body are
    // absent, the exception names only user_name, because it is the second lookup and comment_body
    // is the seventh.
    missingId: {
      id = R.id.colored_tag;
      View coloredTag = ViewBindings.findChildViewById(rootView, id);
      if (coloredTag == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.moderator_badge;
      CardView moderatorBadge = ViewBindings.findChildViewById(rootView, id);
      if (moderatorBadge == null) {
        break missingId;
      }

      id = R.id.posted_at_date;
      TextView postedAtDate = ViewBindings.findChildViewById(rootView, id);
      if (postedAtDate == null) {
        break missingId;
      }

      id = R.id.comment_status;
      TextView commentStatus = ViewBindings.findChildViewById(rootView, id);
      if (commentStatus == null) {
        break missingId;
      }

      id = R.id.comment_actions;
      ImageView commentActions = ViewBindings.findChildViewById(rootView, id);
      if (commentActions == null) {
        break missingId;
      }

      id = R.id.comment_body;
      TextView commentBody = ViewBindings.findChildViewById(rootView, id);
      if (commentBody == null) {
        break missingId;
      }

      id = R.id.recorded_audio_view;
      // The custom RecordedAudioView and VoteCommentView are found the same way as the platform
      // views. Their declared types must match what the layout actually inflates for these ids, or
      // the implicit cast from findChildViewById fails.
      RecordedAudioView recordedAudioView = ViewBindings.findChildViewById(rootView, id);
      if (recordedAudioView == null) {
        break missingId;
      }

      id = R.id.vote_comment_view;
      VoteCommentView voteCommentView = ViewBindings.findChildViewById(rootView, id);
      if (voteCommentView == null) {
        break missingId;
      }

      id = R.id.bottom_margin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      // All ten lookups have succeeded at this point. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ViewCommentBinding((ConstraintLayout) rootView, coloredTag, userName, moderatorBadge, postedAtDate, commentStatus, commentActions, commentBody, recordedAudioView, voteCommentView, bottomMargin);
    }
    // The numeric id from the failed lookup becomes a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
