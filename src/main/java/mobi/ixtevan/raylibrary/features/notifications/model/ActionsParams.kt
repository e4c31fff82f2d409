/*
 * Wraps a nullable list of notification action items as one value.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

data class ActionsParams(
    val actions: List<NotificationActionItem>?
)
