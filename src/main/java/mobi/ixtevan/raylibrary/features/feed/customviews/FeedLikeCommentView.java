/*
 * Shows the like and comment row under a feed post. Each constructor inflates the row into this
 * layout and creates a FeedLikeCommentController bound to the view. setupView then hands the feed
 * and flags to that controller and wires taps: like taps go to the controller, while count and
 * comment taps go to the caller's callback. updateLikeUiState and updateCommentsUiState redraw
 * colours and count labels from the values passed in.
 */
package mobi.ixtevan.raylibrary.features.feed.customviews;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.databinding.ViewFeedLikeCommentBinding;
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView;

public class FeedLikeCommentView extends ConstraintLayout {

    private ViewFeedLikeCommentBinding binding;
    private Feed feed;
    private FeedLikeCommentController controller;

    public FeedLikeCommentView(Context context) {
        super(context);
        init();
    }

    public FeedLikeCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeedLikeCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors so the binding and controller exist before setupView.
     * Passing true adds the inflated views as children of this layout.
     */
    private void init() {
        binding = ViewFeedLikeCommentBinding.inflate(LayoutInflater.from(getContext()), this, true);
        controller = new FeedLikeCommentController(FeedLikeCommentView.this);
    }

    public void setupView(
            BaseApiView baseApiView,
            Feed feed,
            boolean notifyVotesChanges,
            boolean disableComments,
            FeedPostView.CallBack callBack
    ) {

        // With a null feed nothing is stored or wired, so any earlier listeners stay as they were.
        if (feed == null) {
            return;
        }
        this.feed = feed;
        this.controller.setupController(baseApiView, feed, notifyVotesChanges, disableComments);

        this.binding.likeContainer.setOnClickListener(view -> this.controller.onLikeClicked());
        this.binding.likesCountTextView.setOnClickListener(v -> callBack.openLikesList(feed.getId()));
        // The container and the count both open replies. onCommentClicked can later swap the
        // container's listener, and a later setupView call swaps it back.
        this.binding.commentContainer.setOnClickListener(v -> callBack.onReplyClicked(feed));
        this.binding.commentsCountTextView.setOnClickListener(v -> callBack.onReplyClicked(feed));
    }

    protected void updateLikeUiState(boolean isLikedByUser, int likesCount) {
        // A liked post tints the text and icon with color_app, otherwise gray; SRC_IN keeps the
        // icon's shape and replaces its colour. A count of 1 uses the singular text, and any other
        // count, such as 0 or 12, fills v1_likes.
        if (isLikedByUser) {
            this.binding.likeText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_app));
            this.binding.likeIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_app), PorterDuff.Mode.SRC_IN);
        } else {
            this.binding.likeText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            this.binding.likeIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.SRC_IN);
        }

        if (likesCount == 1) {
            this.binding.likesCountTextView.setText(getContext().getString(R.string.one_like));
        } else {
            this.binding.likesCountTextView.setText(getContext().getString(R.string.v1_likes, String.valueOf(likesCount)));
        }
    }

    protected void updateCommentsUiState(int commentsCount) {
        // Skips updates until setupView has stored a feed; updateLikeUiState has no such check.
        if (this.feed == null) {
            return;
        }
        if (commentsCount == 1) {
            this.binding.commentsCountTextView.setText(getContext().getString(R.string.one_comment));
        } else {
            this.binding.commentsCountTextView.setText(getContext().getString(R.string.v1_comments, String.valueOf(commentsCount)));
        }
    }

    public void onCommentClicked(Runnable runnable) {
        this.binding.commentContainer.setOnClickListener(v -> runnable.run());
    }
}
