/*
 * Handles the result of deleting a discussion. Success broadcasts the discussion's id through
 * PostsEvents and then closes the screen. Failure keeps the screen open and only ends loading
 * after the base error handling.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * A deleted discussion is removed from the lists that show it and its comments screen closes.
 */
class DeleteDiscussionObserver internal constructor(
    private val discussion: Discussion,
    private val presenter: CommentsPresenterImpl,
    view: CommentsContract.View
) : SingleApiWrapper<SuccessResponse>(view) {
    override fun onApiSuccess(response: SuccessResponse) {
        // The id is broadcast before exitScreen is called.
        PostsEvents.notifyDiscussionDeleted(discussion.id)
        presenter.view.exitScreen()
    }

    override fun onApiError() {
        super.onApiError()
        presenter.view.setLoadingComplete()
    }
}
