package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.features.followership.api.PostFollowResponse
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipEvents

/**
 * Reports a follow (followValue 1) or unfollow (0) of a post's author; the follow events make the
 * feed screens reload with the new follow state.
 */
class FeedFollowObserver internal constructor(
    private val followValue: Int,
    private val feed: Feed,
    private val presenter: RecentsPresenterImpl,
    private val view: RecentsContract.View
) : SingleApiWrapper<PostFollowResponse>(view) {
    /**
     * Nothing is changed locally; the feed screens update only through the follow events below.
     */
    override fun onApiSuccess(response: PostFollowResponse) {
        val userId = feed.userId.toInt()
        // Any value other than 1 is reported as an unfollow.
        if (followValue == 1) {
            FollowershipEvents.notifyFollowedUser(userId)
        } else {
            FollowershipEvents.notifyUnfollowedUser(userId)
        }
    }
}
