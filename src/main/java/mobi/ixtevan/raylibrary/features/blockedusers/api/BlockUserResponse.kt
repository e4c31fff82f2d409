package mobi.ixtevan.raylibrary.features.blockedusers.api

import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockedUserWrapper

/**
 * The block record created for the blocked user.
 */
data class BlockUserResponse(
    val blockedUser: BlockedUserWrapper?
)
