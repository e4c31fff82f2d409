package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment

/**
 * The unit a lease is for. unitType 2 counts rooms, other types bedrooms.
 */
@Parcelize
data class LeaseUnit(
    val id: Int,
    val name: String?,
    val unitType: Int,
    val area: String?,
    val areaUnit: String?,
    val floor: String?,
    val capacity: Int,
    val building: Building?,
    val images: List<Attachment>,
    val attachments: List<Attachment>?
) : Parcelable
