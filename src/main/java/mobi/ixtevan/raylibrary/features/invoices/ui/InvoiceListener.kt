package mobi.ixtevan.raylibrary.features.invoices.ui

import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew

/**
 * Callbacks of the invoices list: a row click, and the loader footer coming into view.
 */
class InvoiceListener(
    val clickListener: (invoice: InvoiceNew) -> Unit,
    val scrollToBottomListener: () -> Unit
) {
    fun onClick(invoice: InvoiceNew) = clickListener(invoice)

    /**
     * Forwards every call as is. Any guard against repeated footer calls lies with the given
     * lambda.
     */
    fun onScrollToBottom() = scrollToBottomListener()
}
