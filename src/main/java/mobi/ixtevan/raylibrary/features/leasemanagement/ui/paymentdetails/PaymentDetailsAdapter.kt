/*
 * Displays lease payments with pagination, drawing each LeasePayment in dataSet as a payment row
 * and any other entry as a loader row. Binding a loader row means the list has scrolled to its
 * end, so the adapter then asks the optional callback for the next page. Each payment is converted
 * into an InvoicePayment so it can reuse the invoice payment layout binding.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemInvoiceDetailsPaymentBinding
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePayment
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeasePayment

class PaymentDetailsAdapter(private val callback: Callback? = null): PaginationAdapter() {

    private val typePayment = 2
    private val typeLoader = 1

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a LeasePayment gets the loader type, not only a dedicated loader
        // item.
        return if(dataSet[position] is LeasePayment) typePayment
        else typeLoader
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == typeLoader) {
            val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_loader, parent, false)
            ListLoaderViewHolder(view)
        }
        else {
            val binding = ItemInvoiceDetailsPaymentBinding
                    .inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false)
            LeasePaymentItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if(viewHolder is ListLoaderViewHolder) {
            // Fires on every bind of the loader row; with no callback set, nothing more is
            // requested.
            callback?.onScrolledToBottom()
        }
        else if(viewHolder is LeasePaymentItemViewHolder) {
            val payment = dataSet[position] as LeasePayment
            // invoiceId is passed as both the first and the third constructor argument.
            viewHolder.binding.invoicePayment = InvoicePayment(payment.invoiceId,
                    payment.paymentMethod,
                    payment.invoiceId,
                    payment.checkId,
                    payment.status,
                    payment.amount.toDoubleOrNull() ?: 0.0,
                    payment.currency,
                    payment.receivedOn
            )
        }
    }

    interface Callback {
        fun onScrolledToBottom()
    }

    /**
     * Keeps the binding so onBindViewHolder can set the payment on it.
     */
    class LeasePaymentItemViewHolder(val binding: ItemInvoiceDetailsPaymentBinding):
            RecyclerView.ViewHolder(binding.root)
}
