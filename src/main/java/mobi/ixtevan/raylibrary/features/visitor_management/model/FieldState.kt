/*
 * Integer-keyed field display levels; fromInt turns any unmatched number, such as 0, into HIDDEN.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model

enum class FieldState(val value: Int) {
    HIDDEN(1),
    VISIBLE(2),
    REQUIRED(3);

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = entries.firstOrNull { it.value == value } ?: HIDDEN
    }
}
