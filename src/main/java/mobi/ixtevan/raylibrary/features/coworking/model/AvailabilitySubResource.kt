package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sub-resource with its availability for the requested period; isBooked may be missing, which
 * callers treat as not selectable.
 */
@Parcelize
data class AvailabilitySubResource(
    val subResource: CoworkingSubResource,
    val available: Int = 0,
    val isBooked: Boolean? = null
) : Parcelable {

    /**
     * Only 1 counts as available; an entry without the field keeps the default 0 and reads as
     * unavailable.
     */
    val isAvailable: Boolean
        get() = available == 1
}
