/*
 * Renders one comment row. The binding is inflated once at construction, then setContent fills it:
 * it stores the comment, callback and current user and runs the helpers for the date, action menu,
 * body and audio. setContent must run before any click is handled, because the lateinit fields
 * read by the menu and profile handlers are set only there. Menu choices reach onMenuItemClick,
 * which forwards them to Callback; block and moderator delete first pass through a confirmation
 * dialog. The comment's depth sets both the indentation and the colored tag.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.customviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.RayProfileActivity
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.ProfileViewMode
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.ViewCommentBinding
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsContract
import mobi.ixtevan.raylibrary.features.comments.utils.CommentsUtils
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.DateTimeHelper
import mobi.ixtevan.raylibrary.utils.DialogUtils

class CommentView : RelativeLayout, PopupMenu.OnMenuItemClickListener {

    private lateinit var binding: ViewCommentBinding
    private lateinit var comment: Comment

    private lateinit var callback: Callback

    /**
     * The current user's id kept as a String so it can be compared directly with comment.userId in
     * setActions and shouldShowDeleteAsModerator.
     */
    private lateinit var currentUserId: String
    private lateinit var currentUser: User
    /**
     * Read by setActions to drop the edit item from the user's own comments, and passed on to the
     * vote view.
     */
    private var isPostLocked = false

    /**
     * Implemented by the host; onBlockUserClicked takes a nullable Int because the id is parsed
     * from comment.userId and is null when that string is not numeric.
     */
    interface Callback {
        fun onDeleteCommentClicked(comment: Comment)
        fun onEditCommentClicked(comment: Comment)
        fun onReportCommentClicked(comment: Comment)
        fun onBlockUserClicked(blockUserId: Int?)
        fun modDeleteComment(comment: Comment)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    /**
     * attachToRoot is true, so the layout's views become children of this RelativeLayout; every
     * constructor calls this, so binding is set before setContent can run.
     */
    private fun init() {
        binding = ViewCommentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setContent(
        presenter: CommentsContract.Presenter,
        comment: Comment,
        callback: Callback,
        currentUser: User,
        isPostLocked: Boolean,
        hideReplyButton: Boolean,
        userCanModeratePost: Boolean,
        isFeedMode: Boolean,
    ) {
        this.comment = comment
        this.callback = callback
        this.currentUser = currentUser
        currentUserId = currentUser.id.toString()
        this.isPostLocked = isPostLocked

        // Falls back to the unknown_user string when postedBy is null; the name stays clickable
        // either way.
        binding.userName.text = if (comment.postedBy != null) comment.postedBy!!.displayName else binding.root.context.getString(R.string.unknown_user)
        binding.userName.setOnClickListener {
            openProfile()
        }

        setPostedAtDate()
        setActions(userCanModeratePost)
        setCommentBody()
        setCommentAudio()

        binding.coloredTag.setBackgroundResource(CommentsUtils.getColorForDepth(comment.depth))

        binding.commentStatus.visibility = if (comment.isEdited) VISIBLE else GONE
        // The last argument is true only in feed mode when the app is not configured for the
        // threaded feed style.
        binding.voteCommentView.setContentForCommentMode(presenter, comment, isPostLocked, hideReplyButton, isFeedMode && !AppConfig.isThreadedFeedStyle())
        binding.voteCommentView.visibility = VISIBLE
        binding.bottomMargin.visibility = GONE

        binding.moderatorBadge.visibility = if (comment.moderatorComment) VISIBLE else GONE
        // Requires layoutParams to already be a non-null RelativeLayout.LayoutParams, otherwise
        // the cast throws.
        val params = binding.root.layoutParams as LayoutParams
        // Raw value with no dp scaling: depth 2 gives a start margin of 84. Reassigning
        // layoutParams below makes the change take effect.
        params.marginStart = comment.depth * 42
        binding.root.layoutParams = params
    }

    private fun setCommentBody() {
        if (comment.isDeleted) {
            // Shows removed when someone other than the author deleted the comment, deleted when
            // the author did or deletedBy is null; e.g. deletedBy "7" with author "7" shows
            // [deleted].
            binding.commentBody.text =
                "[" + context.getString(if (comment.deletedBy != null && comment.deletedBy != comment.postedBy?.userId) R.string.removed else R.string.deleted) + "]"
            binding.commentBody.setTextColor(ContextCompat.getColor(context, R.color.gray))
            binding.commentBody.setTypeface(null, Typeface.ITALIC)
        } else {
            binding.commentBody.text = comment.content
            // Color and typeface are reset explicitly, so if setContent runs again the gray italic
            // style from a deleted comment does not persist.
            binding.commentBody.setTextColor(ContextCompat.getColor(context, R.color.color_4a4a4a))
            binding.commentBody.setTypeface(null, Typeface.NORMAL)
        }
    }

    private fun setPostedAtDate() {
        // A zero or negative timestamp is treated as missing and hides the date.
        if (comment.createdAt <= 0) {
            binding.postedAtDate.visibility = GONE
        } else {
            binding.postedAtDate.visibility = VISIBLE
            binding.postedAtDate.text =
                DateTimeHelper.getLastActionTimeText(binding.root.context, comment.createdAt)
        }
    }

    private fun setActions(userCanModeratePost: Boolean) {
        // if the comment is deleted, hide the action menu
        if (comment.isDeleted) {
            binding.commentActions.visibility = GONE
            // Returning early leaves no popup or click listener set up for deleted comments.
            return
        } else {
            binding.commentActions.visibility = VISIBLE
        }

        // show edit/report menu based on whether it's the current user's comment
        val popupMenu = PopupMenu(context, binding.commentActions)
        // The user's own comments get actions_menu; everyone else's get report_menu.
        popupMenu.inflate(if (comment.userId == currentUserId) R.menu.actions_menu else R.menu.report_menu)
        if (shouldShowDeleteAsModerator(userCanModeratePost)) {
            // Added at runtime with id DELETE_AS_MOD_MENU_ITEM, which onMenuItemClick matches.
            popupMenu.menu.add(Menu.NONE, DELETE_AS_MOD_MENU_ITEM, Menu.NONE, R.string.delete_as_moderator)
        }

        if (isPostLocked && comment.userId == currentUserId) {
            popupMenu.menu.removeItem(R.id.edit_menu_item) // remove edit option when post is locked for only your own comments
        }

        popupMenu.setOnMenuItemClickListener(this)
        binding.commentActions.setOnClickListener {
            popupMenu.show()
        }
    }

    /**
     * All three must hold; a null moderatorSettings yields false, and a moderator never gets this
     * item on their own comment.
     */
    private fun shouldShowDeleteAsModerator(userCanModeratePost: Boolean): Boolean {
        return userCanModeratePost
            && comment.userId != currentUserId
                && currentUser.moderatorSettings?.canDeleteComments == true
    }

    /**
     * Returns true for every id it handles, false otherwise. For block, a userId such as "abc"
     * reaches the callback as null.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.edit_menu_item -> callback.onEditCommentClicked(comment)
            R.id.report_menu_item -> callback.onReportCommentClicked(comment)
            R.id.delete_menu_item -> callback.onDeleteCommentClicked(comment)
            R.id.block_menu_item -> DialogUtils.showConfirmationWithNegativeBtnDialog(context,
                "",
                context.getString(R.string.feed__block_user_message),
                context.getString(R.string.block),
                { callback.onBlockUserClicked(comment.userId.toIntOrNull()) },
                context.getString(R.string.cancel),
                null
            )
            DELETE_AS_MOD_MENU_ITEM -> DialogUtils.showConfirmationWithNegativeBtnDialog(context,
                "",
                context.getString(R.string.are_you_sure_you_want_to_delete_this_comment),
                context.getString(R.string.delete_as_moderator),
                { callback.modDeleteComment(comment) },
                context.getString(R.string.cancel),
                null
            )
            else -> return false
        }
        return true
    }

    private fun setCommentAudio() {
        // A deleted comment hides the audio even when audio is present.
        if (comment.isDeleted) {
            binding.recordedAudioView.visibility = GONE
        } else if (comment.audio != null) {
            binding.recordedAudioView.visibility = VISIBLE
            binding.recordedAudioView.setupView(comment.audio!!)

            // Hides the delete button of the recorded audio view in this comment display.
            binding.recordedAudioView.hideDeleteButton()
        } else {
            binding.recordedAudioView.visibility = GONE
        }
    }

    private fun openProfile() {
        // Any mode other than these two makes the name click do nothing.
        when (AppConfig.profileViewMode) {
            // Passes the displayed name text, which may be the unknown_user fallback, and an empty
            // string when there is no image.
            ProfileViewMode.FEED_POSTS -> FragmentContainerActivity.openFragment(
                context,
                UserPostsFragment.newInstance(
                    comment.userId,
                    binding.userName.text.toString(),
                    getUserImage() ?: ""
                )
            )
            ProfileViewMode.PROFILE_FIELDS -> RayProfileActivity.openUserProfile(context, ContactsStore.getInstance().getContactByUID(comment.userId))
            else -> {}
        }
    }

    private fun getUserImage(): String? =
        comment.postedBy?.image

    companion object {
        /**
         * Item id for the runtime-added menu entry; it must differ from the ids in the inflated
         * menus so the when branches stay distinct.
         */
        private const val DELETE_AS_MOD_MENU_ITEM = 111
    }
}
