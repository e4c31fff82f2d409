/*
 * Shows a paginated list of Followership rows and loader rows in a RecyclerView, with the
 * PaginationAdapter's dataSet as its single backing list. The isFolloweeMode flag sets each row's
 * action button. In that mode the button offers removal; otherwise it reads as following and
 * offers unfollow. Either action sits behind a confirmation dialog that reports back to the
 * FollowershipContract.View. Tapping a row opens the user's profile in the way
 * AppConfig.profileViewMode selects. deleteFollowershipFromList drops a row by user id and reports
 * the empty state once dataSet has no items left.
 */
package mobi.ixtevan.raylibrary.features.followership.ui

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
import mobi.ixtevan.raylibrary.databinding.ViewFollowershipBinding
import mobi.ixtevan.raylibrary.features.followership.model.Followership
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment
import mobi.ixtevan.raylibrary.utils.DialogUtils

/**
 * Row type constants, returned by getItemViewType and switched on in onCreateViewHolder.
 */
private const val ITEM_VIEW_TYPE_FOLLOWERSHIP = 0
private const val ITEM_VIEW_TYPE_LOADER = 1

internal class FollowershipAdapter(
    private val apiView: FollowershipContract.View
) : PaginationAdapter() {

    /**
     * Read only while binding, so it decides the button text and action of each row bound
     * afterwards.
     */
    private var isFolloweeMode = false

    /**
     * Any item that is not a Followership, such as a loader placeholder, gets the loader type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataSet[position]) {
            is Followership -> ITEM_VIEW_TYPE_FOLLOWERSHIP
            else -> ITEM_VIEW_TYPE_LOADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_VIEW_TYPE_FOLLOWERSHIP) {
            val binding =
                ViewFollowershipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FollowershipItemViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            ListLoaderViewHolder(view)
        }
    }

    /**
     * Loader holders match no branch, so nothing is bound to them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FollowershipItemViewHolder -> {
                val context: Context = holder.binding.root.context

                // The cast holds because only Followership items produce this holder type through
                // getItemViewType.
                val data = dataSet[position] as Followership
                val userId = data.userId
                val userImage = data.image
                val userDisplayName = data.displayName

                holder.binding.apply {
                    followershipStateText.apply {
                        // The click listener captures this row's userId and name at bind time, so
                        // a recycled view is reset on its next bind.
                        if (isFolloweeMode) {
                            setText(R.string.remove)
                            setOnClickListener {
                                showConfirmRemoveFollowerDialog(
                                    context = context,
                                    userId = userId,
                                    username = userDisplayName
                                )
                            }
                        } else {
                            setText(R.string.following)
                            setOnClickListener {
                                showConfirmUnfollowUserDialog(
                                    context = context,
                                    userId = userId,
                                    username = userDisplayName
                                )
                            }
                        }
                    }

                    usernameText.text = userDisplayName
                    this.userImage.setImageUrl(userImage, R.drawable.small_profile_placeholder)
                    // The nullable values are turned into strings here because openProfile takes
                    // non-null strings.
                    root.setOnClickListener {
                        openProfile(
                            context = context,
                            userId = userId.toString(),
                            username = userDisplayName.toString(),
                            imageUrl = userImage.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * A null userId shows no dialog, so the tap does nothing; on confirm, the captured id goes to
     * apiView.onRemoveFollowee, and cancel does nothing.
     */
    private fun showConfirmRemoveFollowerDialog(
        context: Context,
        userId: Int?,
        username: String?
    ) {
        userId?.let {
            DialogUtils.showConfirmationWithNegativeBtnDialog(
                context,
                context.getString(R.string.remove_v1, username),
                context.getString(R.string.remove_followee_desc, username),
                context.getString(R.string.remove),
                { apiView.onRemoveFollowee(it) },
                context.getString(R.string.cancel),
                null
            )
        }
    }

    /**
     * Same pattern as the remove dialog, but the confirm button calls apiView.onUnfollow with the
     * id.
     */
    private fun showConfirmUnfollowUserDialog(
        context: Context,
        userId: Int?,
        username: String?
    ) {
        userId?.let {
            DialogUtils.showConfirmationWithNegativeBtnDialog(
                context,
                context.getString(R.string.unfollow_name, username),
                context.getString(R.string.unfollow_name_desc, username),
                context.getString(R.string.unfollow),
                { apiView.onUnfollow(it) },
                context.getString(R.string.cancel),
                null
            )
        }
    }

    /**
     * Nothing here calls notify methods, so rows that are already bound keep their old button
     * until they are bound again.
     */
    fun setFolloweeMode(isFolloweeMode: Boolean) {
        this.isFolloweeMode = isFolloweeMode
    }

    class FollowershipItemViewHolder(
        val binding: ViewFollowershipBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private fun openProfile(context: Context, userId: String, username: String, imageUrl: String) {
        /**
         * Every ProfileViewMode branch is handled, so adding a new mode makes this when fail to
         * compile until it is handled.
         */
        when (AppConfig.profileViewMode) {
            ProfileViewMode.FEED_POSTS -> {
                FragmentContainerActivity.openFragment(
                    context,
                    UserPostsFragment.newInstance(
                        userId,
                        username,
                        imageUrl
                    )
                )
            }
            ProfileViewMode.PROFILE_FIELDS -> {
                // The string userId is used to look up a contact in ContactsStore, and that
                // contact is passed to the profile screen.
                RayProfileActivity.openUserProfile(
                    context,
                    ContactsStore.getInstance().getContactByUID(userId)
                )
            }
            // Profiles are not opened at all in this mode.
            ProfileViewMode.NOT_ALLOWED -> Unit
        }
    }

    /**
     * The parameter is compared with each item's userId, not with a followership record id.
     */
    fun deleteFollowershipFromList(followershipId: Int) {
        for ((index, item) in dataSet.withIndex()) {
            if (item is Followership
                && item.userId == followershipId
            ) {
                // Removing by index and then breaking at once stops the loop from going on over a
                // list that has just shifted; only the first match is removed.
                dataSet.removeAt(index)
                notifyItemRemoved(index)
                break
            }
        }
        // Runs even when no row matched, so an already empty list reports the empty state again,
        // while a loader item left in dataSet stops it.
        if (dataSet.isEmpty()) {
            apiView.emptyFollowershipState()
        }
    }
}
