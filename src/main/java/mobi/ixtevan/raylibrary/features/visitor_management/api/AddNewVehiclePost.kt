/*
 * Pairs a vehicle body with a domain id string and parcels them as one flat record. The domain id
 * comes first, then the vehicle's six strings with no marker, so the vehicle is rebuilt by calling
 * its CREATOR at the parcel's current position.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import android.os.Parcel
import android.os.Parcelable

import mobi.ixtevan.raylibrary.Domain.DomainManager

/**
 * The default comes from the active domain at construction, while the parcel constructor passes
 * the stored value.
 */
data class AddNewVehiclePost(
    val domainInt: String = DomainManager.getActiveDomainId().toString(),
    val vehicle: AddNewVehicleBody
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        AddNewVehicleBody.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domainInt)
        vehicle.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddNewVehiclePost> {
            override fun createFromParcel(parcel: Parcel): AddNewVehiclePost {
                return AddNewVehiclePost(parcel)
            }

            override fun newArray(size: Int): Array<AddNewVehiclePost?> {
                return arrayOfNulls(size)
            }
        }
    }
}
