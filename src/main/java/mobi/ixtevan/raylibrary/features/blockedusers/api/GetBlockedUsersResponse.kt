package mobi.ixtevan.raylibrary.features.blockedusers.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockedUserWrapper

/**
 * One page of the users the current user has blocked.
 */
class GetBlockedUsersResponse : PaginationResponse() {
    /**
     * Starts empty, so getItemsList has a list before any page is read.
     */
    var items: List<BlockedUserWrapper> = listOf()
    override fun getItemsList(): List<BlockedUserWrapper> = items
}
