/*
 * Backs the recents feed list from the inherited dataSet: each Feed item becomes a regular or
 * podcast post row, and any other item becomes a loading row. Binding passes the post, the
 * callback, the view, the two post-mode flags and a user profile read once at construction into
 * the row's view. The helper methods edit dataSet in place and send the matching item
 * notification, so only the affected rows redraw.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.customviews.podcast.PodcastView
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.databinding.ItemRecentFeedBinding
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView
import mobi.ixtevan.raylibrary.utils.S

class RecentsFeedAdapter(
    private val apiView: BaseApiView,
    private val callback: FeedPostView.CallBack
) : PaginationAdapter() {

    private var isMyPostsMode = false
    private var isOtherPostsMode = false

    /**
     * Only distinctness matters here: onCreateViewHolder treats any view type other than 1 or 2 as
     * a podcast row.
     */
    private val typeLoader = 1
    private val typeFeed = 2
    private val typePodcast = 3

    private val currentUser = S.prefs.userProfile

    override fun getItemViewType(position: Int): Int {
        val item = dataSet[position]
        return if (item is Feed) {
            if (item.isPodcastPost) typePodcast else typeFeed
        } else {
            typeLoader
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeLoader) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_loader, parent, false)
            ListLoaderViewHolder(view)
        } else if (viewType == typeFeed) {
            val binding =
                ItemRecentFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FeedItemViewHolder(binding)
        } else {
            PodcastViewHolder(PodcastView(parent.context))
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is FeedItemViewHolder) {
            // The cast holds because this holder type is only created for positions whose item is
            // a Feed.
            val feed = dataSet[position] as Feed
            viewHolder.binding.feedPostView.setContent(
                apiView,
                feed,
                callback,
                currentUser,
                isMyPostsMode,
                isOtherPostsMode,
                false,
                false,
                true
            )
        } else if (viewHolder is PodcastViewHolder) {
            val feed = dataSet[position] as Feed
            viewHolder.podcastView.setFeed(apiView, feed, callback, currentUser)
        }

    }

    fun isListEmpty() = dataSet.isEmpty()

    fun addFeedToList(feed: Feed) {
        dataSet.add(0, feed)
        notifyItemInserted(0)
    }

    fun updateFeed(updatedFeed: Feed) {
        // The return inside this inline lambda leaves the whole method, so only the first post
        // with a matching id is replaced.
        dataSet.forEachIndexed { index, item ->
            if (item is Feed && item.id == updatedFeed.id) {
                dataSet[index] = updatedFeed
                notifyItemChanged(index)
                return
            }
        }
    }

    fun updateAllFeeds(updatedFeed: Feed) {
        // Matching posts are changed in place rather than replaced. Every post by the same author
        // is refreshed, so three posts by user 7 produce three item-change notifications.
        dataSet.forEachIndexed { index, item ->
            if (item is Feed) {
                if (item.userId == updatedFeed.userId) {
                    item.postedBy.feedFollow = updatedFeed.postedBy.feedFollow
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun deleteFeedFromList(deletedFeedId: Int) {
        // Returning right after removeAt ends the walk before it reaches the indices that the
        // removal shifted.
        dataSet.forEachIndexed { index, item ->
            if (item is Feed && item.id == deletedFeedId) {
                dataSet.removeAt(index)
                notifyItemRemoved(index)
                return
            }
        }
    }

    /**
     * The flag is set without any notification, so rows already on screen keep the old value until
     * they are bound again.
     */
    fun setIsMyPostsMode(isMyPostsMode: Boolean) {
        this.isMyPostsMode = isMyPostsMode
    }

    fun setIsOtherPostsMode(isOtherPostsMode: Boolean) {
        this.isOtherPostsMode = isOtherPostsMode
    }

    class FeedItemViewHolder(val binding: ItemRecentFeedBinding) :
        RecyclerView.ViewHolder(binding.root)

    class PodcastViewHolder(val podcastView: PodcastView) : RecyclerView.ViewHolder(podcastView)
}
