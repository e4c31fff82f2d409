/*
 * Handles the result of sending a discussion's trending notification. Success sets the flag on the
 * shared Discussion, broadcasts it, ends loading and runs setupDiscussionMode again with the same
 * object. Failure only ends loading after the base error handling.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * The trending notification of a discussion can be sent once; the model is marked so the option
 * is not offered again.
 */
class DiscussionTrendingNotificationObserver internal constructor(
    private val discussion: Discussion,
    private val presenter: CommentsPresenterImpl,
    view: CommentsContract.View
) : SingleApiWrapper<SuccessResponse>(view) {
    override fun onApiSuccess(response: SuccessResponse) {
        discussion.trendingNotificationSent = true
        PostsEvents.notifyDiscussionUpdated(discussion)
        presenter.view.setLoadingComplete()
        // The mode is set up again from the changed object, so the screen reads the new flag.
        presenter.view.setupDiscussionMode(discussion)
    }

    override fun onApiError() {
        super.onApiError()
        presenter.view.setLoadingComplete()
    }
}
