/*
 * Parcelable follow record of raw integer fields, whose followStateType converts the stored
 * followState through FollowState.fromInt on every read.
 */
package mobi.ixtevan.raylibrary.features.followership.model

import mobi.ixtevan.raylibrary.common.model.FollowState
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FollowData(
    val id: Int,
    val domainId: Int,
    val followerId: Int,
    val followeeId: Int,
    val followState: Int,
    val isSubscribed: Int
) : Parcelable {
    val followStateType: FollowState
        get() = FollowState.fromInt(followState)
}
