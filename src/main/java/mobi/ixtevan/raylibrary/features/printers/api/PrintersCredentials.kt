/*
 * Moves a user id, password and PIN through a Parcel as three strings, any of which may be null.
 */
package mobi.ixtevan.raylibrary.features.printers.api

import android.os.Parcel
import android.os.Parcelable

data class PrintersCredentials(
    var ysoftUserId: String?,
    val password: String?,
    val pin: String?
): Parcelable {
    /**
     * Null strings come back as null here because readString mirrors writeString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order must match the read order exactly; since all three fields are strings,
     * swapping two writes would swap values without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ysoftUserId)
        parcel.writeString(password)
        parcel.writeString(pin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrintersCredentials> {
        override fun createFromParcel(parcel: Parcel): PrintersCredentials {
            return PrintersCredentials(parcel)
        }

        override fun newArray(size: Int): Array<PrintersCredentials?> {
            return arrayOfNulls(size)
        }
    }
}
