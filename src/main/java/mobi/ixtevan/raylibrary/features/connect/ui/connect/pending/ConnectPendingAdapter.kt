/*
 * Feeds a paged list of pending connection requests into a RecyclerView, where any item that is
 * not a ChatConnection is drawn as a loading row. Binding that loading row asks the callback for
 * the next page. The approve and ignore buttons of each request row pass its userId back through
 * the same callback, and deleteConnectionFromList later removes that row by userId.
 */
package mobi.ixtevan.raylibrary.features.connect.ui.connect.pending

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemPendingConnectRequestBinding
import mobi.ixtevan.raylibrary.features.connect.model.ChatConnection

class ConnectPendingAdapter(
    private val callback: Callback
) : PaginationAdapter() {

    override fun getItemViewType(position: Int): Int {
        // The type is chosen per item: a ChatConnection gives typeConnectUser, and anything else,
        // such as the loader placeholder, gives typeLoader.
        return when (dataSet[position]) {
            is ChatConnection -> typeConnectUser
            else -> typeLoader
        }
    }

    private val typeLoader = 1
    private val typeConnectUser = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than typeLoader falls through to a request row.
        return if (viewType == typeLoader) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            ListLoaderViewHolder(view)
        } else {
            val binding = ItemPendingConnectRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ConnectViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ListLoaderViewHolder) {
            // This fires every time the loader row is bound, so bringing it into view again asks
            // for another page.
            callback.onScrolledToBottom()
        } else if (viewHolder is ConnectViewHolder) {

            val context = viewHolder.binding.root.context
            val connection = dataSet[position] as ChatConnection

            with(viewHolder.binding) {
                usernameText.text = connection.displayName
                connectRequestImage.setImageUrl(connection.image, R.drawable.profile_placeholder_big)

                // Listeners are set again on each bind, so a recycled holder acts on its current
                // connection and not on the one it showed before.
                approveCard.setOnClickListener {
                    callback.approveConnection(connection.userId)
                }

                ignoreCard.setOnClickListener {
                    callback.ignoreConnection(connection.userId)
                }
            }
        }
    }

    class ConnectViewHolder(val binding: ItemPendingConnectRequestBinding) : RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun approveConnection(userId: Int)
        fun ignoreConnection(userId: Int)
        fun onScrolledToBottom()
    }

    /**
     * Removes only the first ChatConnection with this userId and does nothing if none matches; for
     * items [A(5), B(7), loader] and userId 7 it removes index 1 and notifies position 1.
     */
    fun deleteConnectionFromList(userId: Int) {
        var index = 0
        for (item in dataSet) {
            if (item is ChatConnection && item.userId == userId) {
                dataSet.removeAt(index)
                notifyItemRemoved(index)
                // Stopping right after the removal keeps the loop's iterator from being advanced
                // over the changed list.
                break
            }
            index ++
        }
    }

}
