/*
 * A LinearLayout row that shows up and down vote icons, a vote count, a comment count or reply
 * label, and a share button for a feed post, a discussion or a comment. Each setContentFor method
 * passes the item's ids, score, user vote and lock state to one VotesController, then sets the
 * count label, the spacers and the share action. Up and down vote taps go to that controller, and
 * setVotesCount and updateUiState are public so callers can refresh the display. In feed mode,
 * sharing can attach the slider's current image after writing it to MediaStore.
 */
package mobi.ixtevan.raylibrary.customviews.votecommentview.ui

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.makeramen.roundedimageview.RoundedDrawable

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.customviews.imageslider.ImageSliderView
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.databinding.ViewVoteCommentBinding
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsContract
import mobi.ixtevan.raylibrary.features.comments.utils.CommentsUtils
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.kotlin.setGone

/**
 * Custom view for displaying up vote, down vote and number of comments of given model
 *
 */
class VoteCommentView : LinearLayout {
    /**
     * Inflated with attachToRoot true, so the row's child views sit directly inside this
     * LinearLayout.
     */
    private lateinit var binding: ViewVoteCommentBinding
    /**
     * Created once per view and handed this view. Every setContentFor call reconfigures it for the
     * new item.
     */
    private lateinit var controller: VotesController

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * All three constructors call this, so binding and controller exist before any setter runs.
     * Only the vote icons get listeners here; the comment icon and label are wired later by
     * comment mode or onReplyClicked.
     */
    private fun initView() {
        binding = ViewVoteCommentBinding.inflate(LayoutInflater.from(context), this, true)
        controller = VotesController(this)

        binding.iconUpVote.setOnClickListener {
            controller.onVoteUpClicked()
        }

        binding.iconDownVote.setOnClickListener {
            controller.onVoteDownClicked()
        }
    }

    fun setContentForFeedMode(
        apiView: BaseApiView,
        feed: Feed,
        imageSliderView: ImageSliderView?,
        notifyVotesChanges: Boolean,
        hideReplyButton: Boolean
    ) {
        // The second id is null here, while comment mode passes the comment's own id in that slot.
        controller.setUpController(
            apiView,
            feed,
            feed.id,
            null,
            feed.score,
            feed.getUserVote(),
            notifyVotesChanges,
            feed.isLocked
        )
        // A feed with no children shows the reply string instead of a number.
        setCommentsCount(feed.childrenCount)
        // Shows the post spacer and hides the comment spacer. Icon sizes are not touched here,
        // unlike comment mode.
        disableViewResizeForCommentsMode()
        // The post body is combined with the active domain's name and both store links.
        val shareText = context.getString(
            R.string.feed__share_post_string,
            feed.body,
            DomainManager.getActiveDomain().name,
            DomainManager.getActiveDomain().playStoreUrl,
            DomainManager.getActiveDomain().appStoreUrl
        )
        // Only feed mode passes a slider, so only feed posts can share an image.
        setupShare(shareText, imageSliderView)
        toggleReplyButtonVisibility(hideReplyButton)
    }

    fun setContentForDiscussionMode(
        apiView: BaseApiView,
        discussion: Discussion,
        notifyVotesChanges: Boolean,
    ) {
        // Reply visibility is not toggled in this mode, so it stays as earlier calls left it.
        controller.setUpController(
            apiView,
            discussion,
            discussion.id,
            null,
            discussion.score,
            discussion.userVote,
            notifyVotesChanges,
            discussion.isLocked,
        )

        setCommentsCount(discussion.childrenCount)
        disableViewResizeForCommentsMode()

        // Null values become empty strings. Podcast posts share the livestream's HLS stream in
        // place of the body.
        val shareText = context.getString(
            R.string.discussion__share_discussion_string,
            discussion.topic?.name ?: "",
            discussion.title ?: "",
            if (discussion.isPodcastPost()) discussion.livestream?.hlsStream ?: "" else discussion.body ?: "",
            DomainManager.getActiveDomain().name ?: "",
            DomainManager.getActiveDomain().playStoreUrl ?: "",
            DomainManager.getActiveDomain().appStoreUrl ?: ""
        )
        setupShare(shareText)
    }

