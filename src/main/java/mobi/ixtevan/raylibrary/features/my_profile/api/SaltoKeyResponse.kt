/*
 * Holds the mobile key string and implements Parcelable by hand, writing and reading that single
 * string in the same order.
 */
package mobi.ixtevan.raylibrary.features.my_profile.api

import android.os.Parcel
import android.os.Parcelable

data class SaltoKeyResponse(val key: String) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaltoKeyResponse> {
        override fun createFromParcel(parcel: Parcel): SaltoKeyResponse {
            return SaltoKeyResponse(parcel)
        }

        override fun newArray(size: Int): Array<SaltoKeyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
