/*
 * Names the four user roles with their wire strings; fromString maps text back, falling back to
 * TENANT.
 */
package mobi.ixtevan.raylibrary.authentication.model

enum class UserRole(val value: String) {
    LIMITED_TENANT("limited-tenant"),
    TENANT("tenant"),
    ADMIN("domain_administrator"),
    SECURITY("security-user");


    companion object {
        /**
         * For example, null or "admin" both yield TENANT.
         */
        fun fromString(value: String?): UserRole {
            return when (value) {
                "limited-tenant" -> LIMITED_TENANT
                "domain_administrator" -> ADMIN
                "security-user" -> SECURITY
                else -> TENANT
            }
        }
    }
}
