/*
 * Parcelable holder of a visit id, an int status and nullable comments, read back in the same
 * order they are written.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import android.os.Parcel
import android.os.Parcelable

data class UpdateVisitPost(
    val visitId: Int,
    val status: Int,
    val comments: String?
) : Parcelable {
    /**
     * The two ints are read by position. Swapping their order here or in writeToParcel would
     * silently exchange visitId and status. Null comments come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(visitId)
        parcel.writeInt(status)
        parcel.writeString(comments)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateVisitPost> {
        override fun createFromParcel(parcel: Parcel): UpdateVisitPost {
            return UpdateVisitPost(parcel)
        }

        override fun newArray(size: Int): Array<UpdateVisitPost?> {
            return arrayOfNulls(size)
        }
    }
}
