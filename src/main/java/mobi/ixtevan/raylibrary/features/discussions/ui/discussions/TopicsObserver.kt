/*
 * Observer for a topics request that passes the topics it finds to the view. Errors go to
 * SingleApiWrapper's own onApiError, which is not overridden here.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.discussions

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.discussions.api.GetDiscussionTopicsResponse

/**
 * Fills the topic filter row with the topics found.
 */
class TopicsObserver internal constructor(
    private val presenter: DiscussionsPresenterImpl,
    private val view: DiscussionsContract.View
) : SingleApiWrapper<GetDiscussionTopicsResponse>(view) {
    override fun onApiSuccess(response: GetDiscussionTopicsResponse) {
        // Only items is read; the paging fields of the response are not used here.
        view.displayTopics(response.items)
    }
}
