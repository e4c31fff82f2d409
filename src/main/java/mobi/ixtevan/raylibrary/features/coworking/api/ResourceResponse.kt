package mobi.ixtevan.raylibrary.features.coworking.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation

/**
 * One page of resources, together with the locations and categories the listing can be filtered
 * by.
 */
class ResourceResponse : PaginationResponse() {

    /**
     * Empty defaults stand when a key is absent from the answer.
     */
    var items: List<Coworking> = emptyList()
    var locations: List<CoworkingLocation> = emptyList()
    /**
     * categories alone is mutable, so callers can change it in place.
     */
    var categories: MutableList<CoworkingCategory> = mutableListOf()

    override fun getItemsList() = items
}
