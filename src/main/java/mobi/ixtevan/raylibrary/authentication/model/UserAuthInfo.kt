package mobi.ixtevan.raylibrary.authentication.model

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile

data class UserAuthInfo(
    val profile: UserProfile,
    val roles: List<UserAuthRole>,
    val domainLocations: UserDomainLocations,
) : Parcelable {

    /**
     * Returns at most one wrapper per role type, in this fixed order: LIMITED_TENANT, TENANT,
     * SECURITY, ADMIN. When several roles share a resourceType, only the first is used. Roles of
     * other types are left out.
     */
    fun getAllAvailableRoles(withTenant: Boolean = true): List<UserRoleWrapper> {
        val list = mutableListOf<UserRoleWrapper>()
        // Traverse in the correct order based on role priority
        roles.firstOrNull { it.resourceType == UserRole.LIMITED_TENANT.value }
            ?.let { list.add(UserRoleWrapper.from(UserRole.LIMITED_TENANT, it)) }

        roles.firstOrNull { it.resourceType == UserRole.TENANT.value }
            ?.let { it ->
                if (withTenant) {
                    list.add(UserRoleWrapper.from(UserRole.TENANT, it))
                }
            }

        roles.firstOrNull { it.resourceType == UserRole.SECURITY.value }
            ?.let { list.add(UserRoleWrapper.from(UserRole.SECURITY, it)) }

        roles.firstOrNull { it.resourceType == UserRole.ADMIN.value }
            ?.let { list.add(UserRoleWrapper.from(UserRole.ADMIN, it)) }

        return list
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel exactly: profile, role count, each role, then domain
     * locations.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        profile.writeToParcel(dest, flags)
        // The count comes first so the reader knows how many roles to read before the domain
        // locations.
        dest.writeInt(roles.size)

        for (role in roles) {
            role.writeToParcel(dest, flags)
        }
        domainLocations.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserAuthInfo> {
        override fun createFromParcel(parcel: Parcel): UserAuthInfo {
            val profile = UserProfile.CREATOR.createFromParcel(parcel)
            val roleSize = parcel.readInt()
            val roles = mutableListOf<UserAuthRole>()

            // Reads exactly roleSize roles; a count of zero yields an empty list.
            for (i in 0..<roleSize) {
                roles.add(UserAuthRole.CREATOR.createFromParcel(parcel))
            }
            val domainLocation = UserDomainLocations.CREATOR.createFromParcel(parcel)
            return UserAuthInfo(profile, roles, domainLocation)
        }

        override fun newArray(size: Int): Array<UserAuthInfo?> {
            return arrayOfNulls(size)
        }
    }

}
