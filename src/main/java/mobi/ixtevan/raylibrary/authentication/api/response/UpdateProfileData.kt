/*
 * Pairs a ProfileUser with a status string and parcels them by writing the user's own Parcel
 * layout inline, followed by the status.
 */
package mobi.ixtevan.raylibrary.authentication.api.response

import android.os.Parcel
import android.os.Parcelable

data class UpdateProfileData(
    val user: ProfileUser,
    val status: String
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No marker precedes the user, so createFromParcel must run ProfileUser's creator first
        // for the status read to line up.
        user.writeToParcel(dest,flags)
        dest.writeString(status)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UpdateProfileData> {
        override fun createFromParcel(parcel: Parcel): UpdateProfileData {
            return UpdateProfileData(
                ProfileUser.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UpdateProfileData?>(size)
    }
}
