package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A category of resources (meeting rooms, desks ...), shown as a tab; a category may be tied to a
 * location, whose coordinates the booking details map uses.
 */
@Parcelize
data class CoworkingCategory(
    val id: Int,
    val name: String,
    val imageUrl: String? = null,
    val location: CoworkingLocation? = null
) : Parcelable
