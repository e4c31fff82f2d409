/*
 * A RecyclerView adapter for invoice line items. Each row binds one LineItem together with the
 * currency given to the constructor. Items go into the PaginationAdapter's dataSet through
 * setList.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemInvoiceDetailsItemBinding
import mobi.ixtevan.raylibrary.features.invoices.model.LineItem

class InvoiceItemsAdapter(val currency: String) : PaginationAdapter() {

    private val adapterScope = CoroutineScope(Dispatchers.Default)
    fun submitList(list: List<LineItem>)
    {
        // setList runs on the main thread in a later dispatch, so the new list is not yet shown
        // when submitList returns.
        adapterScope.launch{
            withContext(Dispatchers.Main) {
                setList(list)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemInvoiceDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws if an entry in dataSet is not a LineItem.
        val item = dataSet[position] as LineItem
        (holder as ViewHolder).bind(item)
    }

    /**
     * Declared inner so that bind can read the adapter's currency.
     */
    inner class ViewHolder(val binding: ItemInvoiceDetailsItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LineItem) {
            binding.lineItem = item
            binding.currency = currency
        }
    }
}
