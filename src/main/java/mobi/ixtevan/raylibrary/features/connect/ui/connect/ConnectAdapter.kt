/*
 * Shows a paged list of chat connections, plus a loader row, and turns taps on rows into calls on
 * a Callback. Items in dataSet that are ChatConnection get the connection layout. Any other item
 * gets the loader layout, and binding that row asks the callback for the next page. Removal takes
 * two steps: the confirm dialog calls callback.removeConnection, and the list only shrinks when
 * deleteConnectionFromList is called later.
 */
package mobi.ixtevan.raylibrary.features.connect.ui.connect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.RayProfileActivity
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.ProfileViewMode
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItChatConnectionBinding
import mobi.ixtevan.raylibrary.features.connect.model.ChatConnection
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment
import mobi.ixtevan.raylibrary.utils.DialogUtils

class ConnectAdapter(private val callback: Callback) : PaginationAdapter() {
    /**
     * View type ids used only inside this adapter; they only need to differ from each other.
     */
    private val typeLoader = 1
    private val typeConnectUser = 2

    /**
     * The type is picked by the item's class alone, so every entry that is not a ChatConnection is
     * drawn as a loader row.
     */
    override fun getItemViewType(position: Int) =
        if (dataSet[position] is ChatConnection) typeConnectUser else typeLoader

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == typeLoader) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            ListLoaderViewHolder(view)
        } else {
            val binding = ItChatConnectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ConnectViewHolder(binding)
        }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // Binding the loader row signals that the list was scrolled to its end. This fires every
        // time that row is bound, so the callback can be asked more than once for the same page.
        return when (viewHolder) {
            is ListLoaderViewHolder -> callback.onScrolledToBottom()
            is ConnectViewHolder -> {
                // The row view's context is used, so the dialog and the profile screens start from
                // the hosting screen.
                val context = viewHolder.binding.root.context
                val connection = dataSet[position] as ChatConnection
                with(viewHolder.binding) {
                    usernameText.text = connection.displayName
                    userImage.setImageUrl(connection.image, R.drawable.profile_placeholder_big)
                    // Listeners are replaced on every bind, so a recycled holder always acts on
                    // the connection it currently shows.
                    removeText.setOnClickListener {
                        showConfirmRemoveConnection(
                            context,
                            connection.userId,
                            connection.chatUser.jid,
                            connection.displayName
                        )
                    }
                    root.setOnClickListener {
                        // A missing image is passed as an empty string because openProfile takes a
                        // non-null String.
                        openProfile(context, connection.userId.toString(), connection.displayName, connection.image ?: "")
                    }
                }
            }
            else -> {}
        }


    }

    private fun openProfile(context: Context, userId: String, username: String, imageUrl: String) {
        // The configured profile mode picks the destination; in any other mode a row tap does
        // nothing.
        when (AppConfig.profileViewMode) {
            ProfileViewMode.FEED_POSTS -> FragmentContainerActivity.openFragment(context,UserPostsFragment.newInstance(userId, username, imageUrl))
            // The contact is looked up in ContactsStore by the same string id that the row passed
            // in.
            ProfileViewMode.PROFILE_FIELDS -> RayProfileActivity.openUserProfile(context, ContactsStore.getInstance().getContactByUID(userId))
            else -> {}
        }
    }

    private fun showConfirmRemoveConnection(context: Context, userId: Int?, userJid: String, username: String) {
        // With a null userId no dialog is shown, and the remove tap has no effect.
        userId?.let {
            // Only the positive button acts, by handing id and jid to the callback; cancel passes
            // a null action and just closes the dialog.
            DialogUtils.showConfirmationWithNegativeBtnDialog(
                context,
                context.getString(R.string.remove_v1, username),
                context.getString(R.string.connect__remove_con_desc, username),
                context.getString(R.string.remove),
                { callback.removeConnection(userId, userJid) },
                context.getString(R.string.cancel),
                null,
            )
        }
    }

    /**
     * Removes the first ChatConnection with this userId and notifies the RecyclerView at its
     * index; if nothing matches, the list is left as it was.
     */
    fun deleteConnectionFromList(userId: Int) {
        dataSet.forEachIndexed { index, item ->
            if (item is ChatConnection && item.userId == userId) {
                dataSet.removeAt(index)
                notifyItemRemoved(index)
                // This returns from the whole function, so iteration never goes on over the
                // shortened list. For example, [A(5), B(7), loader] with id 7 removes index 1 and
                // leaves [A, loader].
                return
            }
        }
    }

    class ConnectViewHolder(val binding: ItChatConnectionBinding) : RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun removeConnection(userId: Int, userJid: String)
        fun onScrolledToBottom()
    }

}
