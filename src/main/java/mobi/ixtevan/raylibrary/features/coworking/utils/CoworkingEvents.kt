/*
 * Broadcasts bookmark changes through one shared object: each notify method pushes its value into
 * the matching subject, with removals carrying only the id and additions and updates carrying the
 * whole Coworking.
 */
package mobi.ixtevan.raylibrary.features.coworking.utils

import io.reactivex.subjects.PublishSubject
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking

object CoworkingEvents {
    // PublishSubject emits only events that occur after subscription.
    val onBookmarkRemoved = PublishSubject.create<Int>()
    val onBookmarkAdded = PublishSubject.create<Coworking>()
    val onBookmarkUpdated = PublishSubject.create<Coworking>()

    fun notifyBookmarkRemoved(coworkingId: Int) {
        // Notify methods should not run concurrently, because RxJava subjects expect their onNext
        // calls to be serialized.
        onBookmarkRemoved.onNext(coworkingId)
    }

    fun notifyBookmarkAdded(coworking: Coworking) {
        onBookmarkAdded.onNext(coworking)
    }

    fun notifyBookmarkUpdated(coworking: Coworking) {
        onBookmarkUpdated.onNext(coworking)
    }
}
