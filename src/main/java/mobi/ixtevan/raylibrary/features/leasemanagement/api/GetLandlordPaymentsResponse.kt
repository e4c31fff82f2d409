package mobi.ixtevan.raylibrary.features.leasemanagement.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeasePayment

/**
 * One page of payments (or checks) received by the landlord.
 */
class GetLandlordPaymentsResponse(val payments: List<LeasePayment>?) : PaginationResponse() {
    /**
     * A missing payments list counts as an empty page, so pagination code never meets null.
     */
    override fun getItemsList(): List<Any> = payments ?: emptyList()
}
