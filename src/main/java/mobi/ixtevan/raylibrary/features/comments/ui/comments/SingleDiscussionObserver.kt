/*
 * Takes the first discussion in the response and drives the screen setup in a fixed order:
 * discussion mode, then locked mode when needed, then the comment load. A failed lookup ends in
 * the same disabled-screen error as an empty result.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.discussions.api.GetDiscussionsResponse

/**
 * Opens a discussion known only by its id: the discussion is shown at the top, then either the one
 * comment asked for or the first page of comments is loaded. A discussion that no longer exists
 * leaves the screen in its error state.
 */
class SingleDiscussionObserver internal constructor(
    private val presenter: CommentsPresenterImpl,
    private val commentId: Int?,
    private val discussionId: Int,
    private val parentCommentId: Int?,
    view: CommentsContract.View
) : SingleApiWrapper<GetDiscussionsResponse>(view) {
    override fun onApiSuccess(response: GetDiscussionsResponse) {
        // Only the first item is used; an empty list is treated as a missing discussion.
        val discussion = response.items.firstOrNull()
        if (discussion == null) {
            presenter.view.setDisableScreenError()
            return
        }
        presenter.view.setupDiscussionMode(discussion)
        // Locked mode is applied after discussion mode and before any comments are requested.
        if (discussion.isLocked) {
            presenter.view.setupLockedMode()
        }
        if (commentId != null) {
            // discussionId is passed as the thread id, and parentCommentId goes through unchanged
            // even when it is null.
            presenter.getSingleThreadComment(discussionId, commentId, parentCommentId)
        } else {
            presenter.getInitialComments()
        }
    }

    override fun onApiError() {
        super.onApiError()
        presenter.view.setDisableScreenError()
    }
}
