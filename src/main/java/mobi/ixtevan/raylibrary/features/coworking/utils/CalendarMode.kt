/*
 * Maps integer codes to calendar modes, falling back to SIMPLE when no code matches.
 */
package mobi.ixtevan.raylibrary.features.coworking.utils

enum class CalendarMode(val value: Int) {
    SIMPLE(0),
    CUSTOM(1),
    SIMPLE_START_DATE(2),
    CUSTOM_START_DATE(3);

    companion object {
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: SIMPLE
    }
}
