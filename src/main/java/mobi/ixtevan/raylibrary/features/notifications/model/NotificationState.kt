/*
 * Maps a nullable string key to a notification state, falling back to DEFAULT, whose value is
 * null.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

enum class NotificationState(val value: String?) {
    DEFAULT(null),
    STAR_RATING("rating"),
    API_CALL("api_call");

    companion object {
        /**
         * Null, unmatched or differently cased input, such as "Rating", gives DEFAULT.
         */
        fun fromString(value: String?): NotificationState {
            return when (value) {
                "rating" -> STAR_RATING
                "api_call" -> API_CALL
                else -> DEFAULT
            }
        }
    }
}
