/*
 * Replaces the whole comment list with one fetched comment and its replies, flattened from depth
 * 0. It then shows that list, ends loading and reveals the container for the full thread. If the
 * fetch fails, it falls back to a full first-page load.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.utils.CommentsUtils

/**
 * Shows only the comment asked for, threaded with the replies it came with, and offers the
 * "view all comments" row to load the whole thread.
 */
class SingleThreadCommentObserver internal constructor(
    private val presenter: CommentsPresenterImpl,
    view: CommentsContract.View
) : SingleApiWrapper<Comment>(view) {
    override fun onApiSuccess(response: Comment) {
        // Clearing first drops rows from any earlier load, so only this one thread is drawn.
        presenter.formattedComments.clear()
        presenter.removeAlreadyAddedComments(listOf(response))
        // Depth 0 lays the comment out as a top-level row, with its replies indented below it.
        presenter.formattedComments.addAll(CommentsUtils.flattenThreadedComments(presenter.context, listOf(response), 0))
        presenter.view.setComments(presenter.formattedComments)
        presenter.view.setLoadingComplete()
        presenter.view.toggleAllCommentsContainerVisibility(true)
    }

    /**
     * When the single comment cannot be loaded the whole thread is shown instead.
     */
    override fun onApiError() {
        super.onApiError()
        presenter.getInitialComments()
    }
}
