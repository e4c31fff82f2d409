/*
 * A list adapter for coworking spaces that mixes coworking rows with a loader row used for paging.
 * It reads items from the inherited dataSet, maps each to a view type, and binds coworking rows
 * either in compact or full style. Reaching the loader row asks the callback for more data, and
 * updateCoworking and deleteCoworkingFromList change single entries by id.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking

class CoworkingAdapter(
    private val callback: Callback,
    private val coworkingViewCallback: CoworkingView.Callback,
    private val isCompactStyle: Boolean = false
) : PaginationAdapter() {

    interface Callback {
        fun onCoworkingClicked(coworking: Coworking)
        fun onScrolledToBottom()
    }

    /**
     * Any dataSet entry that is not a Coworking is treated as the loader row.
     */
    private val typeLoader = 1
    private val typeCoworking = 2

    override fun getItemViewType(position: Int): Int =
        when (dataSet[position]) {
            is Coworking -> typeCoworking
            else -> typeLoader
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        typeLoader -> ListLoaderViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_loader, parent, false))
        else -> CoworkingItemViewHolder(CoworkingView(parent.context))
    }

    /**
     * Binding the loader row means the user has scrolled to the end, so onScrolledToBottom is used
     * as the trigger to load the next page.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListLoaderViewHolder -> {
                callback.onScrolledToBottom()
                holder.setIsRecyclable(true)
            }

            is CoworkingItemViewHolder -> {
                val coworking = dataSet[position] as Coworking
                when (isCompactStyle) {
                    true -> holder.view.setCompactView(coworking, coworkingViewCallback)
                    else -> holder.view.setupView(coworking, coworkingViewCallback)
                }
                // The click listener is replaced on every bind so it always reports the coworking
                // at this position.
                holder.view.setOnClickListener {
                    callback.onCoworkingClicked(coworking)
                }
                // Coworking holders are marked non-recyclable, so RecyclerView will not reuse them
                // for other positions while this flag is off.
                holder.setIsRecyclable(false)
            }
        }
    }

    /**
     * Only the first entry with a matching id is replaced; the non-local return ends the loop at
     * once, and if no id matches nothing changes and no redraw is requested.
     */
    fun updateCoworking(coworking: Coworking) {
        dataSet.forEachIndexed { index, item ->
            if (item is Coworking && item.id == coworking.id) {
                dataSet[index] = coworking
                notifyDataSetChanged()
                return
            }
        }
    }

    /**
     * Removes the first Coworking with the id and returns immediately, so the list is not walked
     * further after being modified; for example dataSet [A(id 3), B(id 5), loader] with id 5
     * becomes [A, loader].
     */
    fun deleteCoworkingFromList(coworkingId: Int) {
        dataSet.forEachIndexed { index, item ->
            if (item is Coworking && item.id == coworkingId) {
                dataSet.removeAt(index)
                notifyDataSetChanged()
                return
            }
        }
    }

    class CoworkingItemViewHolder(val view: CoworkingView) : RecyclerView.ViewHolder(view)

}
