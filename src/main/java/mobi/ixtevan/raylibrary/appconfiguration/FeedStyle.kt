/*
 * Feed style from config text: only exactly threaded yields THREADED, and anything else, null
 * included, yields NORMAL.
 */
package mobi.ixtevan.raylibrary.appconfiguration

enum class FeedStyle(val value: String) {
    NORMAL("normal"),
    THREADED("threaded");

    companion object {
        fun fromString(value: String?): FeedStyle {
            return if (value == THREADED.value) THREADED else NORMAL
        }
    }
}
