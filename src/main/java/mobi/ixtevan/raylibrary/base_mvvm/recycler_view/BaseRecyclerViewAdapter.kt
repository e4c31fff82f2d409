package mobi.ixtevan.raylibrary.base_mvvm.recycler_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter

/**
 * List adapter for data-bound rows: each row inflates the layout getLayoutRes gives, its "item"
 * variable is bound to the row's item, and clicks and long clicks go to the listener.
 */
abstract class BaseRecyclerViewAdapter<T>(
    private val adapterListener: AdapterListener<T>,
    diffCallback: BaseAdapterDiffCallback<T>,
) : ListAdapter<T, DataBindingViewHolder<T>>(diffCallback) {

    @LayoutRes
    abstract fun getLayoutRes(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<T> {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), getLayoutRes(viewType), parent, false
        )
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<T>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClickListener {
            // item is the one bound here. The position is read at click time and can be
            // NO_POSITION (-1) once the row has been removed.
            adapterListener.onClick(item, holder.bindingAdapterPosition)
        }
        holder.itemView.setOnLongClickListener {
            adapterListener.onLongClick(item, holder.bindingAdapterPosition)
            // The long click counts as handled only when a long-click callback exists; otherwise
            // it passes on as unhandled.
            adapterListener.getLongClickCallback() != null
        }
    }
}
