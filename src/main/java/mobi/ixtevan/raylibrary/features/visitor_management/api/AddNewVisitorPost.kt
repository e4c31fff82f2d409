/*
 * Carries a visitor's identity and contact details, with an optional numeric id and photo file
 * name, and parcels them as a flag-prefixed id followed by seven strings. The companion object is
 * named CREATOR, so Kotlin exposes it as the static CREATOR field that Android looks up when
 * unparcelling.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import android.os.Parcel
import android.os.Parcelable

data class AddNewVisitorPost(
    val id: Int? = null,
    val idNum: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val nationality: String?,
    val phoneNumber: String?,
    val id_photo_file_name: String? = null
): Parcelable {
    /**
     * A leading 0 means no id; otherwise a 1 is followed by the id. For example, id 42 is stored
     * as 1 then 42, and a null id as just 0, so the reads stay in step with writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            id?.let { parcel.writeInt(it) }
        }
        parcel.writeString(idNum)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(nationality)
        parcel.writeString(phoneNumber)
        parcel.writeString(id_photo_file_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddNewVisitorPost> {
        override fun createFromParcel(parcel: Parcel): AddNewVisitorPost {
            return AddNewVisitorPost(parcel)
        }

        override fun newArray(size: Int): Array<AddNewVisitorPost?> {
            return arrayOfNulls(size)
        }
    }

}
