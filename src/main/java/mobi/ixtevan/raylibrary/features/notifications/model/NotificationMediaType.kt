/*
 * Maps integer media codes to media kinds, falling back to UNKNOWN for any unmatched code.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

enum class NotificationMediaType(val value: Int) {
    IMAGE(1),
    ATTACHMENT(2),
    VIDEO(3),
    UNKNOWN(-1);

    companion object {
        /**
         * Matches literal codes rather than the value fields, so a changed constant must be edited
         * in both places; -1 reaches UNKNOWN through else.
         */
        fun fromInt(value: Int): NotificationMediaType {
            return when (value) {
                1 -> IMAGE
                2 -> ATTACHMENT
                3 -> VIDEO
                else -> UNKNOWN
            }
        }
    }
}
