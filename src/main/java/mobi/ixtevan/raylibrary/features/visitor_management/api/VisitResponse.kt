/*
 * Carries a status string and one visit across a Parcel, writing the status first and then the
 * visit's own record.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem

data class VisitResponse(
    val status: String,
    val visit: VisitItem
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        visit.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitResponse> {
        /**
         * Reads in the same order the fields were written. The status must be non-null in the
         * parcel, because the !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel): VisitResponse {
            return VisitResponse(
                parcel.readString()!!,
                VisitItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VisitResponse?> {
            return arrayOfNulls(size)
        }
    }
}
