/*
 * Groups a user's DomainLocation lists by role kind and parcels them as four count-prefixed lists.
 * Gson names cover the hyphenated JSON keys. createFromParcel consumes the lists in the same fixed
 * order that writeToParcel emits them: securityUser, tenant, domainAdministrator, limitedTenant.
 */
package mobi.ixtevan.raylibrary.authentication.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class UserDomainLocations(
    @SerializedName("security-user") val securityUser: List<DomainLocation>,
    val tenant: List<DomainLocation>,
    val domainAdministrator: List<DomainLocation>,
    @SerializedName("limited-tenant") val limitedTenant: List<DomainLocation>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserDomainLocations> {
            override fun createFromParcel(parcel: Parcel): UserDomainLocations {
                return UserDomainLocations(
                    securityUser = List(parcel.readInt()) { parcelableCreator<DomainLocation>().createFromParcel(parcel) },
                    tenant = List(parcel.readInt()) { parcelableCreator<DomainLocation>().createFromParcel(parcel) },
                    domainAdministrator = List(parcel.readInt()) { parcelableCreator<DomainLocation>().createFromParcel(parcel) },
                    limitedTenant = List(parcel.readInt()) { parcelableCreator<DomainLocation>().createFromParcel(parcel) },
                )
            }

            override fun newArray(size: Int): Array<UserDomainLocations?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list goes out as its size followed by its elements; changing this order breaks
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(securityUser.size)
        securityUser.forEach { it.writeToParcel(dest,flags) }

        dest.writeInt(tenant.size)
        tenant.forEach { it.writeToParcel(dest,flags) }

        dest.writeInt(domainAdministrator.size)
        domainAdministrator.forEach { it.writeToParcel(dest,flags) }

        dest.writeInt(limitedTenant.size)
        limitedTenant.forEach { it.writeToParcel(dest,flags) }
    }

}
