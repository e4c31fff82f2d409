/*
 * Shows one user's profile header above that user's posts, reusing the inherited recents feed with
 * user-posts mode switched on. newInstance packs the user id, name and image into arguments, and
 * onCreate reads them back. getUserId gives the parent that id as an Int. When the presenter
 * delivers a UserProfile through setUserInfo, the profile is stored, the follow, subscribe,
 * connect and blocked views are set, the loader is swapped for the content, and the block or
 * unblock menu is rebuilt. The click handlers read the stored profile, so they depend on
 * setUserInfo having run first.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.userposts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.ImageZoomInOutActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler
import mobi.ixtevan.raylibrary.common.model.FollowState
import mobi.ixtevan.raylibrary.features.connect.model.ChatConnectionState
import mobi.ixtevan.raylibrary.features.profile.model.UserProfile
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment
import mobi.ixtevan.raylibrary.section.chats.ChatActivity
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.PostsEvents
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setInvisible
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

class UserPostsFragment: RecentsFragment(), PopupMenu.OnMenuItemClickListener {

    private var userId: String = ""
    private var userFullName: String = ""
    private var userImage: String = ""
    /**
     * Assigned only in setUserInfo. Reading it before then throws
     * UninitializedPropertyAccessException, and every click handler and setPostActions reads it.
     */
    private lateinit var userProfile: UserProfile

    /**
     * These keys must equal the literal strings used in newInstance. The companion cannot reach
     * these instance properties, so it repeats the strings.
     */
    private val ARG_USER_ID = "ARG_USER_ID"
    private val ARG_USER_FULL_NAME = "ARG_USER_FULL_NAME"
    private val ARG_USER_IMAGE = "ARG_USER_IMAGE"

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(R.string.profile, RayToolbar.Type.MAIN, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Check if we have arguments
        if(arguments != null){
            // getString with a default returns "" when a key is absent, so the non-null assertions
            // hold whenever arguments exist.
            userId = arguments?.getString(ARG_USER_ID,"")!!
            userFullName = arguments?.getString(ARG_USER_FULL_NAME,"")!!
            userImage = arguments?.getString(ARG_USER_IMAGE,"")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both flags are set before delegating to the parent, so user-posts mode is already on
        // when the inherited view is created.
        isUserPostsMode = true
        feedAdapter.setIsOtherPostsMode(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loader stays up and the posts container stays hidden until setUserInfo reverses
        // both.
        binding.userInfoLoader.setVisible()
        binding.userPostsContainer.setGone()
        binding.connectCard.setOnClickListener {
            // In simple-chat mode the tap depends on the connection state. NONE, IGNORED or no
            // data sends a connect request, CONNECTED opens the chat, and PENDING or CANCELLED
            // does nothing. Otherwise every tap opens the chat.
            if (AppConfig.isSimpleChat) {
                when (userProfile.getFeedConnectionData()?.feedConnectionState) {
                    ChatConnectionState.NONE, ChatConnectionState.IGNORED, null -> presenter.onConnectUser(userProfile)
                    ChatConnectionState.PENDING -> {}
                    ChatConnectionState.CONNECTED -> openChatScreen()
                    ChatConnectionState.CANCELLED -> {}
                    else -> {}
                }
            } else {
                openChatScreen()
            }
        }
        binding.followCard.setOnClickListener {
            // Disabled until the next setUserInfo re-enables the follow views, which blocks
            // repeated requests from quick taps.
            it.isEnabled = false
            presenter.onFollowUser(userProfile)
        }
        binding.followingText.setOnClickListener {
            it.isEnabled = false
            presenter.onFollowUser(userProfile)
        }
        binding.subscribedImg.setOnClickListener {
            // The icons swap before the presenter call. Both icons call the same
            // onSubscribeToUser, so the presenter receives a toggle rather than a target state.
            binding.subscribedImg.setGone()
            binding.subscribeImg.setVisible()
            presenter.onSubscribeToUser(userProfile)
        }
        binding.subscribeImg.setOnClickListener {
            binding.subscribedImg.setVisible()
            binding.subscribeImg.setGone()
            presenter.onSubscribeToUser(userProfile)
        }


        //BUS
        disposable.add(
            PostsEvents.onUserBlocked.subscribe {
                // When a user is blocked anywhere, the screen is reloaded through the presenter's
                // start path.
                presenter.onViewStarted()
            }
        )
    }

    private fun openChatScreen() {
        // Nothing is launched when the profile has no chat user or jid.
        userProfile.chatUser?.jid?.let {
            val intent = Intent(requireContext(), ChatActivity::class.java)
            intent.putExtra("participant", userProfile.chatUser?.jid)
            intent.putExtra("domain_id", DomainManager.getActiveDomainId())
            intent.putExtra("nickname", userProfile.displayName)
            intent.putExtra("avatarurl", userProfile.image)
            requireContext().startActivity(intent)
        }
    }

    override fun getUserId(): Int {
        // A non-numeric or empty id, such as the "" default, throws NumberFormatException here.
        return userId.toInt()
    }

    override fun setUserInfo(userInfo: UserProfile) {
        userProfile = userInfo

        binding.usernamePostText.text = userInfo.displayName
        binding.usernamePostImage.setImageUrl(userInfo.image, R.drawable.profile_placeholder_big)

        // Zoom is attached only when an image exists. A blank image leaves the placeholder with no
        // zoom action.
        if (!userInfo.image.isNullOrBlank()) {
            binding.usernamePostImage.setOnClickListener {
                ImageZoomInOutActivity.openImage(context, userInfo.displayName, userInfo.image)
            }
        }

        when {
            // A profile blocked by the current user hides every action and shows only the blocked
            // label. followingText becomes invisible rather than gone, so it still takes up its
            // layout space.
            userInfo.ownerBlockedByCurrentUser != null -> {
                binding.followCard.setGone()
                binding.followingText.setInvisible()
                binding.subscribedImg.setGone()
                binding.subscribeImg.setGone()
                binding.connectCard.setGone()
                binding.blockedText.setVisible()
            }
            else -> {
                binding.blockedText.setGone()

                // For a followed user the follow card gives way to the following label, and
                // exactly one subscribe icon is shown. isSubscribed == 1 shows the subscribed
                // icon, and any other value shows the subscribe icon. For a user not followed,
                // both subscribe icons are hidden.
                if (userInfo.feedFollowingUser?.followState == FollowState.FOLLOWED.value) {
                    binding.followCard.setInvisible()
                    binding.followCard.isEnabled = false
                    binding.followingText.isEnabled = true
                    binding.followingText.setVisible()
                    if (userInfo.feedFollowingUser!!.isSubscribed == 1) {
                        binding.subscribedImg.setVisible()
                        binding.subscribeImg.setGone()
                    } else {
                        binding.subscribedImg.setGone()
                        binding.subscribeImg.setVisible()
                    }
                } else {
                    binding.followCard.isEnabled = true
                    binding.followCard.setVisible()
                    binding.followingText.setInvisible()
                    binding.subscribedImg.setGone()
                    binding.subscribeImg.setGone()
                }
                // CANCELLED and unlisted states leave the connect views exactly as they already
                // were. PENDING shows a disabled card, CONNECTED shows an enabled Message button,
                // and NONE, IGNORED or no data shows the card enabled with its existing text.
                if (AppConfig.isSimpleChat) {
                    when (userInfo.getFeedConnectionData()?.feedConnectionState) {
                        ChatConnectionState.PENDING -> {
                            binding.connectCard.isEnabled = false
                            binding.connectText.text = getText(R.string.pending)
                            binding.connectText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                            binding.connectCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                            binding.connectLockedIcon.visibility = View.GONE
                            binding.connectCard.setVisible()
                        }
                        ChatConnectionState.CANCELLED -> {}
                        ChatConnectionState.CONNECTED -> {
                            binding.connectCard.isEnabled = true
                            binding.connectText.text = getText(R.string.message)
                            binding.connectText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_app))
                            binding.connectCardLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.transparent)
                            binding.connectLockedIcon.visibility = View.GONE
                            binding.connectCard.setVisible()
                        }
                        ChatConnectionState.NONE, ChatConnectionState.IGNORED, null -> {
                            binding.connectCard.isEnabled = true
                            binding.connectCard.setVisible()
                        }
                        else -> {}
                    }
                } else {
                    // Without simple chat, the Message button appears only when the chats tab
                    // feature is enabled. Otherwise the connect card keeps its current visibility.
                    if (BottomTabsHandler.get().hasFeature("chats")) {
                        binding.connectCard.isEnabled = true
                        binding.connectText.text = getText(R.string.message)
                        binding.connectText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_app))
                        binding.connectCardLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.transparent)
                        binding.connectLockedIcon.visibility = View.GONE
                        binding.connectCard.setVisible()
                    }
                }
            }
        }

        // The content is revealed only after all header views have been configured.
        binding.userInfoLoader.setGone()
        binding.userPostsContainer.setVisible()

        // The popup is rebuilt on every profile update, so its menu matches the current block
        // state.
        setPostActions()
    }

    private fun setPostActions() {
        // A new popup is made on each call, and the click listener is replaced so only the latest
        // popup is shown.
        val popup = PopupMenu(context, binding.userActions)
        if(userProfile.ownerBlockedByCurrentUser != null){
            popup.inflate(R.menu.unblock_menu)
        }else{
            popup.inflate(R.menu.block_menu)
        }
        popup.setOnMenuItemClickListener(this)
        binding.userActions.setOnClickListener {
            popup.show()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Each menu item opens a confirmation dialog, and the presenter is called only from the
        // positive button. Returning true marks the item as handled, and returning false passes
        // unknown ids on.
        return when (item.itemId) {
            R.id.block_menu_item -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(
                    requireContext(),
                    "",
                    requireContext().getString(R.string.feed__block_user_message),
                    requireContext().getString(R.string.block),
                    {
                        // Uses the id inside the loaded profile, not the userId argument of this
                        // fragment.
                        presenter.blockUser(userProfile.userId)
                    },
                    requireContext().getString(R.string.cancel),
                    null
                )
                true
            }
            R.id.unblock_menu_item -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(
                    requireContext(),
                    "",
                    requireContext().getString(R.string.unblock_user),
                    requireContext().getString(R.string.unblock),
                    {
                        presenter.unblockUser(userProfile.userId)
                    },
                    requireContext().getString(R.string.cancel),
                    null
                )
                true
            }
            else -> false
        }
    }

    override fun getGAName(): String {
        return "User Profile Screen"
    }

    companion object {
        /**
         * A null image is stored as "", which keeps the non-null reads in onCreate valid.
         */
        fun newInstance(userId: String, userFullName: String, userImage:String?): UserPostsFragment {
            val bundle = Bundle()
            bundle.putString("ARG_USER_ID", userId)
            bundle.putString("ARG_USER_FULL_NAME", userFullName)
            bundle.putString("ARG_USER_IMAGE", userImage ?: "")
            val fragment = UserPostsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
