/*
 * Home mode from config text: only exactly colored yields COLORED, and anything else, null
 * included, yields NORMAL.
 */
package mobi.ixtevan.raylibrary.appconfiguration

enum class HomeMode(val value: String) {
    NORMAL("normal"),
    COLORED("colored");

    companion object {
        fun fromString(value: String?): HomeMode {
            return if (value == COLORED.value) COLORED else NORMAL
        }
    }
}
