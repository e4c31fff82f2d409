/*
 * Renders one feed post in a custom view that can be bound again and again. setContent stores the
 * post, its callback and the viewing user, then runs a fixed order of private binders. Together
 * they fill the header, body text, hashtags, link or YouTube preview, media slider, event and news
 * fields, timestamps and the overflow menu. User actions leave the view only through the CallBack
 * interface, and delete, block and moderator actions are first confirmed in a dialog. The lateinit
 * fields set by setContent are shared by every binder and listener, so setContent must run before
 * any of them. YouTube player views are tied to the callback's lifecycle owner and are released at
 * the start of the next bind.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.regex.Pattern
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.RayProfileActivity
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.ProfileViewMode
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.common.model.FollowState
import mobi.ixtevan.raylibrary.common.zoomablecarousel.ZoomableCarouselFragment
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.data.api.model.feed.FeedMedia
import mobi.ixtevan.raylibrary.databinding.ViewFeedPostBinding
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.DateTimeHelper
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.StatusUtils
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter
import mobi.ixtevan.raylibrary.utils.linkpreview.ViewListener

/**
 * Serves as the click listener for its own overflow menu and as the carousel callback, so the
 * full-screen carousel can move the inline slider back to the page last viewed.
 */
class FeedPostView : ConstraintLayout, PopupMenu.OnMenuItemClickListener, ZoomableCarouselFragment.Callback {
    /**
     * Every constructor ends in init, so the binding exists before setContent or any public method
     * touches it.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Receives every user action from the post; getLifecycleOwner supplies the lifecycle that
     * YouTube player views are added to and removed from.
     */
    interface CallBack {
        fun onFeedSelected(feed: Feed)
        fun onReplyClicked(feed: Feed)
        fun onDeleteFeedClicked(feed: Feed)
        fun onReportFeedClicked(feed: Feed)
        fun onEditFeedClicked(feed: Feed)
        fun modLockFeed(feed: Feed)
        fun modDeleteFeed(feed: Feed)
        fun blurFeed(feed: Feed)
        fun sendTrendingNotification(feed: Feed)
        /**
         * Called with the author's id parsed as Int, or null when feed.userId is not numeric.
         */
        fun onBlockUserClicked(blockUserId: Int?)
        fun onFollowClicked(feed: Feed)
        fun onSearchFeed(searchQuery: String)
        fun openLikesList(feedId: Int)
        fun getLifecycleOwner(): LifecycleOwner
    }

    private lateinit var binding: ViewFeedPostBinding
    /**
     * These four are set by setContent only when the feed is non-null; binders and listeners read
     * them, so they are valid only after a successful bind.
     */
    private lateinit var callback: CallBack
    private lateinit var feed: Feed
    private lateinit var currentUser: User
    /**
     * String form of currentUser.id, compared with feed.userId (also a String) to decide ownership
     * for the menu, follow card and profile navigation.
     */
    private var currentUserId: String = ""
    /**
     * Both mode flags steer openProfile, and isMyPostsMode also turns on the moderation state
     * label.
     */
    private var isMyPostsMode: Boolean = false
    private var isOtherPostsMode: Boolean = false

    private var hasHashtags = false

