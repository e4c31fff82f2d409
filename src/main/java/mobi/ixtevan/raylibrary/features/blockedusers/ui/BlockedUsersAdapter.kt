package mobi.ixtevan.raylibrary.features.blockedusers.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemBlockedUserBinding
import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockedUserWrapper

/**
 * Paged RecyclerView adapter that shows each BlockedUserWrapper in dataSet as a name row and any
 * other entry as a loader row. Binding a loader row is taken to mean the list end was reached and
 * is reported to the callback so that the next page can be requested. Tapping a name row passes
 * that user to the callback. removeUser drops the matching row once the fragment is told an id was
 * unblocked.
 */
class BlockedUsersAdapter(private val callback: Callback): PaginationAdapter() {

    companion object {
        private const val TYPE_LOADER = 1
        private const val TYPE_BLOCKED_USER = 2
    }

    /**
     * Any entry that is not a BlockedUserWrapper counts as the loader placeholder, so these two
     * view types cover every item.
     */
    override fun getItemViewType(position: Int): Int = if (dataSet[position] is BlockedUserWrapper) TYPE_BLOCKED_USER else TYPE_LOADER


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {



        return if (viewType == TYPE_LOADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_loader, parent, false)
            ListLoaderViewHolder(view)
        } else {
            val binding: ItemBlockedUserBinding = ItemBlockedUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BlockedUserViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A loader row that is rebound, for instance after scrolling away and back, reports the
        // bottom again.
        when (viewHolder) {
            is ListLoaderViewHolder -> callback.onScrolledToBottom()
            is BlockedUserViewHolder -> {
                val user = dataSet[position] as BlockedUserWrapper
                viewHolder.binding.userName.text = user.displayName

                viewHolder.binding.root.setOnClickListener {
                    callback.unblockUser(user)
                }
            }
        }
    }

    /**
     * Matches on blockedUserId, not the wrapper's id, and removes only the first match. Returning
     * right after removeAt stops the loop from going on over the shortened list.
     */
    fun removeUser(userId: Int) {
        dataSet.forEachIndexed { index, obj ->
            if (obj is BlockedUserWrapper && obj.blockedUserId == userId) {
                dataSet.removeAt(index)
                notifyItemRemoved(index)
                return
            }
        }
    }

    class BlockedUserViewHolder(val binding: ItemBlockedUserBinding): RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun onScrolledToBottom()
        fun unblockUser(blockedUser: BlockedUserWrapper)
    }
}
