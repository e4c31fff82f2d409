/*
 * Holds a redirect session's status, user id and uuid, and makes it Parcelable by writing and
 * reading those three fields through a Parcel.
 */
package mobi.ixtevan.raylibrary.features.analytics.api

import android.os.Parcel
import android.os.Parcelable

data class RedirectSessionResponse(
    val status: String,
    val userId: Long,
    val uuid: String,
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a null string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeLong(userId)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RedirectSessionResponse> {
        override fun createFromParcel(parcel: Parcel): RedirectSessionResponse {
            return RedirectSessionResponse(parcel)
        }

        override fun newArray(size: Int): Array<RedirectSessionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
