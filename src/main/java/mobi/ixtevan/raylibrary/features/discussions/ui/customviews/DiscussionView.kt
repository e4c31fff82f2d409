/*
 * Renders one discussion card: topic, author, posting date, title, body, audio clip, vote and
 * comment bar, and the locked and moderator badges. setContent must run before anything else reads
 * the view, because it fills the lateinit discussion, user and callback fields that the private
 * setters, the click listeners and the menu handler all use. Each setContent call builds a new
 * action popup from the owner or report menu, plus moderator items that ModerationUtils allows.
 * onMenuItemClick sends the chosen action to the host Callback, showing a confirmation dialog
 * first for block and for every moderator action.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.customviews

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.RelativeLayout
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.databinding.ViewDiscussionBinding
import mobi.ixtevan.raylibrary.features.comments.ui.CommentsActivity
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.features.moderation.utils.ModerationUtils
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.DateTimeHelper
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

// Ids of the moderator menu items that are added at runtime
private const val MOD_DELETE_DISCUSSION_ITEM_ID = 111
/**
 * These values are matched in the same when as the R.id menu ids in onMenuItemClick, so they must
 * stay distinct from those ids.
 */
private const val MOD_LOCK_DISCUSSION_ITEM_ID = 112
private const val MOD_SEND_TRENDING_NOTIFICATION_ITEM_ID = 114

/**
 * The view is its own PopupMenu listener, so menu clicks always act on the discussion from the
 * latest setContent.
 */
class DiscussionView : RelativeLayout, PopupMenu.OnMenuItemClickListener {

