/*
 * Holds a company's id, name, member limit, the current user's membership and its profile, and
 * carries them between Android components through a Parcel. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor reads them back in that same order. The nested
 * CompanyMember and CompanyProfile are written inline by their own writeToParcel and rebuilt by
 * their own CREATOR, so a change to either nested layout shifts every read after it. addressStr
 * builds a one-line display address from the profile's address.
 */
package mobi.ixtevan.raylibrary.features.companies.model

import android.os.Parcel
import android.os.Parcelable

data class Company(
    val id: Int,
    val name: String,

    val membersLimit: Int,
    val userPosition: CompanyMember,
    val profile: CompanyProfile,
): Parcelable {

    /**
     * Reads must follow the order in writeToParcel exactly, and the !! throws if the parcel holds
     * a null string where the name is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        CompanyMember.CREATOR.createFromParcel(parcel),
        CompanyProfile.CREATOR.createFromParcel(parcel),
    ) {
    }

    /**
     * Joins street, building, floor, unit, city, state, country and zip code in that order with ",
     * ", skipping any null or empty part. For example, street "Main", a null building and city
     * "Oslo" give "Main, Oslo". A missing address gives "".
     */
    val addressStr: String
        get() {
            if (profile.address==null) return ""
            var str = StringBuilder("")
            profile.address.street?.let { if (it.isNotEmpty()) str.append(profile.address.street) }
            profile.address.building?.let { if (it.isNotEmpty()) { if (!str.isBlank()) str.append(", ");str.append(profile.address.building) } }
            profile.address.floor?.let { if (it.isNotEmpty()) { if (!str.isBlank()) str.append(", ");str.append(profile.address.floor) } }
            profile.address.unit?.let { if (it.isNotEmpty()) { if (!str.isBlank()) str.append(", ");str.append(profile.address.unit) } }
            profile.address.city?.let { if (it.isNotEmpty()) { if (!str.isBlank()) str.append(", ");str.append(profile.address.city) } }
            profile.address.state?.let { if (it.isNotEmpty()) { if (!str.isBlank()) str.append(", ");str.append(profile.address.state) } }
            profile.address.country?.let { if (it.isNotEmpty()) { if (!str.isBlank()) str.append(", ");str.append(profile.address.country) } }
            profile.address.zipCode?.let { if (it.isNotEmpty()) { if (!str.isBlank()) str.append(", ");str.append(profile.address.zipCode) } }

            return str.toString()
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(membersLimit)
        userPosition.writeToParcel(parcel, flags)
        profile.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild a Company, and newArray returns an all-null array
     * of the requested size for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            return Company(parcel)
        }

        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }

}
