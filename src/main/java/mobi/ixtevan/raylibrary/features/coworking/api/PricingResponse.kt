/*
 * Holds a base price and a total price as an Android Parcelable, so the object can travel through
 * a Parcel and be rebuilt from it.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcel
import android.os.Parcelable

data class PricingResponse(
    val basePrice: Double,
    val totalPrice: Double
) : Parcelable {

    /**
     * Must read basePrice and then totalPrice, the same order writeToParcel writes them; reversing
     * either side would silently swap the two values.
     */
    constructor(parcel: Parcel) : this(
        basePrice = parcel.readDouble(),
        totalPrice = parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(basePrice)
        parcel.writeDouble(totalPrice)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PricingResponse> {
        override fun createFromParcel(parcel: Parcel): PricingResponse {
            return PricingResponse(parcel)
        }

        override fun newArray(size: Int): Array<PricingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
