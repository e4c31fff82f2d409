/*
 * Wraps FollowershipService calls so every request subscribes on the IO scheduler and delivers its
 * result on the Android main thread. Successful follow and remove-follower calls also change the
 * cached counts in S.prefs.userProfile. Each update reads the profile, changes one count and
 * assigns the whole profile back. The two listing calls pass results through with no side effects.
 */
package mobi.ixtevan.raylibrary.features.followership.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.common.model.FollowState
import mobi.ixtevan.raylibrary.features.followership.api.FollowershipService
import mobi.ixtevan.raylibrary.features.followership.api.GetFollowershipResponse
import mobi.ixtevan.raylibrary.features.followership.api.PostFollowResponse
import mobi.ixtevan.raylibrary.utils.S

class FollowershipRepository @Inject constructor(
    private val service: FollowershipService
) {
    fun followUser(userId: Int, followState: Int, isSubscribed: Int? = null): Single<PostFollowResponse> {
        return service.followUser(userId = userId, followState = followState, isSubscribed = isSubscribed)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Counts change only when isSubscribed is omitted; a call that passes isSubscribed
                // leaves the stored profile untouched.
                if (isSubscribed == null) {
                    val userProfile = S.prefs.userProfile
                    // Any followState other than UNFOLLOWED counts as a follow: with
                    // followeesCount 5, UNFOLLOWED gives 4 and any other value gives 6, with no
                    // check for a repeated follow.
                    userProfile.followeesCount = if (followState == FollowState.UNFOLLOWED.value) {
                        userProfile.followeesCount.minus(1)
                    } else {
                        userProfile.followeesCount.plus(1)
                    }
                    // Assigning the profile back through the prefs setter is what stores the
                    // changed count.
                    S.prefs.userProfile = userProfile
                }
            }

    }

    fun removeFollower(userId: Int): Single<SuccessResponse> {
        return service.removeFollower(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                val userProfile = S.prefs.userProfile
                // Each successful removal lowers followersCount by one, for example from 3 to 2,
                // with no lower bound applied here.
                userProfile.followersCount = userProfile.followersCount.minus(1)
                S.prefs.userProfile = userProfile
            }

    }

    /**
     * The page number and the optional search text go to the service unchanged.
     */
    fun getFollowers(currentPage: Int, searchQuery: String? = null): Single<GetFollowershipResponse> {
        return service.getFollowers(currentPage = currentPage, searchQuery = searchQuery)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getFollowees(currentPage: Int, searchQuery: String? = null): Single<GetFollowershipResponse> {
        return service.getFollowees(currentPage = currentPage, searchQuery = searchQuery)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
