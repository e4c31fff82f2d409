package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUserResponse
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * Once the block is confirmed, screens listening for blocks are told and the feed is reloaded so
 * the blocked user's posts drop out of it.
 */
class BlockUserObserver internal constructor(
    private val presenter: RecentsPresenterImpl,
    private val blockUserId: Int,
    private val view: RecentsContract.View
) : SingleApiWrapper<BlockUserResponse>(view) {
    override fun onApiSuccess(response: BlockUserResponse) {
        // Other screens are told first; the reload then replaces this feed with one that leaves
        // the user's posts out.
        PostsEvents.onUserBlocked.onNext(blockUserId)
        presenter.refreshFeed()
    }

    override fun onApiError() {
        // On failure, nothing is broadcast and the feed is not reloaded; only the loader is
        // cleared.
        super.onApiError()
        view.setFeedLoadingComplete()
    }
}
