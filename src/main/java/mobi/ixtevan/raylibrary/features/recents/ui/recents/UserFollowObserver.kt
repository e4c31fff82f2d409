package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.followership.api.PostFollowResponse
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipEvents
import mobi.ixtevan.raylibrary.features.profile.model.UserProfile

/**
 * Reports a follow (followValue 1) or unfollow (0) of the profile shown in user-posts mode and
 * reloads that profile, so its header shows the new follow state.
 */
class UserFollowObserver internal constructor(
    private val followValue: Int,
    private val presenter: RecentsPresenterImpl,
    private val userProfile: UserProfile,
    private val view: RecentsContract.View
) : SingleApiWrapper<PostFollowResponse>(view) {
    override fun onApiSuccess(response: PostFollowResponse) {
        // Any value other than 1 is reported as an unfollow.
        if (followValue == 1) {
            FollowershipEvents.notifyFollowedUser(userProfile.userId)
        } else {
            FollowershipEvents.notifyUnfollowedUser(userProfile.userId)
        }
        // The profile is reloaded after the event, so the header takes its follow state from the
        // server.
        presenter.getUserInfo(userProfile.userId)
    }
}
