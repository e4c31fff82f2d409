package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Opening hours of a resource: either always open, or a list of windows, each for one day of the
 * week (dayIndex 0 is Sunday) with "HH:mm:ss" opening and closing times.
 */
@Parcelize
data class OperatingHoursScheme(
    val id: Int,
    val alwaysOpen: Int,
    val operatingHoursWindows: List<OperatingHoursWindow>?
) : Parcelable {

    /**
     * Only 1 means always open; 0 or any other code reads as not always open, and
     * operatingHoursWindows may then still be null.
     */
    val isAlwaysOpen: Boolean
        get() = alwaysOpen == 1
}

@Parcelize
data class OperatingHoursWindow(
    val dayIndex: Int,
    val openingTime: String,
    val closingTime: String
) : Parcelable
