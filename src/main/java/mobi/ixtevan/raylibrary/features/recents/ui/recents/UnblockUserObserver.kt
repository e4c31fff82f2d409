package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.blockedusers.api.UnblockUserResponse
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * Once the unblock is confirmed, screens listening for block changes are told and the feed is
 * reloaded so the user's posts show again.
 */
class UnblockUserObserver internal constructor(
    private val blockedUserId: Int,
    private val presenter: RecentsPresenterImpl,
    private val view: RecentsContract.View
) : SingleApiWrapper<UnblockUserResponse>(view) {
    override fun onApiSuccess(response: UnblockUserResponse) {
        PostsEvents.onUserBlocked.onNext(blockedUserId)
        // Reloading the feed brings the user's posts back into it.
        presenter.refreshFeed()
    }

    override fun onApiError() {
        // On failure the feed is not reloaded; only the loader is cleared.
        super.onApiError()
        view.setFeedLoadingComplete()
    }
}
