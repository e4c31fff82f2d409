/*
 * Maps the integer codes 0 to 3 to four calendar setup constants, and back.
 */
package mobi.ixtevan.raylibrary.features.coworking.utils

enum class CalendarSetup(val value: Int) {
    SELECTION_WITHOUT_CONSTRAINTS(0),
    SELECTION_WITH_CONSTRAINTS(1),
    PREVIOUS_SELECTION_WITHOUT_CONSTRAINTS(2),
    PREVIOUS_SELECTION_WITH_CONSTRAINTS(3);

    companion object {
        /**
         * Any unmatched code, such as 7 or -1, yields SELECTION_WITHOUT_CONSTRAINTS instead of
         * null.
         */
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: SELECTION_WITHOUT_CONSTRAINTS
    }
}
