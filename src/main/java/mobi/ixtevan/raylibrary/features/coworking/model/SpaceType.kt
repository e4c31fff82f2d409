package mobi.ixtevan.raylibrary.features.coworking.model

/**
 * How a resource is used: a shared space where several people book together, or designated spots
 * (desks, parking) booked one by one through sub-resources.
 */
enum class SpaceType(val value: Int) {
    SHARED(1),
    DESIGNATED_SPOT(2);

    companion object {
        /**
         * A null or unknown code falls back to SHARED instead of failing.
         */
        fun fromInt(value: Int?): SpaceType = entries.firstOrNull { it.value == value } ?: SHARED
    }
}