    private lateinit var binding: ViewDiscussionBinding
    /**
     * The lateinit fields below throw if they are read before setContent has assigned them, and
     * that includes reads from click listeners.
     */
    private lateinit var discussion: Discussion
    private lateinit var currentUser: User
    private lateinit var callback: Callback
    /**
     * Holds the string form of the user id, which is compared with discussion.userId to decide
     * ownership; it stays empty until setContent.
     */
    private var currentUserId: String = ""

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Inflates the layout into this view. LinkMovementMethod makes the link spans that Linkify
     * adds later respond to taps.
     */
    private fun init(){
        binding = ViewDiscussionBinding.inflate(LayoutInflater.from(context), this, true)
        binding.discussionTitle.movementMethod = LinkMovementMethod.getInstance()
        binding.discussionBody.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * notifyVotesChanges is passed straight to the vote bar. shrinkBody truncates long bodies.
     * Each call replaces the popup and listeners set by the previous call.
     */
    fun setContent(apiView: BaseApiView, discussion: Discussion, callback: Callback,
                   currentUser: User,
                   notifyVotesChanges: Boolean = false,
                   shrinkBody: Boolean = false){
        this.discussion = discussion
        this.currentUser = currentUser
        this.currentUserId = currentUser.id.toString()
        this.callback = callback
        // A missing topic falls back to the placeholder image and the unknown label instead of
        // keeping a stale topic.
        if(discussion.topic != null){
            binding.topicIcon.setImageUrl(discussion.topic!!.imageUrl, R.drawable.place_holder)
            binding.topicTitle.text = discussion.topic!!.name
        } else {
            binding.topicIcon.setImageResource(R.drawable.place_holder)
            binding.topicTitle.setText(R.string.unknown)
        }
        // A null author shows the unknown-user string.
        binding.userName.text = if(discussion.postedBy != null) discussion.postedBy!!.displayName else binding.root.context.getString(R.string.unknown_user)

        setDiscussionPostedAtDate()
        setDiscussionActions()
        setDiscussionTitle()
        setDiscussionBody(shrinkBody)
        setupAudioView()
        binding.voteCommentView.setContentForDiscussionMode(apiView, discussion, notifyVotesChanges)
        // Visibility is decided again from the text actually shown; a truncated body is never
        // empty when the source body is not.
        if(binding.discussionBody.text.isNullOrEmpty()){
            binding.discussionBody.setGone()
        } else {
            binding.discussionBody.setVisible()
        }

        binding.lockedIcon.visibility = if (discussion.isLocked) View.VISIBLE else View.GONE
        binding.moderatorBadge.visibility = if (discussion.moderatorPost) View.VISIBLE else View.GONE

    }

    /**
     * The date is hidden when postedAt is 0 or when state equals 1. Otherwise it shows relative
     * time text built from postedAt.
     */
    private fun setDiscussionPostedAtDate(){
        if(discussion.postedAt == 0L){
            binding.discussionPostedAtDate.visibility = View.GONE
            return
        }
        if(1 == discussion.state){
            binding.discussionPostedAtDate.visibility = View.GONE
        } else {
            binding.discussionPostedAtDate.visibility = View.VISIBLE
            binding.discussionPostedAtDate.text = DateTimeHelper.getLastActionTimeText(binding.root.context, discussion.postedAt)
        }

    }

    /**
     * Owners get actions_menu and everyone else gets report_menu. Moderator items are added only
     * when moderatorSettings is non-null and the matching ModerationUtils check passes for the
     * discussion's topic.
     */
    private fun setDiscussionActions(){
        val context = context
        val popup: PopupMenu = PopupMenu(context, binding.discussionActions)
        popup.inflate(if(discussion.userId == currentUserId) R.menu.actions_menu else R.menu.report_menu)
        if (currentUser.moderatorSettings != null) {
            if (!discussion.isLocked && ModerationUtils.canLockDiscussion(currentUser, discussion.topicId)) {
                popup.menu.add(0, MOD_LOCK_DISCUSSION_ITEM_ID, 0, R.string.lock_discussion)
            }
            // Moderator delete is offered only on other users' posts; owners already have the
            // regular delete item.
            if (discussion.userId != currentUserId && ModerationUtils.canDeleteDiscussion(currentUser, discussion.topicId)) {
                popup.menu.add(0, MOD_DELETE_DISCUSSION_ITEM_ID, 0, R.string.delete_as_moderator)
            }
            if (!discussion.trendingNotificationSent && ModerationUtils.canSendTrendingNotificationForDiscussion(currentUser, discussion.topicId)) {
                popup.menu.add(0, MOD_SEND_TRENDING_NOTIFICATION_ITEM_ID, 0, R.string.send_trending_notification)
            }
        }
        // A locked discussion cannot be edited by its owner, so the edit item is dropped from
        // actions_menu.
        if (discussion.isLocked && discussion.userId == currentUserId) {
            popup.menu.removeItem(R.id.edit_menu_item)
        }

        popup.setOnMenuItemClickListener(this)

        // Setting a new listener replaces the old one, so only the popup built by the latest
        // setContent is shown.
        binding.discussionActions.setOnClickListener {
            popup.show()
        }
    }

    private fun setDiscussionTitle(){
        binding.discussionTitle.text = discussion.title
        binding.discussionTitle.visibility = if(!discussion.title.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Linkify runs after the text is set because it turns the current text into link spans.
        Linkify.addLinks(binding.discussionTitle, Linkify.ALL)
        binding.discussionTitle.setOnClickListener {
            callback.onDiscussionClicked(discussion)
        }
    }

    /**
     * Example: a 250-character body with shrinkBody true shows its first 200 characters plus
     * "...", 203 characters in all. A null body, a short body, or shrinkBody false shows the body
     * unchanged.
     */
    private fun setDiscussionBody(shrinkBody: Boolean){
        val maxBodyLength = 200
        var discussionBody = discussion.body
        if (shrinkBody && discussionBody != null && discussionBody.length > maxBodyLength) {
            discussionBody = discussionBody.substring(0, maxBodyLength) + "..."
            binding.discussionBody.text = discussionBody
        } else {
            binding.discussionBody.text = discussion.body
        }

        // Visibility and the click listener depend on the original body, not on the truncated
        // text.
        if(discussion.body.isNullOrEmpty()){
            binding.discussionBody.visibility = View.GONE
        } else {
            binding.discussionBody.visibility = View.VISIBLE
            Linkify.addLinks(binding.discussionBody, Linkify.ALL)
            binding.discussionBody.setOnClickListener {
                callback.onDiscussionClicked(discussion)
            }
        }
    }

    /**
     * The clip is shown only when audio exists, and its delete button is hidden because this card
     * only displays it.
     */
    private fun setupAudioView(){
        if(discussion.audio != null){
            binding.recordedAudioView.visibility = View.VISIBLE
            binding.recordedAudioView.setupView(discussion.audio!!)
            binding.recordedAudioView.hideDeleteButton()
        } else {
            binding.recordedAudioView.visibility = View.GONE
        }
    }

    fun hideBottomSeparator(){
        binding.bottomSeparator.visibility = View.GONE
    }

    /**
     * Hands the reply action to the vote and comment bar, which decides when to run it.
     */
    fun onReplyClicked(runnable: Runnable) {
        binding.voteCommentView.onReplyClicked(runnable)
    }

    /**
     * Returns true for every id it handles. Unknown ids return false so the event is not consumed.
     * Edit, delete and report act at once; block and the moderator items wait for the dialog's
     * positive button.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return when(menuItem.itemId){
            R.id.edit_menu_item -> {
                callback.onEditDiscussionClicked(discussion)
                true
            }
            R.id.delete_menu_item -> {
                callback.onDeleteDiscussionClicked(discussion)
                true
            }
            R.id.report_menu_item -> {
                CommentsActivity.report(context, discussion.id)
                true
            }
            R.id.block_menu_item -> {
                // Passes postedBy?.userId, which is null when the author is missing.
                DialogUtils.showConfirmationWithNegativeBtnDialog(context,
                    "", context.getString(R.string.feed__block_user_message),
                    context.getString(R.string.block), { callback.onBlockUserClicked(discussion.postedBy?.userId) },
                    context.getString(R.string.cancel), null)
                true
            }
            MOD_DELETE_DISCUSSION_ITEM_ID -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(context,
                    "", context.getString(R.string.are_you_sure_you_want_to_delete_this_discussion),
                    context.getString(R.string.delete), { callback.modDeleteDiscussion(discussion) },
                    context.getString(R.string.cancel), null)
                true
            }
            MOD_LOCK_DISCUSSION_ITEM_ID -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(context,
                    "", context.getString(R.string.feed__lock_discussion_message),
                    context.getString(R.string.lock_discussion), { callback.modLockDiscussion(discussion) },
                    context.getString(R.string.cancel), null)
                true
            }
            MOD_SEND_TRENDING_NOTIFICATION_ITEM_ID -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(context,
                    "", context.getString(R.string.feed__send_trending_notification_message),
                    context.getString(R.string.send), { callback.sendTrendingNotification(discussion) },
                    context.getString(R.string.cancel), null)
                true
            }
            else -> {
                 false
            }
        }
    }

    /**
     * Implemented by the host, which does the actual edit, delete, block and moderation work; the
     * view only collects the user's choice.
     */
    interface Callback {
        fun onDiscussionClicked(discussion: Discussion)
        fun onEditDiscussionClicked(discussion: Discussion)
        fun onDeleteDiscussionClicked(discussion: Discussion)
        fun onBlockUserClicked(blockUserId: Int?)
        fun modDeleteDiscussion(discussion: Discussion)
        fun modLockDiscussion(discussion: Discussion)
        fun sendTrendingNotification(discussion: Discussion)
    }
}
