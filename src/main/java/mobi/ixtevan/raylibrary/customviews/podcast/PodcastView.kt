/*
 * A custom layout that shows one audio livestream post, either a feed item or a discussion, with
 * the poster's name and picture, a title, a vote and comment bar, and a tune button that plays or
 * pauses an HLS stream through ExoPlayer. Every constructor inflates the binding first, so the
 * setters can touch views right away. setFeed and setDiscussion fill the views, and both hand the
 * stream URL to setStream, which builds the player and wires the button. openProfile reads the
 * stored feed, and only setFeed installs the image click that reaches it.
 */
package mobi.ixtevan.raylibrary.customviews.podcast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.RayProfileActivity
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.ProfileViewMode
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.common.model.PostedBy
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.databinding.ViewPodcastBinding
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment
import mobi.ixtevan.raylibrary.`object`.User

class PodcastView : ConstraintLayout {

    /**
     * Flipped on each tune click and decides whether the next click pauses or plays.
     */
    private var isPodcastPlaying = false
    /**
     * Assigned only in setFeed; openProfile reads its userId.
     */
    private lateinit var feed: Feed

    private lateinit var binding: ViewPodcastBinding
    private lateinit var player: SimpleExoPlayer
    private var discussion: Discussion? = null
    private var currentUserId = ""
    private var currentUser: User? = null


    /**
     * setFeed installs its own reply handler, so a runnable given here before setFeed is replaced.
     */
    fun onReplyClicked(runnable: Runnable) {
        binding.voteCommentView.onReplyClicked(runnable)
    }

    fun setFeed(apiView: BaseApiView, feed: Feed?, callback: FeedPostView.CallBack, currentUser: User, notifyVotesChanges: Boolean = false, hideReplyButton: Boolean = false) {
        // A null feed only hides the view; earlier content, listeners and player stay as they
        // were.
        if (feed == null) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE

        this.feed = feed
        this.currentUser = currentUser
        this.currentUserId = currentUser.id.toString()

        setFeedUserInfo()

        binding.podcastTitle.text = feed.body
        binding.voteCommentView.setContentForFeedMode(apiView, feed, null, notifyVotesChanges, hideReplyButton)
        binding.root.setOnClickListener { callback.onFeedSelected(feed) }
        binding.podcastTitle.setOnClickListener { callback.onFeedSelected(feed) }
        binding.userImage.setOnClickListener { openProfile() }
        binding.voteCommentView.onReplyClicked {
            callback.onReplyClicked(feed)
        }

        // A null or empty URL makes setStream return early, leaving any earlier tune listener in
        // place.
        setStream(feed.livestream.hlsStream)
    }

    private fun setFeedUserInfo() {
        // This branch checks only that postedBy exists; a null image URL still goes to setImageUrl
        // along with the placeholder.
        feed.postedBy?.let {
            binding.userImage.setImageUrl(feed.postedBy?.image, R.drawable.profile_placeholder_big)
            binding.userName.text = feed.postedBy?.displayName
        } ?: run {
            binding.userImage.setImageResource(R.drawable.profile_placeholder_big)
            binding.userName.text = binding.root.context.getString(R.string.unknown_user)
        }
    }

    fun setDiscussion(
        apiView: BaseApiView,
        discussion: Discussion,
        currentUser: User,
        notifyVotesChanges: Boolean = false
    ) {
        this.discussion = discussion
        this.currentUser = currentUser
        this.currentUserId = currentUser.id.toString()
        // Without a poster, the localized unknown-user text is shown instead of a name.
        binding.userName.text = if (discussion.postedBy != null) discussion.postedBy?.displayName else binding.root.context.getString(R.string.unknown_user)
        binding.voteCommentView.setContentForDiscussionMode(apiView, discussion, notifyVotesChanges)
        binding.podcastTitle.text = discussion.title
        // When there is no livestream the tune listener is cleared, so the button does nothing; a
        // livestream whose URL is empty keeps the previous listener.
        discussion.livestream?.let {
            setStream(it.hlsStream)
        } ?: binding.btnTune.setOnClickListener(null)
        setUserImage(discussion.postedBy)
    }

    /**
     * A missing or blank image falls back to the placeholder, e.g. an image of "" shows
     * profile_placeholder_big.
     */
    private fun setUserImage(postedBy: PostedBy?) {
        postedBy?.image?.let {
            if (it.isNotBlank()) {
                binding.userImage.setImageUrl(postedBy.image,R.drawable.profile_placeholder_big)
            } else {
                binding.userImage.setImageResource(R.drawable.profile_placeholder_big)
            }
        } ?: run {
            binding.userImage.setImageResource(R.drawable.profile_placeholder_big)
        }
    }

    private fun setStream(streamUrl: String?) {
        if (streamUrl.isNullOrEmpty()) return

        // A new player is built on every call with a non-empty URL; the one built by an earlier
        // call is released before being replaced here.
        if (::player.isInitialized) player.release()
        player = SimpleExoPlayer.Builder(context).build()

        val mediaItem: MediaItem = MediaItem.fromUri(streamUrl)

        // prepare loads the media but does not start it; sound begins only after a tune click.
        player.setMediaItem(mediaItem)
        player.prepare()

        // Example: with isPodcastPlaying false, the first click calls play, shows the pause icon
        // and tune_out text, then sets the flag to true.
        binding.btnTune.setOnClickListener {
            if (isPodcastPlaying) {
                player.pause()
                binding.btnTune.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_filled, 0, 0, 0)
                binding.btnTune.setText(R.string.tune_in)
            } else {
                player.play()
                binding.btnTune.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_filled, 0, 0, 0)
                binding.btnTune.setText(R.string.tune_out)
            }
            isPodcastPlaying = !isPodcastPlaying
        }
    }

    private fun init() {
        // Passing this with attach set to true inflates the layout directly into this
        // ConstraintLayout.
        binding = ViewPodcastBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun openProfile() {
        // FEED_POSTS opens the user's posts with the name and image currently displayed;
        // PROFILE_FIELDS looks up the contact by feed.userId; any other mode does nothing.
        when (AppConfig.profileViewMode) {
            ProfileViewMode.FEED_POSTS -> {
                // The name passed here is the text on screen, so it is the unknown-user string
                // when there is no poster.
                FragmentContainerActivity.openFragment(
                        context, UserPostsFragment.newInstance(
                        feed.userId,
                        binding.userName.text.toString(),
                                binding.userImage.imageUrl))
            }

            ProfileViewMode.PROFILE_FIELDS -> {
                RayProfileActivity.openUserProfile(
                        context,
                        ContactsStore.getInstance().getContactByUID(feed.userId))
            }

            else -> {}
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }
}
