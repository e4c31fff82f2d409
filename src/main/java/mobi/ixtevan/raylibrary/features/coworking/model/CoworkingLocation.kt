package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A place that holds bookable resources. The timezone is the IANA id (for example "Asia/Dubai")
 * that booking times are converted to and from; latitude and longitude come as text and may be
 * blank.
 */
@Parcelize
data class CoworkingLocation(
    val id: Int,
    val name: String,
    val timezone: String,
    val latitude: String? = null,
    val longitude: String? = null
) : Parcelable
