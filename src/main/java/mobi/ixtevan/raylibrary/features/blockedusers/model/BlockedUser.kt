/*
 * Parcelable name record of a blocked user, where either name part may be null.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlockedUser(
    val userId: Int,
    val fname: String?,
    val lname: String?,
) : Parcelable
