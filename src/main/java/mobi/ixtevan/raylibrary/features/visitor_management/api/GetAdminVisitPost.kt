/*
 * Parcelable holder of an id and a list of int statuses, stored as the id followed by a counted
 * list.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import android.os.Parcel
import android.os.Parcelable

data class GetAdminVisitPost(
    val id: Int,
    val statuses: List<Int>
) : Parcelable {
    /**
     * The list is read as a count followed by that many ints, so it must follow the id exactly as
     * writeToParcel writes it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        MutableList(parcel.readInt()) { parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(statuses.size)
        // For statuses [1, 3], the parcel gets the id, then 2, 1, 3. An empty list writes just the
        // count 0.
        statuses.map { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetAdminVisitPost> {
        override fun createFromParcel(parcel: Parcel): GetAdminVisitPost {
            return GetAdminVisitPost(parcel)
        }

        override fun newArray(size: Int): Array<GetAdminVisitPost?> {
            return arrayOfNulls(size)
        }
    }
}
