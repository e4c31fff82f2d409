/*
 * Holds six optional vehicle details and carries them across Android Parcels. The secondary
 * constructor reads them back in the same order writeToParcel writes them, and CREATOR hands that
 * constructor to the platform. AddNewVehiclePost reuses both to nest a vehicle directly inside its
 * own parcel.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import android.os.Parcel
import android.os.Parcelable

data class AddNewVehicleBody(
    val nickname: String?,
    val plateNum: String?,
    val make: String?,
    val model: String?,
    val color: String?,
    val year: String?
) : Parcelable {
    /**
     * Field order is the only framing here, and a field written as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeString(plateNum)
        parcel.writeString(make)
        parcel.writeString(model)
        parcel.writeString(color)
        parcel.writeString(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddNewVehicleBody> {
            override fun createFromParcel(parcel: Parcel): AddNewVehicleBody {
                return AddNewVehicleBody(parcel)
            }

            override fun newArray(size: Int): Array<AddNewVehicleBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
