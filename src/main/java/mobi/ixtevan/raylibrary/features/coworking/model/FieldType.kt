/*
 * Names field kinds by integer codes 0 to 7.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class FieldType(private val value: Int) {
    TITLE_WITH_EXPAND(0),
    AMENITIES(1),
    MESSAGE(2),
    DESIGNATED_SPOT(3),
    PAYMENT(4),
    INSTRUCTION(5),
    MAP_LOCATION(6),
    INVITEES(7);

    fun getValue(): Int {
        return this.value
    }

    companion object {
        /**
         * Codes 0 and 1 match directly, and other codes are found by scanning values(). So
         * fromInt(5) gives INSTRUCTION, while fromInt(9) falls back to TITLE_WITH_EXPAND.
         */
        fun fromInt(value: Int): FieldType = when (value) {
            TITLE_WITH_EXPAND.getValue() -> TITLE_WITH_EXPAND
            AMENITIES.getValue() -> AMENITIES
            else -> values().firstOrNull { it.getValue() == value } ?: TITLE_WITH_EXPAND
        }
    }

}
