/*
 * Renders UnitBalance items in a RecyclerView through ListAdapter, which diffs submitted lists
 * with UnitBalanceDiffCallback. Each row's binding receives its item, and its settle button
 * forwards taps to the shared listener.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.databinding.ItemBalanceBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance

class UnitBalancesAdapter(val listener: UnitBalanceListener) : ListAdapter<UnitBalance, UnitBalancesAdapter.ViewHolder>(
    UnitBalanceDiffCallback()
) {

    class ViewHolder private constructor(val binding: ItemBalanceBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                val binding =
                    ItemBalanceBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                return ViewHolder(binding)
            }
        }

        /**
         * Called on every rebind, so a recycled holder's button is reset to report the item now
         * shown.
         */
        fun bind(clickListener: UnitBalanceListener, item: UnitBalance) {
            binding.unitBalance = item
            binding.balanceSettleBtn.setOnClickListener {
                clickListener.onClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list last submitted to the adapter.
        val item = getItem(position)
        holder.bind(listener, item)
    }
}
