package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.profile.model.UserProfile

/**
 * Passes the loaded profile of the user whose posts are shown to the view.
 */
class UserInfoObserver internal constructor(
    private val presenter: RecentsPresenterImpl,
    private val view: RecentsContract.View
) : SingleApiWrapper<UserProfile>(view) {
    /**
     * Only a successful load changes the shown profile; errors get the wrapper's default handling.
     */
    override fun onApiSuccess(response: UserProfile) {
        view.setUserInfo(response)
    }
}
