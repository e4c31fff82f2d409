/*
 * Holds one page of visits with its paging counters and status, and is made Parcelable by hand.
 * writeToParcel and createFromParcel must keep the same field order, since a Parcel carries no
 * field names.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem

data class VisitsResponseItems(
    val visits: List<VisitItem>,
    val total: Int,
    val currentPage: Int,
    val lastPage: Int,
    val hasMore: Boolean,
    val status: String
) : Parcelable {

    /**
     * The layout is: visit count, then each VisitItem in turn, then total, currentPage, lastPage,
     * hasMore as an int, and status. For example, two visits write 2, the two items, and then the
     * four scalars and the string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(visits.size)
        visits.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(total)
        parcel.writeInt(currentPage)
        parcel.writeInt(lastPage)
        parcel.writeInt(if (hasMore) 1 else 0)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitsResponseItems> {
        override fun createFromParcel(parcel: Parcel): VisitsResponseItems {
            // Kotlin evaluates constructor arguments left to right, which keeps these reads in the
            // same order as the writes.
            return VisitsResponseItems(
                mutableListOf<VisitItem>().apply {
                    // The count is read before any item, so a count of 0 yields an empty list and
                    // leaves the next read positioned at total.
                    repeat(parcel.readInt()) {
                        add(VisitItem.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VisitsResponseItems?> {
            return arrayOfNulls(size)
        }
    }
}