    private fun init() {
        binding = ViewFeedPostBinding.inflate(LayoutInflater.from(context), this, true)
        // Without a movement method the hashtag ClickableSpans and Linkify links would be drawn
        // but would not react to taps.
        binding.postContent.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Binds a post into this view and may be called again with a different post. The optional
     * flags only change layout: shrinkBody truncates long text, notifyVotesChanges and
     * hideReplyButton go to the bottom bar, and isCommentsMode suppresses the follow listener.
     */
    fun setContent(
        apiView: BaseApiView,
        feed: Feed?,
        callback: CallBack,
        currentUser: User,
        isMyPostsMode: Boolean,
        isOtherPostsMode: Boolean = false,
        isCommentsMode: Boolean = false,
        notifyVotesChanges: Boolean = false,
        shrinkBody: Boolean = false,
        hideReplyButton: Boolean = false
    ) {
        // A null feed only hides the view; stored fields keep the previous post, or stay
        // uninitialized on a first bind.
        if (feed == null) {
            binding.root.setGone()
            return
        }
        binding.root.visibility = View.VISIBLE
        this.feed = feed
        // callback must be assigned before the binders run, because setPostContent and
        // setupYoutubePlayer call callback.getLifecycleOwner().
        this.callback = callback
        this.currentUser = currentUser
        this.currentUserId = currentUser.id.toString()
        this.isMyPostsMode = isMyPostsMode
        this.isOtherPostsMode = isOtherPostsMode

        // Order matters: setPostContent hides the event/news title and setEventOrNewsTitle shows
        // it again afterwards; setupLivestream runs after setPostTimeField so a live stream's live
        // text replaces the timestamp.
        setUserInfo()
        setPostContent(shrinkBody)
        setPostActions()
        setEventDateTime()
        setEventOrNewsTitle()
        setPostMedia()
        setPostTimeField(feed.postedAt, feed.state)
        setupLivestream()
        setFollowState(isOtherPostsMode, isCommentsMode)

        // Exactly one of the two bottom bars is visible, chosen by the app-wide feed style;
        // onReplyClicked below makes the same choice.
        if (AppConfig.isThreadedFeedStyle()) {
            binding.voteCommentView.visibility = View.VISIBLE
            binding.feedLikeCommentView.setGone()
            binding.voteCommentView.setContentForFeedMode(
                apiView,
                feed,
                binding.imagesSliderView,
                notifyVotesChanges,
                hideReplyButton
            )
            // In threaded style the reply handler is wired here; in the other style the callback
            // is handed to setupView instead.
            binding.voteCommentView.onReplyClicked {
                callback.onReplyClicked(feed)
            }
        } else {
            binding.voteCommentView.setGone()
            binding.feedLikeCommentView.visibility = View.VISIBLE
            binding.feedLikeCommentView.setupView(apiView, feed, notifyVotesChanges, hideReplyButton, callback)
        }

        // Root, content area and body text all select the post; the body tap is skipped when
        // hashtags are present.
        binding.root.setOnClickListener {
            callback.onFeedSelected(feed)
        }

        binding.content.setOnClickListener {
            callback.onFeedSelected(feed)
        }

        binding.postContent.setOnClickListener {
            // When hashtags were found, taps on the text go to the hashtag spans instead of
            // selecting the post. This flag is reset on every bind by configureHashtags.
            if (!hasHashtags) {
                callback.onFeedSelected(feed)
            }
        }

        binding.userImage.setOnClickListener {
            openProfile()
        }

        binding.userName.setOnClickListener {
            openProfile()
        }

        // Show post state if in my posts mode
        if (isMyPostsMode) {
            binding.postState.visibility = View.VISIBLE
            // States 1 to 4 each set a label and a colour, and state 0 hides the label; a value
            // outside 0 to 4 leaves the label visible without new text.
            when (feed.state) {
                0 -> binding.postState.setGone()
                1 -> {
                    binding.postState.setText(R.string.pending)
                    binding.postState.setTextColor(
                        StatusUtils.getColorFromContext(
                            StatusUtils.Color.PENDING
                        )
                    )
                }
                2 -> {
                    binding.postState.setText(R.string.approved)
                    binding.postState.setTextColor(
                        StatusUtils.getColorFromContext(
                            StatusUtils.Color.APPROVED
                        )
                    )
                }
                3 -> {
                    binding.postState.setText(R.string.deleted)
                    binding.postState.setTextColor(
                        StatusUtils.getColorFromContext(
                            StatusUtils.Color.DELETED
                        )
                    )
                }
                4 -> {
                    binding.postState.setText(R.string.rejected)
                    binding.postState.setTextColor(
                        StatusUtils.getColorFromContext(
                            StatusUtils.Color.REJECTED
                        )
                    )
                }
            }
        } else {
            binding.postState.setGone()
        }

        // Show locked icon
        if (feed.isLocked) {
            binding.lockedIcon.visibility = View.VISIBLE
        } else {
            binding.lockedIcon.visibility = View.GONE
        }

        // Show moderator badge
        if (feed.isModeratorPost) {
            binding.moderatorBadge.visibility = View.VISIBLE
        } else {
            binding.moderatorBadge.visibility = View.GONE
        }
    }

    private fun setFollowState(isOtherPostsMode: Boolean, isCommentsMode: Boolean) {
        /**
         * The follow card is always hidden.
         * A follow click listener is only set when we are not in CommentsMode or OtherPostsMode,
         * the feed does not belong to us and the user is not already followed.
         */
        if (isCommentsMode ||
            isOtherPostsMode ||
            feed.userId == currentUserId ||
            feed.postedBy.feedFollow?.followState == FollowState.FOLLOWED
        ) {
            binding.followCard.setGone()
            return
        }
        binding.followCard.setGone()
        // Set up follow button click
        binding.followCard.setOnClickListener {
            callback.onFollowClicked(feed)
        }
    }

    /**
     * Uses the same YouTube id extraction as the body, but on liveStreamUrl, so a second player is
     * appended to the container when the body also holds a YouTube link.
     */
    private fun setupLivestream() {
        val youtubeId = getYouTubeId(feed.liveStreamUrl)
        if (youtubeId.isNotEmpty()) {
            setupYoutubePlayer(youtubeId)
            // For a stream that is still live, the time label is forced visible with the live text
            // even if setPostTimeField hid it for state 1 or a zero time.
            if (feed.isStreamStillLive) {

                // Show "Live" text with red dot
                binding.liveDot.visibility = View.VISIBLE
                binding.postTime.visibility = View.VISIBLE
                binding.postTime.text = context.getString(R.string.live)
            } else {
                binding.liveDot.visibility = View.GONE
            }
        } else {
            binding.liveDot.visibility = View.GONE
        }
    }

    private fun setUserInfo() {
        // Use postedBy object if available, fallback to a placeholder and unknown user name
        if (feed.postedBy != null) {
            binding.userImage.setImageUrl(feed.postedBy.image, R.drawable.small_profile_placeholder)
            binding.userName.text = feed.postedBy.displayName
        } else {
            binding.userImage.setImageResource(R.drawable.small_profile_placeholder)
            binding.userName.text = binding.root.context.getString(R.string.unknown_user)
        }
    }

    /**
     * The time is hidden when postingTime is 0 or when the post is in state 1, the state that the
     * my-posts label shows as pending.
     */
    private fun setPostTimeField(postingTime: Long, state: Int) {
        if (postingTime == 0L) {
            binding.postTime.setGone()
            return
        }

        if (state == 1) {
            binding.postTime.setGone()
            return
        }
        binding.postTime.visibility = View.VISIBLE

        // Check if the post was live streamed
        val displayText = if (feed.postWasLiveStreamed()) {
            context.getString(
                R.string.streamed_on,
                DateTimeHelper.getLastActionTimeText(binding.root.context, postingTime)
            )
        } else {
            DateTimeHelper.getLastActionTimeText(binding.root.context, postingTime)
        }
        binding.postTime.text = displayText
    }

    private fun setPostActions() {
        // A new menu is built on every bind, so its items match the current post and user; the
        // author gets actions_menu, everyone else report_menu.
        val popupMenu = PopupMenu(context, binding.postActions)
        popupMenu.inflate(if (feed.userId == currentUserId) R.menu.actions_menu else R.menu.report_menu)

        // Moderator items are added only for global moderators, each behind its own permission;
        // ids 111 to 114 are matched in onMenuItemClick.
        currentUser.moderatorSettings?.let { moderatorSettings ->
            if (moderatorSettings.isGlobalMod) {
                // Add lock item to popup menu
                if (!feed.isLocked && currentUser.moderatorSettings!!.canLockPosts) {
                    popupMenu.menu.add(0, 112, 0, R.string.lock_feed)
                }

                // Add moderator delete item to popup menu
                if (currentUser.moderatorSettings!!.canDeletePosts && feed.userId != currentUserId) {
                    popupMenu.menu.add(0, 111, 0, R.string.delete_as_moderator)
                }

                // Add mark as sensitive item to popup menu
                if (feed.isBlurred.not() && feed.feedMedias.isNullOrEmpty().not() && currentUser.moderatorSettings!!.canBlurPosts) {
                    popupMenu.menu.add(0, 113, 0, R.string.mark_as_sensitive)
                }

                // Add send trending notification item to popup menu
                if (feed.isTrendingNotificationSent.not() && currentUser.moderatorSettings!!.canSendTrendingNotifications) {
                    popupMenu.menu.add(0, 114, 0, R.string.send_trending_notification)
                }
            }
        }

        // Hide menu item edit if our own feed is locked
        if (feed.isLocked) {
            if (feed.userId == currentUserId) {
                popupMenu.menu.removeItem(R.id.edit_menu_item)
            }
        }

        // This view handles the item clicks; the popup appears only when the actions button is
        // tapped.
        popupMenu.setOnMenuItemClickListener(this)
        binding.postActions.setOnClickListener {
            popupMenu.show()
        }
    }

    /**
     * Resets the body area, then picks one mode: news and event posts hide the body text, an empty
     * body hides it, and otherwise the text is shown with either a YouTube player or a link
     * preview, never both.
     */
    private fun setPostContent(shrinkBody: Boolean) {
        // Clear all youtube players
        for (i in 0 until binding.youtubeContainer.childCount) {
            val player = binding.youtubeContainer.getChildAt(i) as? YouTubePlayerView ?: continue
            callback.getLifecycleOwner().lifecycle.removeObserver(player)
            player.release()
        }
        binding.youtubeContainer.removeAllViews()
        binding.youtubeContainer.visibility = View.GONE

        // Hide link preview
        binding.linkPreview.visibility = View.GONE

        if (feed.news != null) {
            binding.postContent.setGone()
            binding.eventOrNewsTitle.visibility = View.GONE
        } else if (feed.event != null) {
            binding.postContent.setGone()
            binding.eventOrNewsTitle.visibility = View.GONE
        } else if (feed.body.isNullOrEmpty()) {
            binding.postContent.setGone()
        } else {
            // Try to extract YouTube ID
            val youtubeId = getYouTubeId(feed.body)
            // A YouTube link takes priority over the generic link preview; a body holding a
            // youtu.be link and a link to another site shows only the player.
            if (youtubeId.isNotEmpty()) {
                setupYoutubePlayer(youtubeId)
            } else {
                // Extract first link for preview if no YouTube video
                val firstLink = extractFirstLink(feed.body)
                if (!firstLink.isNullOrBlank()) {
                    binding.linkPreview.visibility = View.VISIBLE
                    // Both listener callbacks are empty, so this view takes no action on load
                    // success or failure.
                    binding.linkPreview.loadUrl(firstLink, object : ViewListener {
                        override fun onSuccess(status: Boolean) {
                        }

                        override fun onError(e: Exception) {
                        }
                    })
                }
            }

            // Always set the post content text
            binding.postContent.visibility = View.VISIBLE
            // Example: a 250-character body becomes its first 200 characters plus "...", 203 in
            // total; a body of exactly 200 characters is shown whole.
            if (shrinkBody && feed.body.length > 200) {
                // Add 3 dots with a max of 200 characters
                binding.postContent.text = "${feed.body.substring(0, 200)}..."
            } else {
                binding.postContent.text = feed.body
            }
        }

        // Runs after the text is set, because it rebuilds spans from binding.postContent.text.
        configureHashtags()

        // Runs after configureHashtags has set the final text, and turns every Linkify link type
        // it finds in that text into a tappable link.
        Linkify.addLinks(binding.postContent, Linkify.ALL)

    }

    /**
     * Finds hashtags in the shown text and wraps each one in a tappable span coloured with the app
     * colour that starts a search; the text is replaced only when at least one match is found.
     */
    private fun configureHashtags() {
        val postTitleText = binding.postContent.text.toString()
        hasHashtags = false
        if (postTitleText.isNotBlank()) {
            val spannableString = SpannableString(postTitleText)
            // Matches # plus letters, digits or underscores when the # is not glued to a preceding
            // word character, and rejects tags made only of digits and underscores: "#kotlin"
            // matches, "#123" and "abc#tag" do not.
            val matcher =
                Pattern.compile("(^|\\B)#(?![0-9_]+\\b)([a-zA-Z0-9_]+)(\\b|\\r)").matcher(postTitleText)

            while (matcher.find()) {
                hasHashtags = true
                val hashTag = matcher.group()
                val startIndex = matcher.start()
                val endIndex = matcher.end()

                val clickSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The matched text, including the leading #, is passed as the search
                        // query.
                        callback.onSearchFeed(hashTag)
                    }
                }

                // Exclusive-exclusive flags stop the spans from growing when text is inserted at
                // their edges.
                spannableString.setSpan(clickSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_app)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            if (hasHashtags) {
                binding.postContent.text = spannableString
            }
        }
    }

