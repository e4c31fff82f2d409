package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.profile.model.UserProfile

/**
 * After a connection request is sent the profile is reloaded, so its connection state shows as
 * pending.
 */
class ConnectUserObserver internal constructor(
    private val presenter: RecentsPresenterImpl,
    private val userProfile: UserProfile,
    private val view: RecentsContract.View
) : SingleApiWrapper<SuccessResponse>(view) {
    /**
     * The profile is reloaded only on success; a failed request gets the wrapper's default
     * handling and leaves the profile as it was.
     */
    override fun onApiSuccess(response: SuccessResponse) {
        presenter.getUserInfo(userProfile.userId)
    }
}
