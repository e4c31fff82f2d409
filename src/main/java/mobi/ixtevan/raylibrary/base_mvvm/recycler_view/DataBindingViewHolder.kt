/*
 * Wraps a data binding. bind sets the layout's item variable and applies it immediately, so
 * recycled rows show the new data at once.
 */
package mobi.ixtevan.raylibrary.base_mvvm.recycler_view

import androidx.databinding.ViewDataBinding
import mobi.ixtevan.raylibrary.BR
import androidx.recyclerview.widget.RecyclerView

class DataBindingViewHolder<T>(
    val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: T?) {
        binding.setVariable(BR.item, item)
        binding.executePendingBindings()
    }
}
