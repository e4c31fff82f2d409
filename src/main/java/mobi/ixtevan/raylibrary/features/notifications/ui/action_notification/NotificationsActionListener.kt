/*
 * Wraps the callback the sheet runs after an action succeeds.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.action_notification

open class NotificationsActionListener(
    val actionListener: () -> Unit
) {
    fun onActionSuccess() {
        actionListener()
    }
}
