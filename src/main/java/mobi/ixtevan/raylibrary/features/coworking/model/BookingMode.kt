/*
 * Maps each booking mode to an integer code from 1 to 4.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class BookingMode(val value: Int) {
    WALK_IN(1),
    INSTANT_BOOKING(2),
    REQUEST_BASED(3),
    LEASE(4);

    companion object {
        /**
         * Throws NoSuchElementException for a code with no matching entry, such as 0 or 5.
         */
        fun fromInt(value: Int): BookingMode =
            values().first { it.value == value }
    }

}
