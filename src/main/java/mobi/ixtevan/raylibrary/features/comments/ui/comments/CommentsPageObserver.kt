/*
 * Merges one fetched page into presenter.formattedComments, the flat list that is edited in place
 * and then handed whole to the view. A reply page is flattened and spliced in next to its parent
 * comment, with a fresh "view more" row after it that asks for pageNumber + 1. A top-level page is
 * passed to the presenter instead.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.comments.api.GetCommentsResponse
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.model.CommentReplies
import mobi.ixtevan.raylibrary.features.comments.ui.customviews.CommentRepliesView
import mobi.ixtevan.raylibrary.features.comments.utils.CommentsUtils

/**
 * Handles one page of comments: replies under parentId when it is set, otherwise top-level
 * comments.
 */
class CommentsPageObserver internal constructor(
    private val presenter: CommentsPresenterImpl,
    private val parentId: Int?,
    private val pageNumber: Int,
    private val currentCommentDepth: Int,
    private val commentRepliesView: CommentRepliesView?,
    view: CommentsContract.View
) : SingleApiWrapper<GetCommentsResponse>(view) {
    override fun onApiSuccess(response: GetCommentsResponse) {

        // Drops comments already shown, so items that overlap between pages are not added twice.
        val filteredItems = presenter.removeAlreadyAddedComments(response.items)
        // A null result from the filter keeps the page's items unchanged.
        if (filteredItems != null) {
            response.items = filteredItems
        }

        // If parentId is null we are fetching top-level comments
        if (parentId != null) {

            // The nested replies become flat rows for the list, starting at currentCommentDepth.
            val commentReplies = CommentsUtils.flattenThreadedComments(presenter.context, response.items, currentCommentDepth)

            // With no replies to show, returns before setComments, so the list on screen stays as
            // it is.
            if (commentReplies.isEmpty()) return

            // If no parent is found, coerceAtLeast(0) uses index 0, and the cast below assumes
            // that item is a Comment.
            val parentCommentPosition = presenter.formattedComments.indexOfFirst { it is Comment && it.id == parentId.toLong() }.coerceAtLeast(0)
            val parentComment = presenter.formattedComments[parentCommentPosition] as Comment
            if ((parentComment.comments?.size ?: 0) == 0) {
                // On the first page the row right after the parent is taken to be its replies
                // placeholder, and is replaced by the fetched replies.
                presenter.formattedComments.removeAt(parentCommentPosition + 1)
                // A new list is stored on the parent, so the next page for this parent sees a
                // non-zero size and takes the else branch.
                parentComment.comments = ArrayList()
                parentComment.comments?.addAll(response.items)
                presenter.formattedComments.addAll(parentCommentPosition + 1, commentReplies)

                // With the parent at 4 and 3 replies, the replies sit at 5 to 7, so "view more"
                // goes in at 8.
                CommentsUtils.addViewMoreRepliesView(
                    presenter.context,
                    parentComment,
                    presenter.formattedComments,
                    parentCommentPosition + commentReplies.size + 1,
                    pageNumber + 1
                )
            } else {
                // Finds the existing "view more" row for this parent, which marks where the
                // previous page of replies ended.
                val commentRepliesPosition =
                    presenter.formattedComments.indexOfFirst { it is CommentReplies && it.parentId == parentId }.coerceAtLeast(0)

                // On later pages the old "view more" row is removed and the new replies take its
                // place, so the next "view more" goes in at that position plus the reply count.
                presenter.formattedComments.removeAt(commentRepliesPosition)

                // The stored list is non-empty in this branch, so the page is appended after the
                // replies already held.
                parentComment.comments?.addAll(response.items)
                presenter.formattedComments.addAll(commentRepliesPosition, commentReplies)

                // With the old row at 10 and 2 new replies, the replies sit at 10 and 11 and the
                // next "view more" row goes in at 12.
                CommentsUtils.addViewMoreRepliesView(
                    presenter.context,
                    parentComment,
                    presenter.formattedComments,
                    commentRepliesPosition + commentReplies.size,
                    pageNumber + 1
                )
            }
        } else {
            // Only this branch ends the loading state; a reply page leaves it as it is.
            presenter.addTopLevelComments(response, pageNumber)
            presenter.view.setLoadingComplete()
        }
        // Both branches reach this line, so after any page that was not returned early the view
        // gets the whole updated list.
        presenter.view.setComments(presenter.formattedComments)

        // On a live comments post the list scrolls to the bottom after every page, reply pages
        // included.
        if (presenter.view.isLiveCommentsPost()) {
            presenter.view.scrollToBottom()
        }
    }

    /**
     * A failed reply load only resets its replies view, while a failed top-level load puts the
     * whole screen into the error state.
     */
    override fun onApiError() {
        super.onApiError()
        if (commentRepliesView != null) {
            commentRepliesView.setupInitialState()
        } else {
            presenter.view.setError()
        }
    }
}
