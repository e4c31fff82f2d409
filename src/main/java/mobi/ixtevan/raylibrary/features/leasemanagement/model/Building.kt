package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment

/**
 * The building a unit stands in, with its location and media.
 */
@Parcelize
data class Building(
    val id: Int,
    val name: String?,
    val numberOfFloors: Int,
    val latitude: Double,
    val longitude: Double,
    val images: List<Attachment>?,
    val attachments: List<Attachment>?
) : Parcelable
