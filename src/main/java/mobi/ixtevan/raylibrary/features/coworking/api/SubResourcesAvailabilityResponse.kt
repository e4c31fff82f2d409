package mobi.ixtevan.raylibrary.features.coworking.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.coworking.model.AvailabilitySubResource

/**
 * One page of sub-resources, each with its availability for the requested period.
 */
class SubResourcesAvailabilityResponse : PaginationResponse() {

    /**
     * Defaults to empty, so a page without an items key reads as an empty page.
     */
    var items: List<AvailabilitySubResource> = emptyList()

    override fun getItemsList() = items
}
