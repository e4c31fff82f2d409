package mobi.ixtevan.raylibrary.features.followership.api

import mobi.ixtevan.raylibrary.features.followership.model.FollowData

/**
 * The follow record after a follow, unfollow or subscription change.
 */
data class PostFollowResponse(
    val feedFollow: FollowData?
)
