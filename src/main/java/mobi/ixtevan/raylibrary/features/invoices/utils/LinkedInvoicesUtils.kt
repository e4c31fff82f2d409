/*
 * Fills an invoice list section of a screen. With no invoices, it hides the list and its optional
 * label and divider. Otherwise, it builds an InvoicesAdapter whose row clicks open invoice
 * details, configures the RecyclerView, makes the views visible and hands the list to the adapter.
 * The label and divider are touched only when passed.
 */
package mobi.ixtevan.raylibrary.features.invoices.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDivider
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoiceListener
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesAdapter
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment
import mobi.ixtevan.raylibrary.utils.kotlin.setGone

fun setupInvoicesRecycler(
    context: Context,
    invoicesLabelText: TextView? = null,
    invoicesRecycler: RecyclerView,
    invoices: List<InvoiceNew>?,
    invoicesDivider: MaterialDivider? = null,
    // This program's invoice row (item_invoice) draws no separator, so there is none to hide.
    hideLastSeparator: Boolean = false
) {
    // Null and empty lists take the same path, and no adapter is attached here, so an adapter set
    // by an earlier call stays in place but hidden.
    if (invoices.isNullOrEmpty()) {
        invoicesRecycler.setGone()
        invoicesDivider?.setGone()
        invoicesLabelText?.setGone()
        return
    }

    // The first callback destructures the clicked value and opens InvoiceDetailsFragment for its
    // first component; the second callback does nothing.
    val adapter = InvoicesAdapter(
        InvoiceListener(
            { (invoiceId) ->
                FragmentContainerActivity.openFragment(
                    context,
                    InvoiceDetailsFragment.newInstance(invoiceId)
                )
            },
            {}
        )
    )
    invoicesRecycler.layoutManager = LinearLayoutManager(context)
    invoicesRecycler.setHasFixedSize(true)
    // Lets an enclosing scrolling container do the scrolling instead of the list itself.
    invoicesRecycler.isNestedScrollingEnabled = false
    invoicesRecycler.clipToPadding = false
    invoicesRecycler.adapter = adapter
    // Set visible explicitly, because an earlier call with no invoices may have hidden these
    // views.
    invoicesRecycler.visibility = View.VISIBLE
    invoicesDivider?.visibility = View.VISIBLE
    invoicesLabelText?.visibility = View.VISIBLE
    adapter.addHeaderAndSubmitList(invoices)
}
