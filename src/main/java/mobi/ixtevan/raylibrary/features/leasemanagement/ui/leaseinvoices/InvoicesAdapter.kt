/*
 * Binds a paged list of lease invoices, in which any entry that is not an Invoice is shown as a
 * loader row, and binding that row asks the callback for more data. Each invoice row fills a
 * title, an amount, due-date text, a late or soon badge and a status line. What a row shows
 * depends on the unpaid-mode flag: unpaid mode shows remaining amounts, relative due dates and
 * pending-payment counts, while the other mode shows totals, the plain due date and canceled or
 * paid dates. setUnpaidMode only changes the flag, so it affects rows bound after the call.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemLeaseInvoiceBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice
import mobi.ixtevan.raylibrary.utils.StatusUtils
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter

class InvoicesAdapter(
    private val callback: Callback
) : PaginationAdapter() {

    /**
     * Selects the unpaid rules or the settled rules for every row bound while it holds, and
     * defaults to unpaid.
     */
    private var isUnpaidMode = true
    /**
     * View-type ids; only their difference matters, because getItemViewType and onCreateViewHolder
     * compare against these same fields.
     */
    private val typeLoader = 1
    private val typeInvoice = 2

    /**
     * Any object in the paged data set other than an Invoice maps to the loader type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataSet[position] is Invoice) {
            typeInvoice
        } else {
            typeLoader
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        if (viewType == typeLoader) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            holder = ListLoaderViewHolder(view)
        } else {
            val binding = ItemLeaseInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = InvoiceItemViewHolder(binding)
        }

        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ListLoaderViewHolder -> {
                // Binding the loader row signals that the list reached its end; this fires on
                // every bind of that row, so the callback can be called more than once for the
                // same page.
                callback.onScrolledToBottom()
            }

            is InvoiceItemViewHolder -> {
                val invoice = dataSet[position] as Invoice
                val binding = viewHolder.binding

                binding.invoiceTitle.text = invoice.getInvoiceTypeAsText(binding.root.context)

                // amount
                if (isUnpaidMode) {
                    // Currency and number are joined with a space and left unformatted.
                    binding.invoiceAmount.text = "${invoice.currency} ${invoice.remainingAmount}"
                } else {
                    binding.invoiceAmount.text = "${invoice.currency} ${invoice.totalAmount}"
                }

                // due date / overdue warning
                val dateText: String
                // Every branch below sets the date text and the badge visibility explicitly,
                // because a recycled holder keeps whatever the previous invoice set.
                var dateColorRes = R.color.color_757F8C
                if (isUnpaidMode) {
                    // An unpaid invoice with no due date shows the signature text instead and
                    // never gets a badge.
                    if (invoice.dueOn.isNullOrEmpty()) {
                        dateText = binding.root.context.getString(R.string.required_for_signature)
                        binding.statusBadge.visibility = View.GONE
                    } else {
                        // Whole days between the due timestamp and now, with toDays truncating
                        // toward zero: 36 hours past due gives -1 (one day overdue), 20 hours past
                        // due gives 0 (due today), and 30 hours ahead gives 1.
                        val days = (StringDateConverter.dateToTimestampNoZone(invoice.dueOn).minus(System.currentTimeMillis())).let {
                            TimeUnit.MILLISECONDS.toDays(it).toInt()
                        }

                        if (days == -1) {
                            dateColorRes = StatusUtils.getColor(StatusUtils.Color.DANGER)
                            dateText = binding.root.context.getString(R.string.v1_day_overdue, 1)
                        } else if (days < -1) {
                            dateColorRes = StatusUtils.getColor(StatusUtils.Color.DANGER)
                            dateText = binding.root.context.getString(R.string.v1_days_overdue, days * -1)
                        } else if (days == 0) {
                            dateColorRes = R.color.color_757F8C
                            dateText = binding.root.context.getString(R.string.due_today)
                        } else if (days == 1) {
                            dateColorRes = R.color.color_757F8C
                            dateText = binding.root.context.getString(R.string.due_in_v1_day, "1")
                        } else if (days <= 10) {
                            dateColorRes = R.color.color_757F8C
                            dateText = binding.root.context.getString(R.string.due_in_v1_days, days)
                        } else {
                            dateColorRes = R.color.color_757F8C
                            dateText = binding.root.context.getString(R.string.due_on_v1, StringDateConverter.formatDateFromApi(invoice.dueOn))
                        }

                        // chip for late or soon
                        if (days < 0) {
                            binding.statusBadge.visibility = View.VISIBLE
                            binding.statusText.text = binding.root.context.getString(R.string.late)
                            binding.statusText.setBackgroundColor(StatusUtils.getColorFromContext(StatusUtils.Color.DANGER))
                        } else if (days <= 10) {
                            binding.statusBadge.visibility = View.VISIBLE
                            binding.statusText.text = binding.root.context.getString(R.string.soon)
                            binding.statusText.setBackgroundColor(StatusUtils.getColorFromContext(StatusUtils.Color.PENDING))
                        } else {
                            binding.statusBadge.visibility = View.GONE
                        }
                    }
                } else {
                    // In the settled mode only the plain due date is shown, never colored as
                    // overdue, and no badge appears.
                    if (!invoice.dueOn.isNullOrEmpty()) {
                        dateText = binding.root.context.getString(R.string.due_on_v1, StringDateConverter.formatDateFromApi(invoice.dueOn))
                    } else {
                        dateText = ""
                    }
                    binding.statusBadge.visibility = View.GONE
                }

                // An empty text, which only the settled mode without a due date produces, hides
                // the date view.
                if (dateText.isEmpty()) {
                    binding.invoiceDate.visibility = View.GONE
                } else {
                    binding.invoiceDate.visibility = View.VISIBLE
                    binding.invoiceDate.text = dateText
                    binding.invoiceDate.setTextColor(ContextCompat.getColor(binding.root.context, dateColorRes))
                }

                // pending payments, canceled or paid
                var statusText = ""
                var statusColorRes = ContextCompat.getColor(binding.root.context, R.color.color_008E17)
                // In unpaid mode the status line counts pending payments; a null or empty payments
                // list counts as zero, and with zero the line stays hidden.
                if (isUnpaidMode) {
                    // count pending payments
                    val pendingPaymentsCount = invoice.payments?.let { payments ->
                        if (payments.isNullOrEmpty()) {
                            0
                        } else {
                            payments.filter { it.isPending() }.size
                        }
                    } ?: 0
                    if (pendingPaymentsCount > 0) {
                        // Exactly one pending payment uses the singular string, and two or more
                        // use the plural with the count.
                        statusText = if (pendingPaymentsCount == 1) {
                            binding.root.context.getString(R.string.v1_payment_pending, 1)
                        } else {
                            binding.root.context.getString(R.string.v1_payments_pending, pendingPaymentsCount)
                        }
                        statusColorRes = R.color.color_5086ec
                    }
                } else {
                    // Cancellation is checked before payment and takes precedence; each case also
                    // needs its date string, otherwise the status line is hidden.
                    if (invoice.isCanceled() && !invoice.canceledOn.isNullOrEmpty()) {
                        statusText = binding.root.context.getString(R.string.canceled_on_v1, StringDateConverter.formatDateFromApi(invoice.canceledOn))
                        statusColorRes = R.color.warning_red

                    } else if (invoice.isPaid() && !invoice.settledOn.isNullOrEmpty()) {
                        statusText = binding.root.context.getString(R.string.paid_on_v1, StringDateConverter.formatDateFromApi(invoice.settledOn))
                        statusColorRes = R.color.color_008E17
                    }
                }
                if (statusText.isEmpty()) {
                    binding.invoiceStatus.visibility = View.GONE
                } else {
                    binding.invoiceStatus.text = statusText
                    binding.invoiceStatus.visibility = View.VISIBLE
                    binding.invoiceStatus.setTextColor(ContextCompat.getColor(binding.root.context, statusColorRes))
                }

                // click
                binding.root.setOnClickListener { callback.onInvoiceClicked(invoice) }
            }
        }
    }

    /**
     * No refresh is triggered here, so rows already on screen keep their old content until they
     * are rebound.
     */
    fun setUnpaidMode(isUnpaidMode: Boolean) {
        this.isUnpaidMode = isUnpaidMode
    }

    /**
     * Holds the generated row binding so onBindViewHolder can reach the row's views directly.
     */
    class InvoiceItemViewHolder(val binding: ItemLeaseInvoiceBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the owner: onScrolledToBottom runs whenever the loader row binds, and
     * onInvoiceClicked receives the invoice of the tapped row.
     */
    interface Callback {
        fun onScrolledToBottom()
        fun onInvoiceClicked(invoice: Invoice)
    }
}
