/*
 * Describes one notification action: a label, verb, endpoint and request payload, and whether it
 * is destructive.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

data class NotificationActionItem(
    val label: String,
    val verb: String,
    val endpoint: String,
    val requestPayload: String,
    val isDestructive: Boolean,
)
