/*
 * Handles the result of a block-user request from the comments screen. Success reloads the thread
 * through the presenter. Failure runs the base error handling and then ends the loading state.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUserResponse

/**
 * After a block the thread is loaded again, so the blocked user's comments drop out of it.
 */
class BlockUserObserver internal constructor(
    private val presenter: CommentsPresenterImpl,
    view: CommentsContract.View
) : SingleApiWrapper<BlockUserResponse>(view) {
    override fun onApiSuccess(response: BlockUserResponse) {
        presenter.getInitialComments()
    }

    override fun onApiError() {
        super.onApiError()
        presenter.view.setLoadingComplete()
    }
}
