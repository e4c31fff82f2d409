/*
 * Gives typed access to the views of the view_feed_like_comment layout. inflate creates the layout
 * and hands its root to bind, which finds each required child by id and builds the binding only if
 * all of them exist. When a child is missing, bind throws a NullPointerException naming the first
 * missing id, so a layout that drops or renames one of these ids fails as soon as it is bound.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ViewFeedLikeCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final TextView commentsCountTextView;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView likesCountTextView;

  @NonNull
  public final View separator;

  @NonNull
  public final Guideline verticalGuideline;

  private ViewFeedLikeCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentContainer, @NonNull TextView commentsCountTextView,
      @NonNull LinearLayout likeContainer, @NonNull AppCompatImageView likeIcon,
      @NonNull TextView likeText, @NonNull TextView likesCountTextView, @NonNull View separator,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.commentsCountTextView = commentsCountTextView;
    this.likeContainer = likeContainer;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.likesCountTextView = likesCountTextView;
    this.separator = separator;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedLikeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedLikeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches by itself; attaching is done below by hand.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_feed_like_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedLikeCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it still holds the id that was not found.
      id = R.id.commentContainer;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.commentsCountTextView;
      TextView commentsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountTextView == null) {
        break missingId;
      }

      id = R.id.likeContainer;
      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likeText;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.likesCountTextView;
      TextView likesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likesCountTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new ViewFeedLikeCommentBinding((ConstraintLayout) rootView, commentContainer,
          commentsCountTextView, likeContainer, likeIcon, likeText, likesCountTextView, separator,
          verticalGuideline);
    }
    // getResourceName gives the full package:type/entry name, which makes the message point at the
    // exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
