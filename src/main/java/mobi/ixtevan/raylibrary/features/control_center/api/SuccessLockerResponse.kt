/*
 * Parcelable wrapper whose success field holds the locker returned by the unlock and lock calls.
 */
package mobi.ixtevan.raylibrary.features.control_center.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuccessLockerResponse(
    val success: ExistingLockerResponse,
) : Parcelable
