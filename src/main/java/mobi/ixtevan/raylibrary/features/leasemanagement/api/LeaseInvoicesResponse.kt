package mobi.ixtevan.raylibrary.features.leasemanagement.api

import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice

/**
 * One page of a lease's invoices.
 */
data class LeaseInvoicesResponse(
    val invoices: List<Invoice>,
    val hasMore: Boolean,
    val currentPage: Int
)
