/*
 * Describes one user's membership in a company: ids, a position code, a status code and the user's
 * profile. The role getters turn position into a CompanyEmployeeType and into manager flags, and
 * they do it on each access, so a change to the mutable position shows at once. Parcel writing and
 * reading use the same field order, with UserProfile nested inline after the integers.
 */
package mobi.ixtevan.raylibrary.features.companies.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.random.Random
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile

data class CompanyMember(
    val id: Int,
    val companyId: Int,
    val userId: Int,
    var position: Int,
    val status: Int,
    val profile: UserProfile
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        UserProfile.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * An unknown position such as 0 maps to EMPLOYEE, so every manager flag reads false for it.
     */
    val employeeType: CompanyEmployeeType
        get() {
            return CompanyEmployeeType.fromInt(position)
        }

    val isManager: Boolean
        get() {
            return employeeType==CompanyEmployeeType.MANAGER
        }

    val isPrimaryManager: Boolean
        get() {
            return employeeType==CompanyEmployeeType.PRIMARY_MANAGER
        }

    /**
     * True for position codes 2 and 3 only.
     */
    val isManagerialRole: Boolean
        get() {
            return isManager || isPrimaryManager
        }

    // picked at random on each access, not taken from status
    val employeeStatus: CompanyEmployeeStatus
        get() {
            // nextInt(1, 3) excludes its upper bound and so gives only 1 or 2, meaning ACTIVE or
            // INACTIVE.
            return CompanyEmployeeStatus.fromInt(Random.nextInt(1,3))
        }

    /**
     * The order must match the Parcel constructor: five ints, then the profile.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(companyId)
        parcel.writeInt(userId)
        parcel.writeInt(position)
        parcel.writeInt(status)
        profile.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyMember> {
        override fun createFromParcel(parcel: Parcel): CompanyMember {
            return CompanyMember(parcel)
        }

        override fun newArray(size: Int): Array<CompanyMember?> {
            return arrayOfNulls(size)
        }
    }

}
