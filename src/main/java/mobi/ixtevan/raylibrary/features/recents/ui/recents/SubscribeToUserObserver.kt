package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.followership.api.PostFollowResponse
import mobi.ixtevan.raylibrary.features.profile.model.UserProfile

/**
 * A subscription change (isSubscribed 1 on, 0 off) leaves the follow state alone; only the
 * profile is reloaded so its header shows the new subscription.
 */
class SubscribeToUserObserver internal constructor(
    private val isSubscribed: Int,
    private val presenter: RecentsPresenterImpl,
    private val userProfile: UserProfile,
    private val view: RecentsContract.View
) : SingleApiWrapper<PostFollowResponse>(view) {
    override fun onApiSuccess(response: PostFollowResponse) {
        // Subscribing and unsubscribing take the same path: the profile is reloaded and no follow
        // event is sent.
        presenter.getUserInfo(userProfile.userId)
    }
}
