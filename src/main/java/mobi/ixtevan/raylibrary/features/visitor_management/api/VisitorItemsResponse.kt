/*
 * Flattens a page of visitors, its paging counters and its status into a Parcel, and rebuilds the
 * page field by field. The list comes first as a count followed by each visitor's record. Then
 * come total, current page, last page, hasMore as an int, and the nullable status.
 * createFromParcel must read in exactly that order, or every later field shifts.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor

data class VisitorItemsResponse(
    val visitors: List<Visitor>,
    val total: Int,
    val currentPage: Int,
    val lastPage: Int,
    val hasMore: Boolean,
    val status: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(visitors.size)
        for (visitor in visitors) {
            visitor.writeToParcel(dest, flags)
        }
        dest.writeInt(total)
        dest.writeInt(currentPage)
        dest.writeInt(lastPage)
        dest.writeInt(if (hasMore) 1 else 0)
        dest.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorItemsResponse> {
        override fun createFromParcel(parcel: Parcel): VisitorItemsResponse {
            val itemsSize = parcel.readInt()
            val items = ArrayList<Visitor>(itemsSize)
            for (i in 0 until itemsSize) {
                // parcelableCreator looks up Visitor's Parcelable.Creator. That creator must read
                // the same layout that each visitor.writeToParcel call wrote.
                items.add(parcelableCreator<Visitor>().createFromParcel(parcel))
            }
            return VisitorItemsResponse(
                items,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VisitorItemsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
