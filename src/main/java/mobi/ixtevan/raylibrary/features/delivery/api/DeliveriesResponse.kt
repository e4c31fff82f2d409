/*
 * Carries one page of deliveries and hands them to the pagination base class through getItemsList.
 */
package mobi.ixtevan.raylibrary.features.delivery.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.delivery.model.Delivery

class DeliveriesResponse : PaginationResponse() {

    /**
     * Reading items before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<Delivery>

    override fun getItemsList(): List<Delivery> {
        return items
    }
}
