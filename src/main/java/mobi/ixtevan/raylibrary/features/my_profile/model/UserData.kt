/*
 * Parcelable holder for an optional email, with Parcelize generating the parcel code.
 */
package mobi.ixtevan.raylibrary.features.my_profile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserData(
    val email: String?
) : Parcelable
