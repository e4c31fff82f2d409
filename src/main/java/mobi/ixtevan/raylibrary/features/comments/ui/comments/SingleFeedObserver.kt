/*
 * Takes the first post in the response and drives the screen setup in a fixed order: feed mode,
 * then locked mode when needed, then the comment load. A failed lookup ends in the same
 * disabled-screen error as an empty result.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.recents.api.GetThreadedPostsResponse

/**
 * Opens a post known only by its id (for example from a notification): the post is shown at the
 * top, then either the one comment asked for (with its parent thread) or the first page of
 * comments is loaded. A post that no longer exists leaves the screen in its error state.
 */
class SingleFeedObserver internal constructor(
    private val presenter: CommentsPresenterImpl,
    private val commentId: Int?,
    private val feedId: Int,
    private val parentCommentId: Int?,
    view: CommentsContract.View
) : SingleApiWrapper<GetThreadedPostsResponse>(view) {
    override fun onApiSuccess(response: GetThreadedPostsResponse) {
        // Only the first item is used; an empty list is treated as a missing post.
        val feed = response.items.firstOrNull()
        if (feed == null) {
            presenter.view.setDisableScreenError()
            return
        }
        presenter.view.setupFeedMode(feed)
        // Locked mode is applied after feed mode and before any comments are requested.
        if (feed.isLocked) {
            presenter.view.setupLockedMode()
        }
        if (commentId != null) {
            // feedId is passed as the thread id, and parentCommentId goes through unchanged even
            // when it is null.
            presenter.getSingleThreadComment(feedId, commentId, parentCommentId)
        } else {
            presenter.getInitialComments()
        }
    }

    override fun onApiError() {
        super.onApiError()
        presenter.view.setDisableScreenError()
    }
}
