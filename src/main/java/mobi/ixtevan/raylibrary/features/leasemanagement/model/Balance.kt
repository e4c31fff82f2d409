/*
 * Holds one balance entry and implements Parcelable by hand so it can travel in a Bundle or
 * Intent; writeToParcel and createFromParcel must keep the same field order.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcel
import android.os.Parcelable

data class Balance(
    val id: Int,
    val name: String?,
    val currency: String,
    val amount: String,
    val amountUpdatedAt: String?,
    val scope: Int,
    val isPayable: Int,
) : Parcelable {

    /**
     * Writes id, name, currency, amount, amountUpdatedAt, scope, then isPayable; the Creator reads
     * them back in this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(this.name)
        parcel.writeString(currency)
        parcel.writeString(amount)
        parcel.writeString(amountUpdatedAt)
        parcel.writeInt(scope)
        parcel.writeInt(isPayable)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Balance> {
        override fun createFromParcel(parcel: Parcel): Balance {
            // Reads fields in write order; currency and amount are asserted non-null, so a null
            // string there throws NullPointerException.
            return Balance(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Balance?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Balance> = Creator()
    }
}
