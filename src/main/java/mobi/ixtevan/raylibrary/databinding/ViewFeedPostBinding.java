/*
 * Gives typed access to the views of the view_feed_post layout. inflate creates the layout and
 * passes its root to bind. bind resolves every public field except feed by id lookup in field-name
 * order, takes feed from the root itself, and constructs the binding only when all lookups
 * succeed. The first id not found stops the search and is reported in a NullPointerException, so
 * when several views are missing only the first in that order is named. Apart from these view
 * references the class holds no state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.imageslider.ImageSliderView;
import mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VoteCommentView;
import mobi.ixtevan.raylibrary.features.feed.customviews.FeedLikeCommentView;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.linkpreview.ImageLinkPreview;
import mobi.ixtevan.rayui.FFButton;

public final class ViewFeedPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blurredView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView eventDateTime;

  @NonNull
  public final TextView eventOrNewsTitle;

  /**
   * Not looked up by id. bind assigns the root view here, so this field can never be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout feed;

  /**
   * A custom view from this library, found and cast like the platform views; bind does not inspect
   * its contents.
   */
  @NonNull
  public final FeedLikeCommentView feedLikeCommentView;

  @NonNull
  public final CardView followCard;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageSliderView imagesSliderView;

  @NonNull
  public final ImageLinkPreview linkPreview;

  @NonNull
  public final ImageView liveDot;

  @NonNull
  public final AppCompatImageView lockedIcon;

  @NonNull
  public final CardView moderatorBadge;

  @NonNull
  public final AppCompatImageView postActions;

  @NonNull
  public final TextView postContent;

  @NonNull
  public final TextView postState;

  @NonNull
  public final TextView postTime;

  @NonNull
  public final LinearLayout postUserAndDate;

  @NonNull
  public final FFButton seeContentBtn;

  @NonNull
  public final TextView sensitiveContentMessage;

  @NonNull
  public final TextView sensitiveContentTitle;

  @NonNull
  public final RoundedImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final VoteCommentView voteCommentView;

  @NonNull
  public final LinearLayout youtubeContainer;

  /**
   * Assigns references only and checks nothing. Because the constructor is private, every instance
   * comes from bind, which has already rejected nulls.
   */
  private ViewFeedPostBinding(@NonNull ConstraintLayout rootView, @NonNull View blurredView,
      @NonNull View bottomSeparator, @NonNull LinearLayout content,
      @NonNull TextView eventDateTime, @NonNull TextView eventOrNewsTitle,
      @NonNull ConstraintLayout feed, @NonNull FeedLikeCommentView feedLikeCommentView,
      @NonNull CardView followCard, @NonNull ConstraintLayout imageContainer,
      @NonNull ImageSliderView imagesSliderView, @NonNull ImageLinkPreview linkPreview,
      @NonNull ImageView liveDot, @NonNull AppCompatImageView lockedIcon,
      @NonNull CardView moderatorBadge, @NonNull AppCompatImageView postActions,
      @NonNull TextView postContent, @NonNull TextView postState, @NonNull TextView postTime,
      @NonNull LinearLayout postUserAndDate, @NonNull FFButton seeContentBtn,
      @NonNull TextView sensitiveContentMessage, @NonNull TextView sensitiveContentTitle,
      @NonNull RoundedImageView userImage, @NonNull TextView userName,
      @NonNull VoteCommentView voteCommentView, @NonNull LinearLayout youtubeContainer) {
    this.rootView = rootView;
    this.blurredView = blurredView;
    this.bottomSeparator = bottomSeparator;
    this.content = content;
    this.eventDateTime = eventDateTime;
    this.eventOrNewsTitle = eventOrNewsTitle;
    this.feed = feed;
    this.feedLikeCommentView = feedLikeCommentView;
    this.followCard = followCard;
    this.imageContainer = imageContainer;
    this.imagesSliderView = imagesSliderView;
    this.linkPreview = linkPreview;
    this.liveDot = liveDot;
    this.lockedIcon = lockedIcon;
    this.moderatorBadge = moderatorBadge;
    this.postActions = postActions;
    this.postContent = postContent;
    this.postState = postState;
    this.postTime = postTime;
    this.postUserAndDate = postUserAndDate;
    this.seeContentBtn = seeContentBtn;
    this.sensitiveContentMessage = sensitiveContentMessage;
    this.sensitiveContentTitle = sensitiveContentTitle;
    this.userImage = userImage;
    this.userName = userName;
    this.voteCommentView = voteCommentView;
    this.youtubeContainer = youtubeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_feed_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the view that was not found.
      id = R.id.blurred_view;
      View blurredView = ViewBindings.findChildViewById(rootView, id);
      if (blurredView == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.eventDateTime;
      TextView eventDateTime = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTime == null) {
        break missingId;
      }

      id = R.id.eventOrNewsTitle;
      TextView eventOrNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventOrNewsTitle == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for. A root that is not a ConstraintLayout
      // throws ClassCastException here, before any later lookup runs.
      ConstraintLayout feed = (ConstraintLayout) rootView;

      id = R.id.feed_like_comment_view;
      FeedLikeCommentView feedLikeCommentView = ViewBindings.findChildViewById(rootView, id);
      if (feedLikeCommentView == null) {
        break missingId;
      }

      id = R.id.follow_card;
      CardView followCard = ViewBindings.findChildViewById(rootView, id);
      if (followCard == null) {
        break missingId;
      }

      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // As with every findChildViewById call, the result is cast to the declared type on
      // assignment. A view with this id but another class therefore fails with ClassCastException,
      // not the missing-view error.
      id = R.id.images_slider_view;
      ImageSliderView imagesSliderView = ViewBindings.findChildViewById(rootView, id);
      if (imagesSliderView == null) {
        break missingId;
      }

      id = R.id.link_preview;
      ImageLinkPreview linkPreview = ViewBindings.findChildViewById(rootView, id);
      if (linkPreview == null) {
        break missingId;
      }

      id = R.id.live_dot;
      ImageView liveDot = ViewBindings.findChildViewById(rootView, id);
      if (liveDot == null) {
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

      id = R.id.post_actions;
      AppCompatImageView postActions = ViewBindings.findChildViewById(rootView, id);
      if (postActions == null) {
        break missingId;
      }

      id = R.id.postContent;
      TextView postContent = ViewBindings.findChildViewById(rootView, id);
      if (postContent == null) {
        break missingId;
      }

      id = R.id.post_state;
      TextView postState = ViewBindings.findChildViewById(rootView, id);
      if (postState == null) {
        break missingId;
      }

      id = R.id.postTime;
      TextView postTime = ViewBindings.findChildViewById(rootView, id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.postUserAndDate;
      LinearLayout postUserAndDate = ViewBindings.findChildViewById(rootView, id);
      if (postUserAndDate == null) {
        break missingId;
      }

      // This button is checked like any other view, so a missing one stops binding just as a
      // missing text view does.
      id = R.id.see_content_btn;
      FFButton seeContentBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeContentBtn == null) {
        break missingId;
      }

      id = R.id.sensitive_content_message;
      TextView sensitiveContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContentMessage == null) {
        break missingId;
      }

      id = R.id.sensitive_content_title;
      TextView sensitiveContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContentTitle == null) {
        break missingId;
      }

      id = R.id.userImage;
      RoundedImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vote_comment_view;
      VoteCommentView voteCommentView = ViewBindings.findChildViewById(rootView, id);
      if (voteCommentView == null) {
        break missingId;
      }

      id = R.id.youtube_container;
      LinearLayout youtubeContainer = ViewBindings.findChildViewById(rootView, id);
      if (youtubeContainer == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast here repeats the one done for
      // feed.
      return new ViewFeedPostBinding((ConstraintLayout) rootView, blurredView, bottomSeparator,
          content, eventDateTime, eventOrNewsTitle, feed, feedLikeCommentView, followCard,
          imageContainer, imagesSliderView, linkPreview, liveDot, lockedIcon, moderatorBadge,
          postActions, postContent, postState, postTime, postUserAndDate, seeContentBtn,
          sensitiveContentMessage, sensitiveContentTitle, userImage, userName, voteCommentView,
          youtubeContainer);
    }
    // getResourceName returns the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
