/*
 * Holds an optional model id and media list, and returns its first media entry, or null when the
 * list is null or empty.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

data class MediaParams(
    val modelId: String?,
    val media: List<NotificationMedia>?,
) {

    fun getFirstMedia(): NotificationMedia? {
        return media?.firstOrNull()
    }
}
