/*
 * Maps hourly and daily booking to the codes 1 and 2.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class BookingType(val value: Int) {
    HOURLY(1),
    DAILY(2);

    companion object {
        /**
         * Unknown codes fall back to HOURLY instead of failing, so both 0 and 7 give HOURLY.
         */
        fun fromInt(value: Int): BookingType {
            return when (value) {
                1 -> HOURLY
                2 -> DAILY
                else -> HOURLY
            }
        }
    }
}
