package mobi.ixtevan.raylibrary.features.discussions.ui.discussions

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUserResponse

/**
 * After a block the list is loaded again, so the blocked user's discussions drop out of it.
 */
class BlockUserObserver internal constructor(
    private val presenter: DiscussionsPresenterImpl,
    view: DiscussionsContract.View
) : SingleApiWrapper<BlockUserResponse>(view) {
    override fun onApiSuccess(response: BlockUserResponse) {
        presenter.hideFullscreenLoader()
        // Reloads the whole list instead of filtering it here.
        presenter.refreshDiscussions()
    }

    override fun onApiError() {
        // Runs the base error handling first, then hides the loader, which would otherwise stay
        // on.
        super.onApiError()
        presenter.hideFullscreenLoader()
    }
}
