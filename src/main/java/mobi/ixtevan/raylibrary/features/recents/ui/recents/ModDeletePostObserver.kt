package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * A post removed by a moderator is dropped from every feed list, and the empty state follows the
 * list that remains, as after the author's own delete.
 */
class ModDeletePostObserver internal constructor(
    private val presenter: RecentsPresenterImpl,
    private val feed: Feed,
    private val view: RecentsContract.View
) : SingleApiWrapper<SuccessResponse>(view) {
    override fun onApiSuccess(response: SuccessResponse) {
        view.setFeedLoadingComplete()
        // The empty check must follow the delete event, or it reads the list while the post is
        // still in it.
        PostsEvents.notifyFeedDeleted(feed.id)
        if (view.isFeedListEmpty()) {
            view.enableEmptyFeedState()
        } else {
            view.disableEmptyFeedState()
        }
    }

    override fun onApiError() {
        // On failure the post stays in every list; only the loader is cleared.
        super.onApiError()
        view.setFeedLoadingComplete()
    }
}