    fun setContentForCommentMode(
        presenter: CommentsContract.Presenter,
        comment: Comment,
        isPostLocked: Boolean,
        hideReplyButton: Boolean,
        showOnlyReplyButton: Boolean
    ) {
        // The comment's item id fills the main id slot and its own id the second. Both are
        // converted with toInt, and vote changes are not notified.
        controller.setUpController(
            presenter.view,
            comment,
            comment.itemId.toInt(),
            comment.id.toInt(),
            comment.score,
            comment.userVote,
            false,
            isPostLocked
        )
        // Passing 0 means the label always reads the reply string in comment mode.
        setCommentsCount(0)

        // On a locked post both listeners are cleared, so tapping reply does nothing. Otherwise a
        // tap asks the presenter to add a reply to this comment under its item.
        if (isPostLocked) {
            binding.iconComment.setOnClickListener(null)
            binding.commentsCount.setOnClickListener(null)
        } else {
            binding.iconComment.setOnClickListener {
                presenter.addComment(comment.itemId.toInt(), comment.id.toInt())
            }
            binding.commentsCount.setOnClickListener {
                presenter.addComment(comment.itemId.toInt(), comment.id.toInt())
            }
        }

        // Comment rows use 28dp icons instead of 32dp.
        adjustIconsSize(true)

        enableViewResizeForCommentsMode()
        toggleReplyButtonVisibility(hideReplyButton)

        val shareText = context.getString(
            R.string.discussion__share_discussion_comment_string,
            comment.content,
            DomainManager.getActiveDomain().name,
            DomainManager.getActiveDomain().playStoreUrl,
            DomainManager.getActiveDomain().appStoreUrl
        )
        setupShare(shareText)

        // Leaves only the comment icon and label. No method in this class sets these views back to
        // visible.
        if (showOnlyReplyButton) {
            binding.votesCount.setGone()
            binding.iconUpVote.setGone()
            binding.iconDownVote.setGone()
            binding.shareSpaceComment.setGone()
            binding.shareSpacePost.setGone()
            binding.iconShare.setGone()
        }
    }

    /**
     * Hides or shows the comment icon and its label together.
     */
    private fun toggleReplyButtonVisibility(hideReplyButton: Boolean) {
        if (hideReplyButton) {
            binding.commentsCount.visibility = GONE
            binding.iconComment.visibility = GONE
        } else {
            binding.commentsCount.visibility = VISIBLE
            binding.iconComment.visibility = VISIBLE
        }
    }

    /**
     * Builds one square LayoutParams shared by all four icons. For example, 28dp becomes 28 by 28
     * dp converted to pixels, and this drops any margins or weights those icons had in the layout.
     */
    private fun adjustIconsSize(isInsideComment: Boolean = false) {
        val width = S.utils.dipToPixels(if (isInsideComment) 28f else 32f)
        val layoutParams = LayoutParams(width, width)

        binding.iconUpVote.layoutParams = layoutParams
        binding.iconDownVote.layoutParams = layoutParams
        binding.iconComment.layoutParams = layoutParams
        binding.iconShare.layoutParams = layoutParams
    }

    /**
     * Shows the count in the abbreviated form produced by CommentsUtils.
     */
    fun setVotesCount(count: Int) {
        binding.votesCount.text = CommentsUtils.abbreviatedNumber(count)
    }

    /**
     * A count above zero is abbreviated; zero or less shows the reply string.
     */
    private fun setCommentsCount(commentsCount: Int) {
        binding.commentsCount.text = if (commentsCount > 0) {
            CommentsUtils.abbreviatedNumber(commentsCount)
        } else {
            context.getString(R.string.reply)
        }
    }

    /**
     * Replaces any listeners set by comment mode, so both the icon and the label run the same
     * runnable.
     */
    fun onReplyClicked(runnable: Runnable) {
        binding.iconComment.setOnClickListener {
            runnable.run()
        }
        binding.commentsCount.setOnClickListener {
            runnable.run()
        }
    }

