/*
 * Display modes of the location map, each with an Int code; fromInt maps 1 and 2 to their modes
 * and anything else, null included, to VIEW_FIXED.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components

enum class MapsMode(val value: Int) {
    INTERACTIVE(1),
    VIEW_WITH_SCROLLING(2),
    VIEW_FIXED(3);

    companion object {
        fun fromInt(value: Int?): MapsMode {
            return when (value) {
                1 -> INTERACTIVE
                2 -> VIEW_WITH_SCROLLING
                else -> VIEW_FIXED
            }
        }
    }
}
