/*
 * Holds one invoice line with its name, description, quantity, unit price and a stored total. It
 * is Parcelable so it can be passed in a Bundle or Intent, and writeToParcel and createFromParcel
 * move the six fields in the same order.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

import android.os.Parcel
import android.os.Parcelable

data class LineItem(
    val id: Int,
    val name: String,
    val description: String,
    val quantity: Int,
    val unitPrice: Double,
    val total: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(quantity)
        parcel.writeDouble(unitPrice)
        parcel.writeDouble(total)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LineItem> {
        /**
         * The field order must mirror writeToParcel, and the !! throws if a string slot reads
         * null.
         */
        override fun createFromParcel(parcel: Parcel): LineItem {
            return LineItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<LineItem?> {
            return arrayOfNulls(size)
        }
    }
}
