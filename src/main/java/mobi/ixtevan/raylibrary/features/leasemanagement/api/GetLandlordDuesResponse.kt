package mobi.ixtevan.raylibrary.features.leasemanagement.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.recents.model.Recent

/**
 * One page of the landlord's tenant activities (dues and payments).
 */
class GetLandlordDuesResponse(val recents: List<Recent>?) : PaginationResponse() {
    /**
     * A missing list counts as an empty page, so pagination code never meets null.
     */
    override fun getItemsList(): List<Any> = recents ?: emptyList()
}
