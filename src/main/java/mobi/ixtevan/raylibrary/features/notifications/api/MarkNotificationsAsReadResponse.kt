package mobi.ixtevan.raylibrary.features.notifications.api

/**
 * Reply of marking notifications as read: how many are still unread afterwards, which decides the
 * notifications tab dot.
 */
data class MarkNotificationsAsReadResponse(
    val unreadNotificationCount: Int
)
