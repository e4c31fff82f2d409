/*
 * Parcelable pairing a numeric id with a UserProfile. writeToParcel writes the id and then has the
 * profile write its own fields inline. CREATOR reads them back in that same order, so both sides
 * must change together.
 */
package mobi.ixtevan.raylibrary.features.forms.model

import android.os.Parcel
import android.os.Parcelable

import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile

data class AllSubmissionsUser(
    val id: Int,
    val profileName: UserProfile
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllSubmissionsUser> = object : Parcelable.Creator<AllSubmissionsUser> {
            override fun createFromParcel(parcel: Parcel): AllSubmissionsUser {
                // The read order mirrors writeToParcel: first the int id, then the profile read by
                // UserProfile.CREATOR from the current parcel position.
                return AllSubmissionsUser(
                    parcel.readInt(),
                    UserProfile.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AllSubmissionsUser?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The profile is written inline with no type marker, which is why the reader must call
        // UserProfile.CREATOR directly instead of a generic readParcelable.
        profileName.writeToParcel(parcel,flags)
    }
}
