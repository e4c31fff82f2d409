/*
 * Handles the result of a moderator deleting a comment. Success triggers a full reload through the
 * presenter. Failure runs the base error handling and then stops the loading indicator.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.comments.model.Comment

/**
 * After the comment is deleted the thread is loaded again from the first page, so the comment
 * shows as deleted (or is gone) together with its replies.
 */
class ModDeleteCommentObserver internal constructor(
    private val presenter: CommentsPresenterImpl,
    private val comment: Comment,
    view: CommentsContract.View
) : SingleApiWrapper<SuccessResponse>(view) {
    override fun onApiSuccess(response: SuccessResponse) {
        presenter.getInitialComments()
    }

    override fun onApiError() {
        super.onApiError()
        presenter.view.setLoadingComplete()
    }
}
