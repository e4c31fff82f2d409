/*
 * Defines the contract between the comments screen and its presenter. The presenter loads
 * comments, both the first page and later pages, and handles deleting, moderating, locking and
 * trending actions on feeds, discussions and comments. The view shows the loading, error, locked,
 * feed and discussion states and the comment list.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentFragment
import mobi.ixtevan.raylibrary.features.comments.ui.customviews.CommentRepliesView
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion

interface CommentsContract {
    interface View : BaseApiView {
        fun isScrolledToBottom(): Boolean
        fun setupDiscussionMode(initialItem: Discussion)
        fun setLoadingComplete()
        fun setContentLoading()
        fun setError()
        fun setDisableScreenError()
        fun exitScreen()
        /**
         * Shows a short message by string resource; the fragment's BaseFragment.showMessage implements it.
         */
        fun showMessage(message: Int)
        fun onCommentEdited(updatedComment: Comment)
        /**
         * The items are typed Any, and the adapter in this package expects each one to be either a
         * Comment or a CommentReplies.
         */
        fun setComments(comments: ArrayList<Any>)
        fun addComment(modelId: Int, parentId: Int)
        fun getModelId(): Int
        fun isLiveCommentsPost(): Boolean
        fun scrollToBottom()
        fun setupLockedMode()
        fun setupFeedMode(initialFeed: Feed)

        fun onFeedUpdated(feed: Feed)

        fun toggleAllCommentsContainerVisibility(shouldBeVisible: Boolean)
    }

    /**
     * Because it extends AddEditCommentFragment.Callback, the presenter can be passed anywhere
     * that callback is required. It also declares addComment, which has the same signature as the
     * view's addComment.
     */
    interface Presenter : BasePresenter<View>, AddEditCommentFragment.Callback {
        fun onModLockPost(item: Feed)
        fun onModDeletePost(item: Feed)
        fun deleteFeed(item: Feed)
        fun blurFeed(item: Feed)
        fun loadCommentsPeriodically()
        fun getSingleDiscussion(discussionId: Int, commentId: Int?, parentCommentId: Int?)
        fun getSingleFeed(feedId: Int, commentId: Int?, parentCommentId: Int?)
        fun getInitialComments()
        fun getNextPageComments()
        fun deleteComment(comment: Comment)
        fun modDeleteComment(currentComment: Comment)
        fun deleteDiscussion(initialItem: Discussion)
        fun modDeleteDiscussion(initialItem: Discussion)
        fun modLockDiscussion(initialItem: Discussion)
        fun sendTrendingNotification(item: Feed)
        /**
         * This is an overload of the method above that takes a Discussion instead of a Feed.
         */
        fun sendTrendingNotification(item: Discussion)

        /**
         * Takes the replies view itself, which the adapter gives the presenter when it binds a
         * CommentRepliesView.
         */
        fun getReplies(repliesView: CommentRepliesView)

        fun addComment(modelId: Int, parentId: Int)
        val view: View
        /**
         * The topic id may be null.
         */
        fun userCanModeratePost(topicId: Int?): Boolean
        fun blockUser(blockUserId: Int)
    }
}
