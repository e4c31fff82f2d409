package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One availability entry of a resource: a UTC period (API date format) and whether it can be
 * booked. Daily availability lists hold one entry per day from today on; hourly ones hold the
 * booked and unavailable slots of a day.
 */
@Parcelize
data class Availability(
    val startTime: String,
    val endTime: String,
    val available: Int = 0,
    val booked: Int = 0
) : Parcelable {

    val isAvailable: Boolean
        get() = available == 1

    val isBooked: Boolean
        get() = booked == 1
}
