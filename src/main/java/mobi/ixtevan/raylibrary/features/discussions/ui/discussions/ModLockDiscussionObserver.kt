package mobi.ixtevan.raylibrary.features.discussions.ui.discussions

import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * A locked discussion takes no more comments. The discussion is marked and every list showing it redraws it.
 */
class ModLockDiscussionObserver internal constructor(
    private val discussion: Discussion,
    private val presenter: DiscussionsPresenterImpl,
    view: DiscussionsContract.View
) : SingleApiWrapper<SuccessResponse>(view) {
    override fun onApiSuccess(response: SuccessResponse) {
        // Marks the shared object before the broadcast, so listeners that redraw it already see it
        // locked.
        discussion.isLocked = true
        presenter.hideFullscreenLoader()
        PostsEvents.notifyDiscussionUpdated(discussion)
    }

    override fun onApiError() {
        // On failure the discussion stays unlocked. Only the loader is hidden after the base
        // handling.
        super.onApiError()
        presenter.hideFullscreenLoader()
    }
}
