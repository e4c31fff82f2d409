/*
 * Flattens a page of vehicles, its paging counters and its status into a Parcel, and rebuilds the
 * page in the same order. The list goes first as a count followed by each vehicle's own record, so
 * the reader must keep the same field order as the writer.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle

data class VehicleItemsResponse(
    val vehicles: List<Vehicle>,
    val total: Int,
    val currentPage: Int,
    val lastPage: Int,
    val hasMore: Boolean,
    val status: String?
) : Parcelable {

    /**
     * For two vehicles and total 5, this writes 2, both vehicle records, then 5, the current and
     * last page, 1 or 0, and the status.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(vehicles.size)
        for (vehicle in vehicles) {
            vehicle.writeToParcel(dest, flags)
        }
        dest.writeInt(total)
        dest.writeInt(currentPage)
        dest.writeInt(lastPage)
        // The boolean goes in as an int, 1 for true, and the reader treats any nonzero value as
        // true.
        dest.writeInt(if (hasMore) 1 else 0)
        dest.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleItemsResponse> {
        override fun createFromParcel(parcel: Parcel): VehicleItemsResponse {
            // The leading count sizes the list and bounds the loop. A count of 0 gives an empty
            // list, and reading moves straight on to total.
            val itemsSize = parcel.readInt()
            val items = ArrayList<Vehicle>(itemsSize)
            for (i in 0 until itemsSize) {
                items.add(Vehicle.CREATOR.createFromParcel(parcel))
            }
            return VehicleItemsResponse(
                items,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VehicleItemsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
