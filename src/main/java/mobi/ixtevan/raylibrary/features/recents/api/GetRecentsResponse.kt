/*
 * One page of Recent items, which the shared pagination code reads through getItemsList.
 */
package mobi.ixtevan.raylibrary.features.recents.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.recents.model.Recent

/**
 * One page of recents from v1/Activity/GetActivity?paginated=1.
 */
class GetRecentsResponse : PaginationResponse() {
    /**
     * Starts empty, so a page whose items are never set yields an empty list.
     */
    var items: List<Recent> = listOf()
    override fun getItemsList(): List<Recent> = items
}
