/*
 * Renders a list of Instruction items as data-bound rows and hides the divider under the final
 * row. DirectionDiffCallback decides how list updates are diffed.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldListViewItemBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Instruction

class InstructionsAdapter : ListAdapter<Instruction,InstructionsAdapter.ViewHolder>(DirectionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        // Both branches are needed because holders are recycled: a holder that was once last would
        // otherwise keep its divider hidden at another position.
        if (position == itemCount.minus(1)) {
            holder.binding.divider.visibility = View.GONE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }
    }

    //View Holder
    class ViewHolder private constructor(val binding: ItemBookingFieldListViewItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * executePendingBindings applies the new instruction at once, so the row is measured with
         * current content instead of waiting for the next frame.
         */
        fun bind(item: Instruction){
            binding.instruction = item
            binding.executePendingBindings()
        }

        companion object {
            /**
             * The private constructor leaves this factory as the only way to create a holder. The
             * row is inflated against the parent without being attached, as RecyclerView expects.
             */
            fun from (parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemBookingFieldListViewItemBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
