/*
 * Parcelable wrapper for one delivery image URL, stored as a single nullable string so that a
 * missing URL comes back as null. Delivery writes and reads these one after another, after a size
 * count.
 */
package mobi.ixtevan.raylibrary.features.delivery.model

import android.os.Parcel
import android.os.Parcelable

data class DeliveryImage(
    val imageUrl: String?
): Parcelable {

    constructor(parcel: Parcel): this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryImage> {
        override fun createFromParcel(parcel: Parcel): DeliveryImage {
            return DeliveryImage(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryImage?> {
            return arrayOfNulls(size)
        }
    }

}
