package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.utils.location_bottom_sheet.LocationSheetItem

/**
 * A place that holds bookable resources. The timezone is the IANA id (for example "Asia/Dubai")
 * that booking times are converted to and from; latitude and longitude come as text and may be
 * blank.
 */
@Parcelize
data class CoworkingLocation(
    override val id: Int,
    override val name: String,
    val timezone: String,
    override val latitude: String? = null,
    override val longitude: String? = null
) : Parcelable, LocationSheetItem
