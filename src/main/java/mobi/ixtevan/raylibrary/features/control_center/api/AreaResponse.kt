/*
 * Parcelable holder of an area's name, nested inside each locker response.
 */
package mobi.ixtevan.raylibrary.features.control_center.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AreaResponse(
    val name: String,
) : Parcelable
