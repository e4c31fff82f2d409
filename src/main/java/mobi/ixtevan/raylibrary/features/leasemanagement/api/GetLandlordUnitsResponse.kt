/*
 * Wraps one page of the landlord's units for the shared pagination handling, which reads them
 * through getItemsList.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit

/**
 * One page of the landlord's units.
 */
class GetLandlordUnitsResponse(val units: List<MarketplaceUnit>?) : PaginationResponse() {
    /**
     * A missing units list counts as an empty page rather than null.
     */
    override fun getItemsList(): List<Any> = units ?: emptyList()
}
