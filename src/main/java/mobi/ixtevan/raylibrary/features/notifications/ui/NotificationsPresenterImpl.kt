/*
 * Loads the notifications screen through the repository and keeps the unread badge in step.
 * onViewStarted runs two subscriptions: an API refresh whose items, with the read flag copied from
 * their nested userNotification, are written to the repository, and a read of the repository's
 * notifications that passes what it emits to the view. All subscriptions share one
 * CompositeDisposable, which onViewStopped clears so it can be reused on the next start.
 * onViewAttached must run before onViewStarted, or the lateinit view throws.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.notifications.api.GetNotificationsResponse
import mobi.ixtevan.raylibrary.features.notifications.api.MarkNotificationsAsReadResponse
import mobi.ixtevan.raylibrary.features.notifications.model.NotificationsRepository
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationUtils
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper

class NotificationsPresenterImpl @Inject constructor(private val repo: NotificationsRepository,
                                                     private val disposable: CompositeDisposable)
    : NotificationsContract.Presenter {

    private lateinit var view: NotificationsContract.View

    override fun onViewAttached(view: NotificationsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        view.setContentLoading()
        disposable.add(repo.updateNotificationsFromApi().subscribeWith(object : SingleApiWrapper<GetNotificationsResponse>(null) {
            override fun onApiSuccess(response: GetNotificationsResponse) {
                // An empty API response leaves the stored notifications as they are.
                if (response.items.isNotEmpty()) {
                    for (notification in response.items) {
                        // A notification without userNotification is stored as unread.
                        notification.isRead = notification.userNotification?.isRead ?: false
                    }
                    repo.updateNotifications(response.items)
                }

            }
        }))
        disposable.add(repo.getNotifications().subscribe({
            view.setNotifications(it)
        }) {
            // A repository error is shown as an empty list, which the view renders as the
            // no-notifications message.
            view.setNotifications(emptyList())
        })
    }

    override fun onViewStopped() {
        // clear() disposes the current subscriptions but, unlike dispose(), leaves the container
        // able to accept new ones.
        disposable.clear()
    }

    override fun markNotificationsAsRead() {
        disposable.add(repo.markNotificationsAsRead().subscribeWith(object : SingleApiWrapper<MarkNotificationsAsReadResponse>(null) {
            override fun onApiSuccess(response: MarkNotificationsAsReadResponse) {
                val unreadNotificationCount = response.unreadNotificationCount
                // Stores the count returned by the server; for example 3 shows the tab dot and 0
                // hides it.
                SharedPreferencesHelper.put("UNREAD_NOTIFICATIONS_COUNT", unreadNotificationCount)
                if (unreadNotificationCount > 0) {
                    NotificationUtils.showDotForNotificationsTab()
                } else {
                    NotificationUtils.hideDotForNotificationsTab()
                }
            }
        }))
    }
}
