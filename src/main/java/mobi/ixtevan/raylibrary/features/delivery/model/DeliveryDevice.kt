/*
 * Parcelable wrapper for a delivery device address, written and read as one string; reading back a
 * null string throws through the constructor's !!, so the address must always be present.
 */
package mobi.ixtevan.raylibrary.features.delivery.model

import android.os.Parcel
import android.os.Parcelable

data class DeliveryDevice(
    val address: String
): Parcelable {

    constructor(parcel: Parcel): this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryDevice> {
        override fun createFromParcel(parcel: Parcel): DeliveryDevice {
            return DeliveryDevice(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryDevice?> {
            return arrayOfNulls(size)
        }
    }

}
