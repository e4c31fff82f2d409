package mobi.ixtevan.raylibrary.features.coworking.model

enum class MyBookingStatus(val value: Int) {
    PENDING(1),
    ACTIVE(2),
    CANCELLED(3),
    COMPLETED(4),
    REJECTED(5),
    UNKNOWN(-1);

    companion object {
        /**
         * Any code other than 1 to 5 maps to UNKNOWN instead of failing.
         */
        fun fromInt(value: Int) = when (value) {
            1 -> PENDING
            2 -> ACTIVE
            3 -> CANCELLED
            4 -> COMPLETED
            5 -> REJECTED
            else -> UNKNOWN
        }
    }
}
