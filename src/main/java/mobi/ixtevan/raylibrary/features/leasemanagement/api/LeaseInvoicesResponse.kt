package mobi.ixtevan.raylibrary.features.leasemanagement.api

import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew

/**
 * One page of a lease's invoices, which its payment schedule lists and opens as invoices.
 */
data class LeaseInvoicesResponse(
    val invoices: List<InvoiceNew>,
    val hasMore: Boolean,
    val currentPage: Int
)
