/*
 * Paged result of visit items. items is lateinit, so getItemsList throws if called before items is
 * assigned.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem

class AdminVisitsResponse : PaginationResponse() {
    lateinit var items: List<VisitItem>

    override fun getItemsList(): List<VisitItem> {
        return items
    }
}