    /**
     * Creates a fresh player on each call and cues the video without starting it; the player is
     * released in setPostContent on the next bind.
     */
    private fun setupYoutubePlayer(youtubeId: String) {
        // Create a new YoutubePlayerView
        val youtubePlayerView = YouTubePlayerView(context)

        // Disable automatic initialization
        youtubePlayerView.enableAutomaticInitialization = false

        // Initialize the YouTube player
        youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // cueVideo loads the video at 0 seconds without starting playback.
                youTubePlayer.cueVideo(youtubeId, 0f)
            }
        }, false,
            IFramePlayerOptions.Builder()
                .controls(0)
                .fullscreen(0)
                .ccLoadPolicy(0)
                .ivLoadPolicy(0)
                .rel(0)
                .build()
        )

        // Add the player view to the container
        binding.youtubeContainer.visibility = View.VISIBLE
        binding.youtubeContainer.addView(youtubePlayerView)

        // Add player to lifecycle observers
        callback.getLifecycleOwner().lifecycle.addObserver(youtubePlayerView)
    }

    /**
     * News takes priority over event: a news post with an empty title hides the title even when an
     * event is also attached.
     */
    private fun setEventOrNewsTitle() {
        // First check if news object exists .. Then title
        if (feed.news != null) {
            if (feed.news!!.title.isNullOrEmpty().not()) {
                binding.eventOrNewsTitle.visibility = View.VISIBLE
                binding.eventOrNewsTitle.text = feed.news!!.title
            } else {
                binding.eventOrNewsTitle.visibility = View.GONE
            }
        } else if (feed.event != null &&
            feed.event.title.isNullOrEmpty().not()
        ) {
            binding.eventOrNewsTitle.visibility = View.VISIBLE
            binding.eventOrNewsTitle.text = feed.event.title
        } else {
            binding.eventOrNewsTitle.visibility = View.GONE
        }
    }

    /**
     * Clears the slider's previous listener and content first so a rebind never shows the last
     * post's images; the news image, then the event image, then the post's own media are used, and
     * the first match wins.
     */
    private fun setPostMedia() {
        binding.imagesSliderView.setOnClickListener(null)
        binding.imagesSliderView.recycle()
        if (feed.news != null) {
            // News and event posts get a single-item list built from their one image.
            val media = listOf(FeedMedia(feed.news!!.imageMain))
            setPostImage(media)
            return
        }

        if (feed.event != null) {
            val media = listOf(FeedMedia(feed.event.image))
            setPostImage(media)
            return
        }

        if (feed.feedMedias.isNullOrEmpty()) {
            setPostImage(null)
            return
        }
        setPostImage(feed.feedMedias)
    }

    /**
     * Hides the whole image area for a null or empty list; otherwise fills the slider and applies
     * the blur overlay from feed.isBlurred.
     */
    private fun setPostImage(mediaList: List<MediaSliderItem>?) {
        if (mediaList.isNullOrEmpty()) {
            binding.imageContainer.setGone()
            return
        }

        binding.imageContainer.visibility = View.VISIBLE

        binding.imagesSliderView.setImages(mediaList) { position ->
            // Open the carousel only if the blur view is hidden
            if (binding.blurredView.visibility == View.GONE)
                // Passing this as the carousel callback lets onScrolledToPosition move the inline
                // slider to the page last viewed in full screen.
                FragmentContainerActivity.openFragment(
                    context,
                    ZoomableCarouselFragment.newInstance(
                        context.getString(R.string.post), mediaList, position, this
                    )
                )
        }

        // Runs on every bind so a blurred post's overlay does not carry over to an unblurred post,
        // and the other way round.
        toggleSensitiveContentVisibility(feed.isBlurred)

        // See the sensitive content
        binding.seeContentBtn.setOnClickListener {
            // Revealing affects only this view; feed.isBlurred is not changed, so the next bind
            // blurs the media again.
            toggleSensitiveContentVisibility(false)
        }

        // Determine if indicator should be visible based on image count
        binding.imagesSliderView.toggleIndicatorVisibility(
            mediaList.size > 1
        )
    }

    /**
     * true shows the warning title, message, button and blur overlay together, and false hides all
     * four.
     */
    private fun toggleSensitiveContentVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.sensitiveContentTitle.visibility = View.VISIBLE
            binding.sensitiveContentMessage.visibility = View.VISIBLE
            binding.seeContentBtn.visibility = View.VISIBLE
            binding.blurredView.visibility = View.VISIBLE
        } else {
            binding.sensitiveContentTitle.visibility = View.GONE
            binding.sensitiveContentMessage.visibility = View.GONE
            binding.seeContentBtn.visibility = View.GONE
            binding.blurredView.visibility = View.GONE
        }
    }

    /**
     * rsvpDeadline is in seconds; it is turned into a date string in the API format, then
     * reformatted as day, short month and year separated by commas. A missing event or a zero
     * deadline hides the field.
     */
    private fun setEventDateTime() {
        if (feed.event != null && feed.event!!.rsvpDeadline != 0L) {
            feed.event!!.let { event ->
                val dateFormat =
                    StringDateConverter.changeFormat(
                        StringDateConverter.getDateFromSeconds(event.rsvpDeadline),
                        StringDateConverter.API_DATE_FORMAT,
                        "dd, MMM, yyyy"
                    )
                binding.eventDateTime.text = dateFormat
            }
            binding.eventDateTime.visibility = View.VISIBLE
        } else {
            binding.eventDateTime.setGone()
        }
    }

    /**
     * Returns true for each handled id so the menu consumes the click, and false otherwise. Edit
     * and report call back at once; delete, block and the moderator actions show a confirmation
     * dialog and call back only from its positive button.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.edit_menu_item -> {
                callback.onEditFeedClicked(feed)
                true
            }

            // Delete from feed item menu
            R.id.delete_menu_item -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(
                    context,
                    "",
                    context.getString(R.string.are_you_sure_you_want_to_delete_this_post),
                    context.getString(R.string.delete),
                    { callback.onDeleteFeedClicked(feed) },
                    context.getString(R.string.cancel),
                    null
                )
                true
            }
            R.id.report_menu_item -> {
                callback.onReportFeedClicked(feed)
                true
            }
            R.id.block_menu_item -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(
                    context,
                    "",
                    context.getString(R.string.feed__block_user_message),
                    context.getString(R.string.block),
                    { callback.onBlockUserClicked(feed.userId.toIntOrNull()) },
                    context.getString(R.string.cancel),
                    null
                )
                true
            }

            // Delete as moderator from feed item menu
            111 -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(
                    context,
                    "",
                    context.getString(R.string.are_you_sure_you_want_to_delete_this_post),
                    context.getString(R.string.delete),
                    { callback.modDeleteFeed(feed) },
                    context.getString(R.string.cancel),
                    null
                )
                true
            }

            // Lock feed from feed item menu
            112 -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(
                    context,
                    "",
                    context.getString(R.string.feed__lock_feed_message),
                    context.getString(R.string.lock_feed),
                    { callback.modLockFeed(feed) },
                    context.getString(R.string.cancel),
                    null
                )
                true
            }

            // Mark as sensitive content
            113 -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(
                    context,
                    "",
                    context.getString(R.string.feed__mark_as_sensitive_message),
                    context.getString(R.string.mark_as_sensitive),
                    { callback.blurFeed(feed) },
                    context.getString(R.string.cancel),
                    null
                )
                true
            }

            // Send trending notification
            114 -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(
                    context,
                    "",
                    context.getString(R.string.feed__send_trending_notification_message),
                    context.getString(R.string.send),
                    { callback.sendTrendingNotification(feed) },
                    context.getString(R.string.cancel),
                    null
                )
                true
            }
            else -> false
        }
    }

    /**
     * Splits the text into words on newlines and spaces, then returns the id from the first word
     * that looks like a YouTube URL; it returns an empty string for null or empty text or when no
     * word matches.
     */
    private fun getYouTubeId(bodyString: String?): String {
        if (bodyString.isNullOrEmpty()) {
            return ""
        }
        val words = arrayListOf<String>()
        val strLines = bodyString.split("\n").toTypedArray()
        for (line in strLines) {
            val strArray = line.split(" ").toTypedArray()
            for (word in strArray) {
                words.add(word)
            }
        }

        // The first pattern only decides whether a word is a YouTube link; the second pulls out
        // the id after youtu.be/, watch?v=, /videos/ or embed/, stopping at #, & or ?.
        val youtubeValidate = "(?:https?:\\/\\/)?(?:www\\.)?youtu\\.?be(?:\\.com)?\\/?.*(?:watch|embed)?(?:.*v=|v\\/|\\/)[\\w\\-_]+\\&?"
        val youtubeUrlPattern = Pattern.compile(youtubeValidate)
        val youtubeExtract = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        val youtubeExtractPattern = Pattern.compile(youtubeExtract)

        for (word in words) {
            val matcher = youtubeUrlPattern.matcher(word)
            if (matcher.find()) {
                val matcherYoutubeId = youtubeExtractPattern
                    .matcher(word)
                if (matcherYoutubeId.find()) {
                    return matcherYoutubeId.group()
                }
            }
        }
        return ""
    }

    /**
     * Lets a host replace the reply action on whichever bottom bar setContent made visible; call
     * it after setContent, which installs its own reply handler in threaded style.
     */
    fun onReplyClicked(runnable: Runnable) {
        if (AppConfig.isThreadedFeedStyle()) {
            binding.voteCommentView.onReplyClicked(runnable)
        } else {
            binding.feedLikeCommentView.onCommentClicked(runnable)
        }
    }

    fun hideBottomSeparator() {
        binding.bottomSeparator.setGone()
    }

    /**
     * Carousel callback that keeps the inline slider on the page last viewed in the full-screen
     * carousel.
     */
    override fun onScrolledToPosition(position: Int) {
        binding.imagesSliderView.scrollToPosition(position)
    }

    /**
     * Returns the first web URL found by the platform pattern, normalized by validUrl, or null for
     * blank text or no match.
     */
    private fun extractFirstLink(text: String?): String? {
        if (text.isNullOrBlank()) return null
        val matcher = Patterns.WEB_URL.matcher(text)
        return if (matcher.find()) return validUrl(matcher.group()) else null
    }

    private fun validUrl(url: String): String {
        val lowerUrl = url.lowercase()

        return when {
            lowerUrl.startsWith("https://") -> lowerUrl
            lowerUrl.startsWith("http://") -> "https${lowerUrl.substring(4)}"
            lowerUrl.startsWith("//") -> "https:$lowerUrl"
            else -> "https://$lowerUrl"
        }
    }

    /**
     * Navigation follows the app-wide profile mode. In FEED_POSTS, tapping your own post opens
     * my-posts mode unless you are already in it. Another user's post opens their posts, using the
     * name and image already shown, but only when neither posts mode is active. In PROFILE_FIELDS
     * the author is looked up by id in the contact store. Any other mode does nothing.
     */
    private fun openProfile() {
        when (AppConfig.profileViewMode) {
            ProfileViewMode.FEED_POSTS -> {
                if (feed.userId == currentUserId && !isMyPostsMode) {
                    FragmentContainerActivity.openFragment(
                        context,
                        RecentsFragment.openMyPostsMode()
                    )
                } else if (!isOtherPostsMode && !isMyPostsMode) {
                    FragmentContainerActivity.openFragment(
                        context,
                        UserPostsFragment.newInstance(
                            feed.userId,
                            binding.userName.text.toString(),
                            binding.userImage.getImageUrl()
                        )
                    )
                }
            }

            ProfileViewMode.PROFILE_FIELDS -> RayProfileActivity.openUserProfile(
                context,
                ContactsStore.getInstance()
                    .getContactByUID(feed.userId)
            )

            else -> {}
        }
    }
}
