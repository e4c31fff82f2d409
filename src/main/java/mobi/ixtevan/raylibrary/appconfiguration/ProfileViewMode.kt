/*
 * Maps nullable integer codes to profile view modes.
 */
package mobi.ixtevan.raylibrary.appconfiguration

enum class ProfileViewMode(val value: Int) {
    NOT_ALLOWED(1), FEED_POSTS(2), PROFILE_FIELDS(3);

    companion object {
        /**
         * Null or any code other than 1 or 3 yields FEED_POSTS.
         */
        fun fromInt(value: Int?) = when(value) {
            NOT_ALLOWED.value -> NOT_ALLOWED
            PROFILE_FIELDS.value -> PROFILE_FIELDS
            else -> FEED_POSTS
        }
    }
}
