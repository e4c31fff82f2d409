/*
 * Parcelable locker record returned by the locker endpoints, with its id, name, integer unlocked
 * value, identifier and area.
 */
package mobi.ixtevan.raylibrary.features.control_center.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExistingLockerResponse(
    val id: Int,
    val name: String,
    val unlocked: Int,
    val identifierId: String,
    val area: AreaResponse,
) : Parcelable
