/*
 * Parcelable record linking a row id, the blocking user's id and the blocked user's id to an
 * optional name record.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlockedUserWrapper(
    val id: Int,
    val userId: Int,
    val blockedUserId: Int,
    val blockedUser: BlockedUser?,
) : Parcelable {
    /**
     * Null parts print as the text "null". For example, fname "A" with a null lname gives "A
     * null", and a missing blockedUser gives "null null".
     */
    val displayName get(): String = "${this.blockedUser?.fname} ${this.blockedUser?.lname}"

}
