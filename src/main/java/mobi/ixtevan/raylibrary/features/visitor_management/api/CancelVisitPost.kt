/*
 * Parcelable pair of an int visit id and a nullable user id, written and read back in that order.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.utils.S

data class CancelVisitPost(
    val visitId: Int,
    val userId: String? = S.prefs.getUserID()
): Parcelable{
    /**
     * Reads the int before the string to match writeToParcel. A null userId comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(visitId)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelVisitPost> {
        override fun createFromParcel(parcel: Parcel): CancelVisitPost {
            return CancelVisitPost(parcel)
        }

        override fun newArray(size: Int): Array<CancelVisitPost?> {
            return arrayOfNulls(size)
        }
    }
}
