/*
 * Displays an invoice's payments in a RecyclerView, with one data-bound row per InvoicePayment.
 * submitList passes the list to PaginationAdapter's setList, and onBindViewHolder reads each row
 * back from dataSet and hands it to that row's binding.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemInvoiceDetailsPaymentBinding
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePayment

class InvoicePaymentsAdapter(val currency: String) : PaginationAdapter() {

    private val adapterScope = CoroutineScope(Dispatchers.Default)

    fun submitList(list: List<InvoicePayment>) {
        // The coroutine starts on Default and then switches to Main, so setList runs on the UI
        // thread, after submitList has already returned.
        adapterScope.launch {
            withContext(Dispatchers.Main) {
                setList(list)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemInvoiceDetailsPaymentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every dataSet entry must be an InvoicePayment; any other type throws ClassCastException
        // here.
        val item = (dataSet[position] as InvoicePayment)

        (holder as ViewHolder).bind(item)

    }

    inner class ViewHolder(val binding: ItemInvoiceDetailsPaymentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InvoicePayment) {

            // The layout's binding expressions render the payment fields.
            binding.invoicePayment = item

        }

    }
}
