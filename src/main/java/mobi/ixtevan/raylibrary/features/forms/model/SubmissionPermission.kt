/*
 * SubmissionPermission holds one user type's permission flags as integers and parcels them in a
 * fixed order. createFromParcel reads that order back, so it must match writeToParcel. The boolean
 * helpers treat only the value 1 as granted.
 */
package mobi.ixtevan.raylibrary.features.forms.model

import android.os.Parcel
import android.os.Parcelable

data class SubmissionPermission(
    val id: Int,
    val userType: String,
    val canUpdateStatus: Int,
    val canAddExternalComments: Int,
    val canUpdateCase: Int,
    val isActive: Int,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SubmissionPermission> {
        /**
         * The !! makes reading fail if the parcel holds a null string in the userType position.
         */
        override fun createFromParcel(parcel: Parcel) = SubmissionPermission(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<SubmissionPermission>(size)
    }

    /**
     * Only exactly 1 counts, so 0, 2 or -1 all give false.
     */
    fun canUpdateStatus(): Boolean = this.canUpdateStatus == 1

    fun canAddExternalComment(): Boolean = this.canAddExternalComments == 1

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(userType)
        parcel.writeInt(canUpdateStatus)
        parcel.writeInt(canAddExternalComments)
        parcel.writeInt(canUpdateCase)
        parcel.writeInt(isActive)
    }

}