    /**
     * Setup the share action
     *
     * @param imageSliderView because of the rounded corners we need to use bitmap from the
     * [RoundedImageView.getDrawable] and pass it to the uri
     * for sharing
     */
    private fun setupShare(shareText: String, imageSliderView: ImageSliderView? = null) {
        // The text and slider are captured now, but the slider's current image is read only when
        // the button is tapped.
        binding.iconShare.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
            val shareType = imageSliderView?.currentImageView?.let { imageView ->
                getLocalBitmapUri(imageView)?.let { uri ->
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    "image/*"
                }
            } ?: "text/plain"
            intent.type = shareType
            // The chooser gets a null title and is started from the view's context.
            val shareIntent = Intent.createChooser(intent, null)
            ContextCompat.startActivity(context, shareIntent, null)
        }
    }

    /**
     * UP_VOTED colours the count green-state and the up icon to match, and DOWN_VOTED does the
     * same with the danger colour. Any other state uses the subtext colour and greys both icons.
     */
    fun updateUiState(state: VotesController.STATE) {
        val textColor = when (state) {
            VotesController.STATE.UP_VOTED -> R.color.success_state_color
            VotesController.STATE.DOWN_VOTED -> R.color.danger_state_color
            else -> R.color.subtext_color
        }

        binding.votesCount.setTextColor(ContextCompat.getColor(context, textColor))
        // SRC_ATOP tints only the icon's opaque pixels, keeping its shape.
        binding.iconUpVote.setColorFilter(
            ContextCompat.getColor(
                context,
                if (state == VotesController.STATE.UP_VOTED)
                    R.color.success_state_color else R.color.gray
            ),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.iconDownVote.setColorFilter(
            ContextCompat.getColor(
                context,
                if (state == VotesController.STATE.DOWN_VOTED)
                    R.color.danger_state_color else R.color.gray
            ),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * Comment mode shows the comment spacer in place of the post spacer.
     */
    private fun enableViewResizeForCommentsMode() {
        binding.shareSpacePost.visibility = GONE
        binding.shareSpaceComment.visibility = VISIBLE
    }

    /**
     * The reverse of the comment-mode spacer setup, used by feed and discussion modes.
     */
    private fun disableViewResizeForCommentsMode() {
        binding.shareSpacePost.visibility = VISIBLE
        binding.shareSpaceComment.visibility = GONE
    }

    /**
     * Only a RoundedDrawable's source bitmap is saved. It is written as a PNG into MediaStore
     * images, and the method returns the new content uri, or null if the drawable is another kind
     * or any step throws.
     */
    private fun getLocalBitmapUri(imageView: ImageView): Uri? {
        var bmpUri: Uri?
        var uri: Uri? = null
        try {
            if (imageView.drawable is RoundedDrawable) {
                val bitmap =
                    (imageView.drawable as RoundedDrawable).sourceBitmap

                // Create ContentValues to store image information
                val values = ContentValues().apply {
                    // The file name joins the application name, a share marker and the current
                    // millisecond time, ending in .png.
                    put(
                        MediaStore.Images.Media.DISPLAY_NAME,
                        "${context.getString(R.string.application_name)}_share_${System.currentTimeMillis()}.png"
                    )
                    put(MediaStore.Images.Media.MIME_TYPE, "image/*")
                    // RELATIVE_PATH exists only from Android Q, so older versions use MediaStore's
                    // default location.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(
                            MediaStore.Images.Media.RELATIVE_PATH,
                            Environment.DIRECTORY_DCIM
                        )
                    }
                }

                // The insert may return null. The following uri!! then throws, and the catch below
                // returns null.
                uri = context.let { viewContext ->
                    viewContext.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                }

                val contentUri = uri!!.let { viewUri ->
                    context.contentResolver.openOutputStream(viewUri)
                        .also {
                            // PNG is lossless, so Android ignores the quality value of 90.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, it)
                            it?.close()
                        }
                    viewUri
                }
                bmpUri = contentUri
            } else {
                bmpUri = null //if drawable is not a rounded one
            }
        } catch (e: Exception) {
            // Any exception yields null, and a row that was already inserted is deleted so no
            // empty image entry is left behind.
            bmpUri = null //if any error occoured
            uri?.let { uriToDelete ->
                context.contentResolver?.delete(uriToDelete, null, null)
            }
        }
        return bmpUri
    }
}
