/*
 * Shows bookmarked coworkings in a paged RecyclerView list, where any non-Coworking item in
 * dataSet is drawn as a loader row. Binding that row asks the Callback for the next page, and row
 * taps go through the same Callback.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.CoworkingView

class BookmarksAdapter(
    val callback: Callback,
    val coworkingViewCallback: CoworkingView.Callback
) : PaginationAdapter() {

    class CoworkingItemViewHolder(val view: CoworkingView) : RecyclerView.ViewHolder(view)

    /**
     * Coworking items map to type 2 and every other item to type 1, which onCreateViewHolder turns
     * into the loader layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataSet[position] is Coworking) {
            2
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                ListLoaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
                )
            }
            else -> {
                val view = CoworkingView(parent.context)
                CoworkingItemViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListLoaderViewHolder) {
            // Call the view more callback
            callback.onScrolledToBottom()
        } else if (holder is CoworkingItemViewHolder) {
            val item = dataSet[position] as Coworking
            holder.view.setupView(item, coworkingViewCallback)
            // The listener is replaced on every bind, so a recycled view reports the item it
            // currently shows.
            holder.itemView.setOnClickListener {
                callback.onCoworkingClicked(item)
            }
        }
    }

    fun deleteCoworkingFromList(coworkingId: Int) {
        // The return exits the whole function, not just the lambda, so iteration stops right after
        // the removal. Only the first matching id is removed, and an unknown id changes nothing.
        dataSet.forEachIndexed { index, i ->
            if (i is Coworking && i.id == coworkingId) {
                dataSet.removeAt(index)
                notifyItemRemoved(index)
                return
            }
        }
    }

    interface Callback {
        abstract fun onScrolledToBottom()
        abstract fun onCoworkingClicked(coworking: Coworking)
    }
}
