/*
 * Handles the result of a moderator locking a discussion. Success sets the lock on the shared
 * Discussion object and broadcasts it, then ends loading and switches the screen to locked mode.
 * Failure only ends loading after the base error handling.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * A locked discussion takes no more comments: the model is marked, the lists showing it are told,
 * and the screen switches to its locked mode.
 */
class ModLockDiscussionObserver internal constructor(
    private val discussion: Discussion,
    private val presenter: CommentsPresenterImpl,
    view: CommentsContract.View
) : SingleApiWrapper<SuccessResponse>(view) {
    override fun onApiSuccess(response: SuccessResponse) {
        // The flag is set before notifying, so listeners that read the object see it locked.
        discussion.isLocked = true
        PostsEvents.notifyDiscussionUpdated(discussion)
        presenter.view.setLoadingComplete()
        presenter.view.setupLockedMode()
    }

    override fun onApiError() {
        super.onApiError()
        presenter.view.setLoadingComplete()
    }
}
