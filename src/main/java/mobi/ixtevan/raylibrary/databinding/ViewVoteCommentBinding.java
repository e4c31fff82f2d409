/*
 * Binds view_vote_comment, a LinearLayout row of vote, comment and share controls: up and down
 * vote icons with a vote count, a comment icon with a count, a share icon and two plain Views.
 * inflate builds the tree and passes it to bind. bind checks the eight ids in order, from
 * icon_up_vote to share_space_post, and constructs the binding only when all are present, so every
 * field is non-null afterwards.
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
 * View binding for view_vote_comment.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class ViewVoteCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconUpVote;

  @NonNull
  public final TextView votesCount;

  @NonNull
  public final ImageView iconDownVote;

  @NonNull
  public final ImageView iconComment;

  @NonNull
  public final TextView commentsCount;

  /**
   * Plain View type, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View shareSpaceComment;

  @NonNull
  public final ImageView iconShare;

  /**
   * Also a plain View; its lookup comes last, so it is reported only when the other seven are
   * present.
   */
  @NonNull
  public final View shareSpacePost;

  private ViewVoteCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconUpVote, @NonNull TextView votesCount, @NonNull ImageView iconDownVote, @NonNull ImageView iconComment, @NonNull TextView commentsCount, @NonNull View shareSpaceComment, @NonNull ImageView iconShare, @NonNull View shareSpacePost) {
    this.rootView = rootView;
    this.iconUpVote = iconUpVote;
    this.votesCount = votesCount;
    this.iconDownVote = iconDownVote;
    this.iconComment = iconComment;
    this.commentsCount = commentsCount;
    this.shareSpaceComment = shareSpaceComment;
    this.iconShare = iconShare;
    this.shareSpacePost = shareSpacePost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater, but the root is attached only by addView
    // below, and then only with a non-null parent.
    View root = inflater.inflate(R.layout.view_vote_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoteCommentBinding bind(@NonNull View rootView) {
    int id;
    // The block ends either in a return or in a break; id is read only after a break, so it always
    // names a failed lookup.
    missingId: {
      id = R.id.icon_up_vote;
      ImageView iconUpVote = ViewBindings.findChildViewById(rootView, id);
      if (iconUpVote == null) {
        break missingId;
      }

      id = R.id.votes_count;
      // Declared as a TextView; a view with votes_count of another type fails with
      // ClassCastException rather than being treated as missing.
      TextView votesCount = ViewBindings.findChildViewById(rootView, id);
      if (votesCount == null) {
        break missingId;
      }

      id = R.id.icon_down_vote;
      ImageView iconDownVote = ViewBindings.findChildViewById(rootView, id);
      if (iconDownVote == null) {
        break missingId;
      }

      id = R.id.icon_comment;
      ImageView iconComment = ViewBindings.findChildViewById(rootView, id);
      if (iconComment == null) {
        break missingId;
      }

      id = R.id.comments_count;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.share_space_comment;
      View shareSpaceComment = ViewBindings.findChildViewById(rootView, id);
      if (shareSpaceComment == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.share_space_post;
      View shareSpacePost = ViewBindings.findChildViewById(rootView, id);
      if (shareSpacePost == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; the constructor receives the root plus the eight
      // found views in field order.
      return new ViewVoteCommentBinding((LinearLayout) rootView, iconUpVote, votesCount, iconDownVote, iconComment, commentsCount, shareSpaceComment, iconShare, shareSpacePost);
    }
    // Example: if icon_share is absent, the first six lookups pass, id is R.id.icon_share, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
