package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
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
        val category: CoworkingCategory? = null,
        /** How the space is used (SpaceType's code), its instruction sections, and whether its floor plan is drawn from its spots. */
        @SerializedName("space_type") val spaceTypeValue: Int? = null,
        val instructionsSections: List<InstructionsSection>? = null,
        val dynamicFloorPlan: Int? = null,
        val configurations: List<ResourceConfiguration>? = null,
        /** How the space is shared: 1 is a shared space, anything else a dedicated one. */
        val mode: Int? = null
) : Parcelable {

    val spaceType: SpaceType
        get() = SpaceType.fromInt(spaceTypeValue)

    fun hasDynamicFloorPlan(): Boolean = dynamicFloorPlan == 1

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
