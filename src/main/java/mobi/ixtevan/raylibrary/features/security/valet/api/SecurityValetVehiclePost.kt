/*
 * Parcelable request body that changes one vehicle's valet status, optionally tied to a visit.
 */
package mobi.ixtevan.raylibrary.features.security.valet.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecurityValetVehiclePost(
    val vehicleId: String,
    val valetStatus: Int,
    val visitId: Int? = null,
): Parcelable
