/*
 * Bookings pages feed the shared pagination through getItemsList.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking

/**
 * One page of the user's bookings.
 */
class MyBookingsResponse : PaginationResponse() {

    var items: List<MyBooking>? = null

    /**
     * A missing items list reads as empty, so pagination never sees null.
     */
    override fun getItemsList(): List<Any> = items.orEmpty()
}
