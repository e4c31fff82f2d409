/*
 * Maps nullable strings to tutorial styles; only exact "fullscreen" gives FULLSCREEN, all else
 * DEFAULT.
 */
package mobi.ixtevan.raylibrary.appconfiguration

enum class TutorialScreensStyle(val value: String) {
    DEFAULT("default"), FULLSCREEN("fullscreen");

    companion object {
        fun fromString(value: String?) = when(value) {
            FULLSCREEN.value -> FULLSCREEN
            else -> DEFAULT
        }
    }
}
