/*
 * Holds a code and a status string and parcels them as two consecutive strings.
 */
package mobi.ixtevan.raylibrary.authentication.api

import android.os.Parcel
import android.os.Parcelable

data class Response(
    val code: String,
    val status: String,
) : Parcelable {
    /**
     * Reads code and then status, matching writeToParcel, and the !! throws a NullPointerException
     * if the parcel holds a null string at either position.
     */
    constructor(parcel: Parcel) : this(
        code = parcel.readString()!!,
        status = parcel.readString()!!

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            return Response(parcel)
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }
}
