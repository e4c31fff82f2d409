package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * The trending notification for the post was sent; it can be sent only once. The post is marked on the client and broadcast, so every list showing it redraws it.
 */
class SendTrendingNotificationObserver internal constructor(
    private val feed: Feed,
    private val presenter: RecentsPresenterImpl,
    private val view: RecentsContract.View
) : SingleApiWrapper<SuccessResponse>(view) {
    override fun onApiSuccess(response: SuccessResponse) {
        // The flag is set on the shared instance before the broadcast, so every listener receives
        // the post already marked.
        feed.isTrendingNotificationSent = true
        view.setFeedLoadingComplete()
        PostsEvents.notifyFeedUpdated(feed)
    }

    override fun onApiError() {
        // On failure the post stays unmarked and nothing is broadcast, so the notification can
        // still be sent.
        super.onApiError()
        view.setFeedLoadingComplete()
    }
}
