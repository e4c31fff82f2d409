package mobi.ixtevan.raylibrary.features.invoices.api

import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew

/**
 * One page of invoices.
 */
data class InvoicesResponse(
    val items: List<InvoiceNew>,
    val hasMore: Boolean,
    val currentPage: Int
)
