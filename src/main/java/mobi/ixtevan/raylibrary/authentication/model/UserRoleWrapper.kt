/*
 * Turns a user role into a parcelable wrapper holding an id, a numeric level and a preferences key
 * for that role's navigation config. The companion factory fixes the level for each role, and icon
 * and name read it back, so the numbers on both sides must match.
 */
package mobi.ixtevan.raylibrary.authentication.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.R

@Parcelize
data class UserRoleWrapper(
    val id: String,
    val level: Int?,
    val sharedPrefsKey: String
) : Parcelable {
    companion object {
        private const val SHARED_PREFS_KEY_TENANT_NAV_CONFIG = "shared_prefs_key_tenant_nav_config"
        private const val SHARED_PREFS_KEY_SECURITY_NAV_CONFIG = "shared_prefs_key_security_nav_config"
        private const val SHARED_PREFS_KEY_ADMIN_NAV_CONFIG = "shared_prefs_key_admin_nav_config"
        private const val SHARED_PREFS_KEY_LIMITED_TENANT_NAV_CONFIG = "shared_prefs_key_limited_tenant_nav_config"

        /**
         * The id always comes from the auth role's resource type. The enum only picks the level
         * and key: for example, LIMITED_TENANT gives level 6 and the limited-tenant key.
         */
        fun from(userRole: UserRole, userAuthRole: UserAuthRole): UserRoleWrapper {
            return when (userRole) {
                UserRole.TENANT -> UserRoleWrapper(userAuthRole.resourceType, 3, SHARED_PREFS_KEY_TENANT_NAV_CONFIG)
                UserRole.LIMITED_TENANT -> UserRoleWrapper(userAuthRole.resourceType, 6, SHARED_PREFS_KEY_LIMITED_TENANT_NAV_CONFIG)
                UserRole.ADMIN -> UserRoleWrapper(userAuthRole.resourceType, 1, SHARED_PREFS_KEY_ADMIN_NAV_CONFIG)
                UserRole.SECURITY -> UserRoleWrapper(userAuthRole.resourceType, 2, SHARED_PREFS_KEY_SECURITY_NAV_CONFIG)
            }
        }
    }

    /**
     * Any level other than 1, 2 or 6 gets the default profile icon. That includes tenant level 3
     * and null.
     */
    fun icon(): Int = when(level) {
        1 -> R.drawable.icon_my_profile_admin
        2 -> R.drawable.icon_my_profile_security
        6 -> R.drawable.baseline_qr_code_2_24
        else -> R.drawable.icon_my_profile
    }

    /**
     * This uses the same fallback as icon: level 3, null or any unknown value gives the tenant
     * label.
     */
    fun name(): Int = when(level) {
        1 -> R.string.admin
        2 -> R.string.security
        6 -> R.string.limited_tenant
        else -> R.string.tenant
    }
}
