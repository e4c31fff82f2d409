/*
 * Holds one user's profile and relationship data, with helpers that derive a display name and a
 * single chat connection.
 */
package mobi.ixtevan.raylibrary.features.profile.model

import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockedUserWrapper
import mobi.ixtevan.raylibrary.features.connect.model.ChatConnectionData
import mobi.ixtevan.raylibrary.features.connect.model.ChatUserData
import mobi.ixtevan.raylibrary.features.followership.model.FollowData

data class UserProfile(
    val userId: Int,
    val fname: String?,
    val middleName: String?,
    val lname: String?,
    val phone: String?,
    val image: String?,
    val gender: String?,
    val about: String?,
    val countryId: Int?,
    val dob: String?,
    val ownerBlockedByCurrentUser: BlockedUserWrapper?,
    val feedFollowingUser: FollowData?,
    val feedConnectedThroughUser: ChatConnectionData?,
    val feedConnectingToUser: ChatConnectionData?,
    val chatUser: ChatUserData?
) {
    /**
     * Joins fname and lname with one space, leaving lname out when it is null or empty. For
     * example, Ann and Lee gives Ann Lee, and Ann with an empty lname gives Ann.
     */
    val displayName get() = fname + (lname?.takeIf { it.isNotEmpty() }?.let { " " + lname } ?: "")

    /**
     * Prefers feedConnectingToUser and falls back to feedConnectedThroughUser.
     */
    fun getFeedConnectionData() = feedConnectingToUser ?: feedConnectedThroughUser
}
