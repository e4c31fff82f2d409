package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One availability entry of a resource and whether it can be booked. Daily availability lists
 * hold one entry per day from today on, with its date ("yyyy-MM-dd"); hourly ones hold the booked
 * and unavailable slots of a day as UTC periods (API date format).
 */
@Parcelize
data class Availability(
    val date: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val available: Int = 0,
    val booked: Int = 0
) : Parcelable {

    /**
     * Flags arrive as 0/1 integers; only 1 is true, and a missing flag defaults to 0, which reads
     * as false.
     */
    val isAvailable: Boolean
        get() = available == 1

    /**
     * Same rule as isAvailable: only 1 means booked.
     */
    val isBooked: Boolean
        get() = booked == 1
}
