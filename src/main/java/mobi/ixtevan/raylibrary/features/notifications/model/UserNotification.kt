/*
 * Carries the read flag the server gives for a notification.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

data class UserNotification(val isRead: Boolean)
