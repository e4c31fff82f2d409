package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A member invited to a lease. role 1 is an owner (sees the lease details and manages members),
 * role 2 a regular member; the roles are sent as is by AddLeaseMember.
 */
@Parcelize
data class LeaseMember(
    val id: Int,
    val leaseId: Int,
    val userId: Int,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val photo: String?,
    val role: Int
) : Parcelable {

    fun isOwner(): Boolean = role == ROLE_OWNER

    /**
     * Null parts are skipped, so a missing last name gives just the first name and both null give
     * an empty string.
     */
    fun getFullName(): String = listOfNotNull(firstName, lastName).joinToString(" ")

    companion object {
        const val ROLE_OWNER = 1
        const val ROLE_MEMBER = 2
    }
}
