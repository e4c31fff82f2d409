/*
 * Maps integer notification type codes to DEFAULT or MEDIA.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

enum class NotificationType(val value: Int) {
    DEFAULT(1),
    MEDIA(2);

    companion object {
        /**
         * Any code other than 2, including 1, 0 or negatives, yields DEFAULT.
         */
        fun fromInt(value: Int): NotificationType {
            return when (value) {
                1 -> DEFAULT
                2 -> MEDIA
                else -> DEFAULT
            }
        }
    }
}
