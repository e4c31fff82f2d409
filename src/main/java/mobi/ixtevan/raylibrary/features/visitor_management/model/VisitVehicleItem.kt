/*
 * Carries a visit's vehicle between Android components as a Parcelable. The three ids go in as
 * plain ints, and then the vehicle writes itself into the same parcel.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable vehicle from a visit
 */
data class VisitVehicleItem(val visitId: Int, val visitorId: Int, val vehicleId: Int, val vehicle: Vehicle):
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(visitId)
        parcel.writeInt(visitorId)
        parcel.writeInt(vehicleId)
        vehicle.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitVehicleItem> {
        /**
         * Named arguments are evaluated top to bottom, so the three ids are read before the
         * vehicle's own data, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): VisitVehicleItem {
            return VisitVehicleItem(
                  visitId = parcel.readInt()
                , visitorId = parcel.readInt()
                , vehicleId = parcel.readInt()
                , vehicle = Vehicle.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VisitVehicleItem?> {
            return arrayOfNulls(size)
        }
    }
}
