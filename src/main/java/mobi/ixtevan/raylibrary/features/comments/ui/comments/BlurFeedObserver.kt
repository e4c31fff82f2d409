/*
 * Handles the reply to a request that blurs a post. Success changes the shared Feed object itself,
 * broadcasts it and redraws the header. Failure only ends loading after the base error handling.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * The post's media is now shown blurred as sensitive content. The post is marked, the feed lists are told, and the post at the top of the screen is
 * redrawn.
 */
class BlurFeedObserver internal constructor(
    private val feed: Feed,
    private val presenter: CommentsPresenterImpl,
    view: CommentsContract.View
) : SingleApiWrapper<SuccessResponse>(view) {
    override fun onApiSuccess(response: SuccessResponse) {
        // The flag is set before the broadcast and the redraw, so every listener reads the blurred
        // state.
        feed.isBlurred = true
        PostsEvents.notifyFeedUpdated(feed)
        presenter.view.setLoadingComplete()
        presenter.view.onFeedUpdated(feed)
    }

    override fun onApiError() {
        super.onApiError()
        presenter.view.setLoadingComplete()
    }
}
