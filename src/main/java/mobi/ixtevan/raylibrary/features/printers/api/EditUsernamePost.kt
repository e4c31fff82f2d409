/*
 * Wraps one non-null username in a Parcelable so it can pass between Android components, writing
 * and reading that single string in the same order.
 */
package mobi.ixtevan.raylibrary.features.printers.api

import android.os.Parcel
import android.os.Parcelable

data class EditUsernamePost(val username: String): Parcelable {
    /**
     * Throws NullPointerException if the parcel holds a null string at this position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditUsernamePost> {
        override fun createFromParcel(parcel: Parcel): EditUsernamePost {
            return EditUsernamePost(parcel)
        }

        override fun newArray(size: Int): Array<EditUsernamePost?> {
            return arrayOfNulls(size)
        }
    }
}
