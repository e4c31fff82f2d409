/*
 * Pairs the notifications screen with its presenter: the view shows a loading state or a list, and
 * the presenter can also mark notifications as read.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.features.notifications.model.Notification

interface NotificationsContract {

    interface View : BaseApiView {
        fun setContentLoading()
        fun setNotifications(notifications: List<Notification>)
    }

    interface Presenter : BasePresenter<View> {
        fun markNotificationsAsRead()
    }
}
