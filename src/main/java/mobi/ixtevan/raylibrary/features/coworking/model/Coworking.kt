package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coworking(
        val id: Int,
        val name: String,
        val locationDescription: String,
        val description: String,
        val imageUrl: String?,
        val floorPlanUrl: String?,
        val capacity: Int,
        val isActive: Int, // BE value
        val bookableThroughSubResource: Int, //BE value
        val bookingMode: BookingMode? = BookingMode.INSTANT_BOOKING,
        val price: String? = null,
        val operatingHoursScheme: OperatingHoursScheme? = null,
        val bookingPolicy: BookingPolicy? = null,
        val pricingScheme: PricingScheme? = null,
        var isBookmarked: Boolean,
        val amenities: List<Amenity>,
        val category: CoworkingCategory? = null
) : Parcelable {

    /**
     * Recomputed from isActive on every read, so it tracks the raw backend value; any value other
     * than 1 reads as UNAVAILABLE.
     */
    val coworkingStatus : CoworkingStatus
        get() = CoworkingStatus.fromInt(isActive)

    /**
     * Only exactly 1 counts as bookable through sub-resources; 0, 2 or -1 all return false.
     */
    fun hasSubResources(): Boolean {
        return bookableThroughSubResource == 1
    }
}
