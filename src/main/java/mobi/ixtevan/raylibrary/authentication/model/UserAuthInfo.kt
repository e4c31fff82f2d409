/*
 * Persists the user's role list and currently selected role through SharedPreferencesHelper,
 * reading them back as JSON with Gson and treating missing or unreadable data as absent. Switching
 * role stores the new role and wipes per-domain feature state. relaunchWithRoleSwitch separately
 * restarts LauncherActivity with the target role as an intent extra. UserAuthInfo bundles profile,
 * roles and domain locations as a Parcelable. It also builds the ordered list of role wrappers the
 * user can choose from.
 */
@file:JvmName("UserAuthInfoKt")

package mobi.ixtevan.raylibrary.authentication.model

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper

private const val SHARED_PREFS_KEY_CURRENT_ROLE_USER = "shared_prefs_key_current_role_user"
private const val SHARED_PREFS_KEY_USER_ROLES = "shared_prefs_key_user_roles"

/**
 * Example: stored levels 2, null, 1 come back as 1, 2, null; sortedBy is stable, so roles with
 * equal levels keep their stored order.
 */
fun getRolesByLevel(): List<UserRoleWrapper> {
    // The lowest level is listed first; roles without a level go last.
    return getUserRoleWrapperList().sortedBy { it.level ?: Int.MAX_VALUE }
}

/**
 * The new role is stored first. Then every domain's feature list, the active domain and the
 * persisted domain and feature prefs are cleared, so nothing cached for the previous role
 * survives.
 */
fun switchRole(userRoleWrapper: UserRoleWrapper) {
    updateCurrentUserRoleWrapper(userRoleWrapper)
    clearRoleSwitchData()
}

fun relaunchWithRoleSwitch(activity: Activity, otherUserRoleWrapper: UserRoleWrapper) {
    val intent = Intent(activity, LauncherActivity::class.java)
    intent.putExtra("arg_role_switch", otherUserRoleWrapper)
    // CLEAR_TASK together with NEW_TASK removes the current task's activities, so the launcher
    // starts alone and receives the target role under arg_role_switch.
    activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun getCurrentUserRoleWrapper(defaultRoleWrapper: UserRoleWrapper? = null): UserRoleWrapper? {
    // Use Gson to deserialize string to a RoleWrapper class
    val listOfRoleString =
        SharedPreferencesHelper.getString(
            SHARED_PREFS_KEY_CURRENT_ROLE_USER, null
        )
    var currentRoleWrapper: UserRoleWrapper? = defaultRoleWrapper
    // With no stored value, or a stored value Gson rejects (the exception is swallowed), the
    // caller's defaultRoleWrapper is returned, which is null by default.
    if (listOfRoleString != null) {
        try {
            val objectMapper = Gson()
            currentRoleWrapper = objectMapper.fromJson(
                listOfRoleString,
                UserRoleWrapper::class.java
            )
        } catch (e: JsonSyntaxException) {
        }
    }
    return currentRoleWrapper
}

fun updateCurrentUserRoleWrapper(userRoleWrapper: UserRoleWrapper) {
    // Writes under the same key that getCurrentUserRoleWrapper later reads back as JSON with Gson.
    SharedPreferencesHelper.putParcelable(
        SHARED_PREFS_KEY_CURRENT_ROLE_USER,
        userRoleWrapper
    )
}

fun getUserRoleWrapperList(): List<UserRoleWrapper> {
    val listOfRoleString =
        SharedPreferencesHelper.getString(
            SHARED_PREFS_KEY_USER_ROLES, null
        )
    var userRolesList: List<UserRoleWrapper>? = null
    if (listOfRoleString != null) {
        try {
            val objectMapper = Gson()
            // A TypeToken is needed so Gson knows the element type of the generic list at runtime.
            val listType = object : TypeToken<List<UserRoleWrapper>>() {}.type
            userRolesList = objectMapper.fromJson(
                listOfRoleString, listType
            )
        } catch (e: JsonSyntaxException) {
        }
    }
    // Missing or malformed stored data yields an empty list rather than null.
    return userRolesList ?: emptyList()
}

fun updateUserRoleWrapperList(userRoleWrapperList: List<UserRoleWrapper>) {
    SharedPreferencesHelper.putParcelable(
        SHARED_PREFS_KEY_USER_ROLES,
        userRoleWrapperList
    )
}

private fun clearRoleSwitchData() {
    // clear all domain data associated with in its features
    val domains = DomainManager.getDomains()
    for (domain in domains.values) {
        domain.features.clear()
    }

    DomainManager.clearActiveDomain()

    // Clear domains and features prefs
    S.prefs.domains = null
    S.prefs.setFeatures(null)
}

data class UserAuthInfo(
    val profile: UserProfile,
    val roles: List<UserAuthRole>,
    val domainLocations: UserDomainLocations,
) : Parcelable {

    /**
     * Builds at most one wrapper per role type, in the fixed order limited tenant, tenant,
     * security, admin, taking the first matching entry of each type. With withTenant=false the
     * tenant entry is left out. Example: roles ADMIN, TENANT, ADMIN with withTenant=true give
     * TENANT, then ADMIN built from the first ADMIN.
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
     * Writes profile, role count, each role, then domain locations; createFromParcel reads in
     * exactly this order, so any change must be made in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        profile.writeToParcel(dest, flags)
        dest.writeInt(roles.size)

        for (role in roles) {
            role.writeToParcel(dest, flags)
        }
        domainLocations.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserAuthInfo> {
        override fun createFromParcel(parcel: Parcel): UserAuthInfo {
            val profile = UserProfile.CREATOR.createFromParcel(parcel)
            // The count written before the roles tells how many role entries to read; a count of
            // zero reads none and moves straight on to domain locations.
            val roleSize = parcel.readInt()
            val roles = mutableListOf<UserAuthRole>()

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
