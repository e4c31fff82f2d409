/*
 * Shows a paged list of users who liked a feed item, with user rows and a loader row for any other
 * element. getItemViewType picks the row type from the class of each element in the inherited
 * dataSet, and onCreateViewHolder inflates the matching holder. onBindViewHolder then either fills
 * a user row or, for the loader, asks the Callback for more.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemContactsListBinding
import mobi.ixtevan.raylibrary.features.recents.model.FeedLike

class FeedLikesAdapter(private val callback: Callback) : PaginationAdapter() {

    private val typeLoader = 1
    private val typeFeedLike = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than typeLoader is treated as a user row, so the two ids must stay
        // distinct.
        return if (viewType == typeLoader) ListLoaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false))
        else UserItemViewHolder(ItemContactsListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            // The loader row becoming visible means the end of the list was reached
            is ListLoaderViewHolder -> callback.onScrolledToBottom()
            is UserItemViewHolder -> {
                // The cast holds because this position reported the FeedLike type, which is what
                // produced a UserItemViewHolder; a non-FeedLike element here would throw
                // ClassCastException.
                val user = (dataSet[position] as FeedLike)
                with(holder.binding) {
                    participantName.setText(user.userFullName)
                    participantImage.setImageUrl(user.userImage, R.drawable.small_profile_placeholder)
                    // The row reuses the contacts-list layout, so its extra markers are hidden on
                    // every bind.
                    textViewAdmin.visibility = View.GONE
                    header.visibility = View.GONE
                    textViewCheckedIn.visibility = View.GONE
                    imageViewBlueDot.visibility = View.GONE
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a FeedLike, null included, is drawn as the loader row.
        return if (dataSet[position] is FeedLike) typeFeedLike else typeLoader
    }


    class UserItemViewHolder(binding: ItemContactsListBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding = binding
    }

    interface Callback {
        fun onScrolledToBottom()
    }
}
