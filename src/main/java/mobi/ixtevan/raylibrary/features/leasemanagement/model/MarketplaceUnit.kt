package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment

/**
 * A unit listed on the marketplace or owned by the landlord. A lease's own unit is shown through
 * the same screen by wrapping it (no prices, no request buttons).
 */
@Parcelize
data class MarketplaceUnit(
    val id: Int,
    val name: String?,
    val unitType: Int,
    val area: String?,
    val areaUnit: String?,
    val floor: String?,
    val capacity: Int,
    val building: Building?,
    val images: List<Attachment>,
    val attachments: List<Attachment>?,
    val dailyPrice: String?,
    val monthlyPrice: String?,
    val currency: String?,
    val isShowBookingRequest: Boolean,
    val isShowViewingRequest: Boolean
) : Parcelable {

    /**
     * Copies every LeaseUnit field by position; prices and currency are null and both request
     * flags false, so the screen shows no prices or request buttons. A field added to either class
     * must be placed here in the same order.
     */
    constructor(leaseUnit: LeaseUnit) : this(
        leaseUnit.id,
        leaseUnit.name,
        leaseUnit.unitType,
        leaseUnit.area,
        leaseUnit.areaUnit,
        leaseUnit.floor,
        leaseUnit.capacity,
        leaseUnit.building,
        leaseUnit.images,
        leaseUnit.attachments,
        null,
        null,
        null,
        false,
        false
    )

    /** A unit of the user's own: its type, size, floor and capacity are not known (capacity -1 hides the row). */
    constructor(userUnit: UserUnit) : this(
        userUnit.id, userUnit.name, 0, null, null, null, -1, userUnit.building, userUnit.images,
        null, null, null, null, false, false
    )
}
