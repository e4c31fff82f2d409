/*
 * Observes a delete request with the same outcome handling as DeletedDiscussionObserver. Either
 * result hides the presenter's fullscreen loader. Only success sends the deleted discussion's id
 * through PostsEvents, and on error the base wrapper's handling runs before the loader is hidden.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.discussions

import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * A deleted discussion is removed from every list showing it.
 */
class ModDeleteDiscussionObserver internal constructor(
    private val discussion: Discussion,
    private val presenter: DiscussionsPresenterImpl,
    view: DiscussionsContract.View
) : SingleApiWrapper<SuccessResponse>(view) {
    override fun onApiSuccess(response: SuccessResponse) {
        presenter.hideFullscreenLoader()
        // The id published is the one held since construction; the response adds nothing to it.
        PostsEvents.notifyDiscussionDeleted(discussion.id)
    }

    override fun onApiError() {
        super.onApiError()
        presenter.hideFullscreenLoader()
    }
}
