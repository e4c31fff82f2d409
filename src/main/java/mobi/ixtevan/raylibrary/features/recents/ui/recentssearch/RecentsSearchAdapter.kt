/*
 * Shows search results that may be hashtags with post counts, user profiles or saved SearchItem
 * entries, all drawn with one row layout, plus a loading row for any other item. At bind time each
 * result is turned into a SearchItem, and its type decides how the row is filled and what a tap
 * does. A tap on an account opens that user's posts or profile, and a tap on a hashtag opens the
 * feed filtered by that tag. Either tap then records the item in the stored recent-search list.
 * Binding the loading row asks the callback for the next page.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.RayProfileActivity
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.ProfileViewMode
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItRecentsSearchBinding
import mobi.ixtevan.raylibrary.features.profile.model.UserProfile
import mobi.ixtevan.raylibrary.features.recents.model.SearchItem
import mobi.ixtevan.raylibrary.features.recents.model.TagFeedSearch
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setInvisible
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class RecentsSearchAdapter(private val callback: Callback) : PaginationAdapter() {
    private val currentUser = S.prefs.userProfile

    private val typeLoader = 1
    private val searchItem = 2

    override fun getItemViewType(position: Int): Int {
        // All three result classes share one row type, so any item that is none of them is treated
        // as the loading row.
        return if (dataSet[position] is TagFeedSearch) searchItem
        else if (dataSet[position] is UserProfile) searchItem
        else if (dataSet[position] is SearchItem) searchItem
        else typeLoader
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeLoader) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_loader, parent, false)
            ListLoaderViewHolder(view)
        } else {
            val binding =
                ItRecentsSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SearchItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ListLoaderViewHolder) {
            // More data is requested whenever the loader row is bound, which happens as it is
            // about to be shown.
            callback.onScrolledToBottom()
        } else if (viewHolder is SearchItemViewHolder) {
            val context = viewHolder.binding.root.context

            // For hashtags, info holds the post count as text, so a count of 12 becomes "12". For
            // profiles, info holds the user id as text and image holds the profile picture.
            val item: SearchItem =
                if (dataSet[position] is TagFeedSearch) (dataSet[position] as TagFeedSearch).let {
                    SearchItem(
                        it.tag,
                        "",
                        it.count.toString(),
                        SearchQueryType.HASHTAG
                    )
                } else if (dataSet[position] is UserProfile)
                    (dataSet[position] as UserProfile).let {
                        SearchItem(
                            it.displayName,
                            it.image,
                            it.userId.toString(),
                            SearchQueryType.ACCOUNT
                        )
                    }
                else
                    dataSet[position] as SearchItem

            with(viewHolder.binding) {
                when (item.type) {
                    // Each branch sets the visibility of all three views because holders are
                    // reused and may still show another type's layout.
                    SearchQueryType.ACCOUNT -> {
                        searchImage.setImageUrl(item.image, R.drawable.small_profile_placeholder)
                        searchItemTitleText.text = item.displayText
                        searchImage.setVisible()
                        hashtagText.setGone()
                        hashtagImage.setGone()
                        root.setOnClickListener {
                            openProfile(
                                context,
                                item.info ?: "",
                                item.displayText,
                                item.image ?: ""
                            )
                            saveToRecentItemsList(item)

                        }
                    }
                    SearchQueryType.HASHTAG -> {
                        searchItemTitleText.text = item.displayText
                        // The plural quantity is info parsed as a number, falling back to 0 when
                        // info is missing or not numeric, while the printed argument is the raw
                        // info text. For example, info "12" picks the plural form for 12.
                        hashtagText.text = context.resources.getQuantityString(R.plurals.posts_count, item.info?.toIntOrNull() ?: 0, item.info)
                        hashtagText.setVisible()
                        hashtagImage.setVisible()
                        searchImage.setInvisible()

                        root.setOnClickListener {
                            FragmentContainerActivity.openFragment(
                                context,
                                RecentsFragment.openFeedModeWithSearchQuery(
                                    item.displayText
                                )
                            )
                            saveToRecentItemsList(item)
                        }
                    }
                    else -> Unit
                }
            }

        }
    }

    // Keeps the recent search list short by dropping the oldest entry once five are stored
    private fun saveToRecentItemsList(searchItem: SearchItem) {
        // The whole list is read, changed and written back on every tap. With five stored entries
        // a, b, c, d, e, saving f leaves b, c, d, e, f. Entries are not checked for duplicates,
        // and a list already longer than five loses only one entry per save.
        val itemList = S.prefs.getFeedSearchItems()
        if (itemList.isNotEmpty() && itemList.size >= 5) {
            itemList.removeAt(0)
            itemList.add(searchItem)
        } else {
            itemList.add(searchItem)
        }
        S.prefs.setFeedSearchItems(itemList)
    }

    private fun openProfile(context: Context, userId: String, username: String, imageUrl: String) {
        // Any other profile view mode opens nothing, although the tap still saves the item to
        // recents.
        when (AppConfig.profileViewMode) {
            ProfileViewMode.FEED_POSTS -> {
                // The comparison is on text because userId came from SearchItem.info. A current
                // user with id 42 and info "42" opens the user's own posts mode.
                if (userId == currentUser.id.toString()) {
                    FragmentContainerActivity.openFragment(
                        context,
                        RecentsFragment.openMyPostsMode()
                    )
                } else {
                    FragmentContainerActivity.openFragment(
                        context,
                        UserPostsFragment.newInstance(
                            userId,
                            username,
                            imageUrl
                        )
                    )
                }
            }
            ProfileViewMode.PROFILE_FIELDS -> {
                // Looks up the contact by the same user id text through the shared ContactsStore
                // instance.
                RayProfileActivity.openUserProfile(
                    context,
                    ContactsStore.getInstance().getContactByUID(userId)
                )
            }
            else -> Unit
        }
    }

    class SearchItemViewHolder(val binding: ItRecentsSearchBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun onScrolledToBottom()
        fun removeConnection(userId: Int, userJid: String)
    }
}
