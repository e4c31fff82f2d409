/*
 * Renders a paginated list that mixes loading rows, section titles and recents, choosing each
 * row's layout from the runtime type of its entry in dataSet. getItemViewType maps the entry to a
 * view type, onCreateViewHolder inflates the matching holder, and onBindViewHolder dispatches on
 * the holder class. Clicks and reaching the loader row are reported through Callback.
 */
package mobi.ixtevan.raylibrary.features.recents.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderItem
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemRecentBinding
import mobi.ixtevan.raylibrary.databinding.ItemRecentsSectionTitleBinding
import mobi.ixtevan.raylibrary.features.recents.model.Recent

class SortedRecentsAdapter(private val callback: Callback) : PaginationAdapter() {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; each must stay distinct
     * for the mapping to hold.
     */
    private val typeLoader = 1
    private val typeTitle = 2
    private val typeRecent = 3

    /**
     * Checks ListLoaderItem before String; any other entry falls to typeRecent, so it must be a
     * Recent or the cast in onBindViewHolder fails.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            dataSet[position] is ListLoaderItem -> typeLoader
            dataSet[position] is String -> typeTitle
            else -> typeRecent
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == typeLoader -> ListLoaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false))
            viewType == typeTitle -> RecentsSectionTitleViewHolder(ItemRecentsSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> RecentItemViewHolder(ItemRecentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Binding the loader row means the list has scrolled to its end, so this is the signal
            // to fetch the next page.
            viewHolder is ListLoaderViewHolder -> callback.onScrolledToBottom()
            viewHolder is RecentsSectionTitleViewHolder -> viewHolder.binding.sectionTitle.setText(dataSet[position] as String)
            viewHolder is RecentItemViewHolder -> {
                // Reads the entry at bind time, so the click lambda captures this row's Recent.
                val recent = dataSet[position] as Recent
                viewHolder.binding.recentItemView.setContent(recent, showDateAsDay = true)
                // Replaces any listener left from an earlier bind of this recycled holder.
                viewHolder.binding.recentItemView.setOnClickListener { callback.onRecentClicked(recent) }
            }
        }
    }

    class RecentsSectionTitleViewHolder(val binding: ItemRecentsSectionTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class RecentItemViewHolder(val binding: ItemRecentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the list's owner to react to taps and to request more data.
     */
    interface Callback {
        fun onRecentClicked(recent: Recent)
        fun onScrolledToBottom()
    }
}
