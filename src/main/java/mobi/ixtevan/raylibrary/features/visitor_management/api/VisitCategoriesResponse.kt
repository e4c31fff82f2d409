/*
 * Supplies one page of visit categories to the shared pagination base through getItemsList.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitCategory

class VisitCategoriesResponse : PaginationResponse() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<VisitCategory>

    override fun getItemsList(): List<VisitCategory> {
        return items
    }
}
