/*
 * Stores a company's location: coordinates kept as strings, an address name and postal parts, all
 * optional except companyId. writeToParcel and the Parcel constructor must list the fields in the
 * same order. Nullable strings go through writeString and readString, which carry null on their
 * own, but the nullable Int id needs the explicit flag written before it.
 */
package mobi.ixtevan.raylibrary.features.companies.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyAddress(
    val companyId: Int,
    val id: Int?,
    val longitude: String?,
    val latitude: String?,
    val addressName: String?,
    val country: String?,
    val state: String?,
    val city: String?,
    val street: String?,
    val building: String?,
    val floor: String?,
    val unit: String?,
    val zipCode: String?
): Parcelable {

    /**
     * Kotlin evaluates these arguments left to right, so the flag is read just before the id value
     * and before any string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        // id is stored as a presence flag followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(companyId)
        // For id 7 this writes 1 and then 7, while a null id writes only 0, so the reader reads a
        // second int only when the flag is nonzero.
        parcel.writeInt(if (id!=null) 1 else 0)
        id?.let { parcel.writeInt(it) }
        parcel.writeString(longitude)
        parcel.writeString(latitude)
        parcel.writeString(addressName)
        parcel.writeString(country)
        parcel.writeString(state)
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(building)
        parcel.writeString(floor)
        parcel.writeString(unit)
        parcel.writeString(zipCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyAddress> {
        override fun createFromParcel(parcel: Parcel): CompanyAddress {
            return CompanyAddress(parcel)
        }

        override fun newArray(size: Int): Array<CompanyAddress?> {
            return arrayOfNulls(size)
        }
    }

}
