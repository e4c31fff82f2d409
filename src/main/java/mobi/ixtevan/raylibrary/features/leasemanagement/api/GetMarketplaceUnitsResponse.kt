package mobi.ixtevan.raylibrary.features.leasemanagement.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit

/**
 * One page of marketplace units, with the search filters the marketplace offers.
 */
class GetMarketplaceUnitsResponse(
    val units: List<MarketplaceUnit>?,
    val filters: Map<String, SearchFilter>?
) : PaginationResponse() {
    /**
     * A missing units list gives an empty page. filters stays null when the server sends none.
     */
    override fun getItemsList(): List<Any> = units ?: emptyList()
}
