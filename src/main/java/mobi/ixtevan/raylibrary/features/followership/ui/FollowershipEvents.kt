/*
 * App-wide hot streams that announce follower removals, unfollows and follows by user id. A
 * PublishSubject replays nothing, so only subscribers attached before a notify call receive it.
 */
package mobi.ixtevan.raylibrary.features.followership.ui

import io.reactivex.subjects.PublishSubject

internal object FollowershipEvents {
    val onFollowerRemoved = PublishSubject.create<Int>()
    val onUnfollowUser = PublishSubject.create<Int>()
    val onFollowUser = PublishSubject.create<Int>()

    fun notifyFollowerRemoved(userId: Int) {
        onFollowerRemoved.onNext(userId)
    }
    fun notifyUnfollowedUser(userId: Int) {
        onUnfollowUser.onNext(userId)
    }

    fun notifyFollowedUser(userId: Int) {
        onFollowUser.onNext(userId)
    }

}
