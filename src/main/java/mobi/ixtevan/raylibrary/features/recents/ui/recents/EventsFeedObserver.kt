package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.recents.api.GetThreadedPostsResponse

/**
 * Receives one page of the events feed and hands it to the presenter; a failed load ends the loading
 * state so the list is not left behind the loader.
 */
class EventsFeedObserver internal constructor(
    private val presenter: RecentsPresenterImpl,
    private val view: RecentsContract.View
) : SingleApiWrapper<GetThreadedPostsResponse>(view) {
    override fun onApiSuccess(response: GetThreadedPostsResponse) {
        presenter.handleResponse(response)
    }

    override fun onApiError() {
        // The wrapper's default error handling runs first; only then is the loader cleared so the
        // list can be used again.
        super.onApiError()
        view.setFeedLoadingComplete()
    }
}
