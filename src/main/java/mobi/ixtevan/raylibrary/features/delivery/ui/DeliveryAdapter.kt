/*
 * Shows a paged list where each Delivery entry gets an item row and any other entry gets a loader
 * footer. Binding that footer calls the listener's onScrollToBottom, which is how the next page
 * gets requested. Tapping a row reports its Delivery through the same listener.
 */
package mobi.ixtevan.raylibrary.features.delivery.ui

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
import mobi.ixtevan.raylibrary.databinding.ItemDeliveryBinding
import mobi.ixtevan.raylibrary.features.delivery.model.Delivery

class DeliveryAdapter(val listener: DeliveryListener) : PaginationAdapter() {

    /**
     * Coroutines launched here run on the default dispatcher and are not tied to any view
     * lifecycle.
     */
    private val adapterScope = CoroutineScope(Dispatchers.Default)

    fun addHeaderAndSubmitList(list: List<Delivery>) {
        adapterScope.launch {
            // setList is called on the main thread because the list it changes backs the
            // RecyclerView.
            withContext(Dispatchers.Main) {
                setList(list)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types come from getItemViewType, which returns only 1 or 2; any other value throws.
        return when (viewType) {
            1 -> ViewHolder(
                ItemDeliveryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            2 -> ListLoaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            )
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // The cast relies on ViewHolder being created only for view type 1, which
                // getItemViewType gives only to Delivery entries.
                val destination = dataSet[position] as Delivery
                holder.bind(listener, destination)
            }
            is ListLoaderViewHolder -> listener.onScrollToBottom()
        }
    }

    // 1 = delivery item, 2 = loader footer
    override fun getItemViewType(position: Int): Int {
        return when (dataSet[position]) {
            is Delivery -> 1
            else -> 2
        }
    }

    inner class ViewHolder(val binding: ItemDeliveryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(clickListener: DeliveryListener, item: Delivery) {
            binding.delivery = item
            // The click handler is set again on each bind, so a recycled holder reports the item
            // it now shows.
            binding.deliveryLayout.setOnClickListener { clickListener.onClick(item) }
        }
    }
}
