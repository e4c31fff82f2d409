/*
 * Handles the result of a moderator deleting a post. Success broadcasts the post's id as deleted
 * and closes the screen. Failure ends loading after the base error handling.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * A post removed by a moderator is dropped from every feed list and its comments screen closes.
 */
class ModDeletePostObserver internal constructor(
    private val presenter: CommentsPresenterImpl,
    private val feed: Feed,
    view: CommentsContract.View
) : SingleApiWrapper<SuccessResponse>(view) {
    override fun onApiSuccess(response: SuccessResponse) {
        // The broadcast comes before exitScreen.
        PostsEvents.notifyFeedDeleted(feed.id)
        presenter.view.exitScreen()
    }

    override fun onApiError() {
        super.onApiError()
        presenter.view.setLoadingComplete()
    }
}
