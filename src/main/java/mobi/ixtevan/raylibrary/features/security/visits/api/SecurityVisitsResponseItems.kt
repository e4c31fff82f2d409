/*
 * Holds one page of visits with its paging counters and a status, and serialises it to a Parcel.
 * writeToParcel writes a count, each VisitItem, then total, currentPage, lastPage, hasMore as an
 * int and the status. CREATOR reads them back in exactly that order, so adding or reordering a
 * field means changing both sides.
 */
package mobi.ixtevan.raylibrary.features.security.visits.api

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem

data class SecurityVisitsResponseItems(
    val items: List<VisitItem>,
    val total: Int,
    val currentPage: Int,
    val lastPage: Int,
    val hasMore: Boolean,
    val status: String
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This size prefix tells the reader how many VisitItem records follow; an empty list
        // writes only 0.
        dest.writeInt(items.size)
        for (element in items) {
            element.writeToParcel(dest, flags)
        }
        dest.writeInt(total)
        dest.writeInt(currentPage)
        dest.writeInt(lastPage)
        // The flag is stored as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (hasMore) 1 else 0)
        dest.writeString(status)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SecurityVisitsResponseItems> = object : Parcelable.Creator<SecurityVisitsResponseItems> {

            override fun createFromParcel(parcel: Parcel): SecurityVisitsResponseItems{
                // Kotlin evaluates these arguments left to right, which keeps each read aligned
                // with the write order.
                return SecurityVisitsResponseItems(
                    parcel.let { parcel ->
                        val listSize = parcel.readInt()
                        val list = mutableListOf<VisitItem>()
                        // For a count of 3, three VisitItem records are consumed before the paging
                        // ints are read.
                        repeat(listSize) {
                            list.add(VisitItem.CREATOR.createFromParcel(parcel))
                        }
                        list.toList()
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SecurityVisitsResponseItems?> {
                return arrayOfNulls(size)
            }
        }
    }
}
