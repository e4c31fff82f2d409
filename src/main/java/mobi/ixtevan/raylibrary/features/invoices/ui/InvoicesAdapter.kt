/*
 * Binds a paged list to a RecyclerView in which each row is either an invoice or a loader footer.
 * The row type comes from the class of the element at that position. getItemViewType,
 * onCreateViewHolder and onBindViewHolder agree on the codes 1 and 2, and binding the loader row
 * is what asks the listener for more data.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemInvoiceBinding
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew

class InvoicesAdapter(
    val listener: InvoiceListener
) : PaginationAdapter() {

    /**
     * Coroutines launched here start on a background dispatcher, and this class never cancels
     * them.
     */
    private val adapterScope = CoroutineScope(Dispatchers.Default)

    fun addHeaderAndSubmitList(list: List<InvoiceNew>) {
        // Returns at once, and the list reaches setList only after the coroutine switches to the
        // main thread, so callers cannot assume it is shown when this returns.
        adapterScope.launch {
            // Hand the list over to the adapter on the main thread
            withContext(Dispatchers.Main) {
                setList(list)
            }
        }
    }


    inner class ViewHolder(
        val binding: ItemInvoiceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(clickListener: InvoiceListener, item: InvoiceNew) {
            binding.invoice = item
            binding.invoiceLayout.setOnClickListener {
                clickListener.onClick(item)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val itemBinding = ItemInvoiceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(itemBinding)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
                ListLoaderViewHolder(view)
            }
            else -> {
                // getItemViewType yields only 1 or 2, so no type from this adapter reaches this
                // branch.
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // The cast holds because getItemViewType gives type 1, and so this holder, only to
                // positions holding an InvoiceNew.
                val item = dataSet[position] as InvoiceNew
                holder.bind(listener, item)
            }
            is ListLoaderViewHolder -> {
                // This runs each time the footer is bound, so scrolling the end of the list into
                // view calls onScrollToBottom, and each rebind of the footer calls it again.
                listener.onScrollToBottom()
            }
        }
    }

    // 1 = invoice item, 2 = loader footer
    override fun getItemViewType(position: Int): Int {
        return if (dataSet[position] is InvoiceNew) 1
        else 2
    }


}
