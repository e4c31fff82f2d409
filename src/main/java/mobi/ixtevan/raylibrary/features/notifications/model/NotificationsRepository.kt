/*
 * Connects the notifications server API and the local Room table for callers, applying RxJava
 * threading to each call. Reads stream from the database, writes run in the background without
 * reporting back, and the server calls return Singles for callers to subscribe to.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.notifications.api.GetNotificationsResponse
import mobi.ixtevan.raylibrary.features.notifications.api.MarkNotificationsAsReadResponse
import mobi.ixtevan.raylibrary.features.notifications.api.NotificationsService
import mobi.ixtevan.raylibrary.features.notifications.database.dao.NotificationsDao

class NotificationsRepository @Inject constructor (private val service: NotificationsService,
                                                   private val dao: NotificationsDao
) {
    /**
     * Runs the database query on an io thread and delivers each changed list on the main thread.
     */
    fun getNotifications() = dao.getNotificationsDistinct()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun updateNotification(notification: Notification) {
        // Writes run in the background; the empty error handler discards any failure, and the
        // caller gets no completion signal.
        Completable.fromAction {
            dao.updateNotification(notification)
        }.subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    fun updateNotifications(notifications: List<Notification>) {
        Completable.fromAction {
            dao.updateNotifications(notifications)
        }.subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    /**
     * Requests up to 100 notifications per page and delivers the response on an io thread; nothing
     * here writes it to the database.
     */
    fun updateNotificationsFromApi(): Single<GetNotificationsResponse> {
        return service.getNotifications(100).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    /**
     * Marks every notification read on the server, with the response delivered on the main thread.
     */
    fun markNotificationsAsRead(): Single<MarkNotificationsAsReadResponse> {
        return service.markNotificationsRead().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
