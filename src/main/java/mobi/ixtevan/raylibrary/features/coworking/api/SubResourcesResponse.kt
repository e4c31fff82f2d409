package mobi.ixtevan.raylibrary.features.coworking.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource

/**
 * One page of the sub-resources (desks, spots) of a resource.
 */
class SubResourcesResponse : PaginationResponse() {

    /**
     * Defaults to empty, so a missing items key gives an empty page.
     */
    var items: List<CoworkingSubResource> = emptyList()

    override fun getItemsList() = items
}
