/*
 * Shows one feed post or discussion as a header above its comment thread, with an injected
 * presenter doing the loading and actions. onCreate reads a numeric mode from the arguments, along
 * with either a full model or bare ids, and builds the adapter. onViewCreated binds the list and
 * then works by mode: in modes 1 and 2 it builds the header at once, and in modes 4 and 5 it asks
 * the presenter for the single item by id. setupFeedMode, setupDiscussionMode and onFeedUpdated
 * belong to the view contract, so they can rebuild the header whenever new data arrives. Live
 * stream and podcast posts get a reversed list, all comments shown by default and periodic
 * reloading. Header and row callbacks either forward to the presenter or open add, edit, report
 * and likes screens.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.EventDetailsActivity
import mobi.ixtevan.raylibrary.activity.news.NewsDetailActivity
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.customviews.podcast.PodcastView
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioUtils
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.databinding.FragmentCommentsBinding
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentFragment
import mobi.ixtevan.raylibrary.features.comments.ui.customviews.CommentView
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsFragment
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.features.discussions.ui.adddiscussion.AddDiscussionFragment
import mobi.ixtevan.raylibrary.features.discussions.ui.customviews.DiscussionView
import mobi.ixtevan.raylibrary.features.feed.post_feed.PostFeedActivity
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesFragment
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.PostsEvents
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Implements the view contract plus the callbacks of DiscussionView, CommentView and FeedPostView,
 * so the header view and every comment row report user actions back to this fragment.
 */
@AndroidEntryPoint
class CommentsFragment : Hilt_CommentsFragment(), CommentsContract.View,
    DiscussionView.Callback, CommentView.Callback, FeedPostView.CallBack {
    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws through the !! below.
     */
    private var _binding: FragmentCommentsBinding? = null
    private val binding get() = _binding!!
    @Inject
    lateinit var presenter: CommentsContract.Presenter
    /**
     * Created in onCreate rather than with the view, so the same adapter instance is reattached
     * when the view is recreated.
     */
    private lateinit var adapter: CommentsAdapter
    // 1: feed, 2: discussion, 4: single feed by id, 5: single discussion by id
    private var mode = 1
    /**
     * Set from the arguments in mode 2 or by setupDiscussionMode; reads elsewhere are guarded with
     * isInitialized or limited to mode 2.
     */
    private lateinit var discussion: Discussion
    /**
     * Set from the arguments in mode 1 or by setupFeedMode, onFeedUpdated and the edit callback;
     * it stays uninitialized in mode 4 until one of those runs.
     */
    private lateinit var feed: Feed
    /**
     * Stays -1 unless mode 4 supplies it; getModelId returns it directly in that mode.
     */
    private var feedId = -1
    private var discussionId = -1
    private var commentId: Int? = null
    private var parentCommentId: Int? = null
    /**
     * Holds the discussion-update subscription made in onEditDiscussionClicked, and is cleared in
     * onDestroyView.
     */
    private val disposable = CompositeDisposable()
    private var isLiveStreamPost = false
    private var isPodcastPost = false

    /**
     * Modes 1 and 4 (the feed modes) get the post title; modes 2 and 5 get the discussion title.
     */
    override fun toolbarConfig() = ToolbarConfig(
        when {
            mode == 1 || mode == 4 -> R.string.post
            else -> R.string.discussion
        },
        RayToolbar.Type.MAIN,
        true
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, and 0 matches no branch below.
            mode = requireArguments().getInt("COMMENTS_MODE")
            when (mode) {
                // Mode 1 expects a serialized Feed; a missing or different object fails at this
                // cast.
                1 -> feed = requireArguments().getSerializable("FEED_MODEL") as Feed
                // The !! throws if mode 2 is opened without a discussion parcel.
                2 -> discussion = requireArguments().getParcelable<Discussion>("DISCUSSION_MODEL")!!
                4 -> {
                    feedId = requireArguments().getInt("ARG_FEED_ID")
                    // A missing ARG_COMMENT_ID reads as 0 here, which is why the zero check below
                    // exists.
                    commentId = requireArguments().getInt("ARG_COMMENT_ID")
                    parentCommentId = requireArguments().getInt("ARG_PARENT_COMMENT_ID")
                }
                5 -> {
                    discussionId = requireArguments().getInt("ARG_DISCUSSION_ID")
                    commentId = requireArguments().getInt("ARG_COMMENT_ID")
                    parentCommentId = requireArguments().getInt("ARG_PARENT_COMMENT_ID")
                }
            }
            // an id of 0 means no comment was given
            commentId  = if (commentId == 0) null else commentId
            parentCommentId  = if (parentCommentId == 0) null else parentCommentId
        }

        // determine whether the post is a live stream post , then we need
        // to load posts periodically and show all comments by default.
        isLiveStreamPost = (mode == 1) && this::feed.isInitialized && feed.isStreamStillLive
        // determine whether the post is a podcast post , then we need
        // to load posts periodically and show all comments by default.
        isPodcastPost = when (mode) {
            // feed/post mode -> podcast
            1 -> this::feed.isInitialized && feed.isPodcastPost
            // discussion mode -> podcast
            2 -> this::discussion.isInitialized && discussion.isPodcastPost()
            else -> false
        }

        // In modes 4 and 5 this is false because no model is loaded yet; setupLockedMode can
        // switch the adapter to locked later.
        val restrictComments = isPostLocked()
        val showAllCommentsByDefault = isLiveStreamPost || isPodcastPost
        // The presenter handles row data and this fragment handles row callbacks. Moderation
        // rights are checked against the discussion's topicId only when a discussion is present,
        // otherwise against null. The last flag is true for the feed modes.
        adapter = CommentsAdapter(
            presenter,
            this,
            restrictComments,
            showAllCommentsByDefault,
            presenter.userCanModeratePost(if (this::discussion.isInitialized) discussion.topicId else null),
            mode == 1 || mode == 4
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.adapter = adapter
        // Reverses the list under the same condition that turns on periodic loading and shows all
        // comments by default.
        binding.recycler.setReverseLayout(isLiveStreamPost || isPodcastPost)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once; loading progress is shown instead through
            // setContentLoading on the recycler.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.getInitialComments()
        }
        binding.viewAllComments.setOnClickListener { presenter.getInitialComments() }
        binding.submitActionView.onAddClicked { addMainModelComment() }

        // Modes 1 and 2 already hold their model, so the header is built before comments are
        // requested. Modes 4 and 5 hold only ids, so the presenter fetches the item together with
        // the optional comment and parent ids.
        when (mode) {
            1 -> {
                setupFeedMode(feed)
                presenter.getInitialComments()
            }
            2 -> {
                setupDiscussionMode(discussion)
                presenter.getInitialComments()
            }
            4 -> {
                presenter.getSingleFeed(feedId, commentId, parentCommentId)
            }
            5 -> {
                presenter.getSingleDiscussion(discussionId, commentId, parentCommentId)
            }
        }
        if (isLiveStreamPost || isPodcastPost) {
            presenter.loadCommentsPeriodically()
        }
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching here, before onCreate, means the presenter already has its view when onCreate
        // calls userCanModeratePost.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // dispose audio
        RecordedAudioUtils.getCurrentPlayingPresenter()?.onDestroy()
        // Drops a pending discussion-update subscription so it cannot call setupDiscussionMode on
        // a destroyed binding.
        disposable.clear()
        _binding = null
        presenter.onViewStopped()
    }

    /**
     * Opens the add-comment screen for the header item itself. The presenter is cast to
     * AddEditCommentFragment.Callback so it receives the result, and the cast throws if the
     * presenter does not implement it.
     */
    private fun addMainModelComment() {
        RecordedAudioUtils.getCurrentPlayingPresenter()?.pausePlayer()
        addFragment(
            AddEditCommentFragment.addComment(getModelId(),
                callback = presenter as AddEditCommentFragment.Callback),
            true, true,
            3
        )
    }

    /**
     * checks if the post is locked or not.
     *
     * @return true if the post is locked , false otherwise.
     */
    private fun isPostLocked() = when (mode) {
        // Reads the lateinit model, so it is only reached in modes 1 and 2, where onCreate has set
        // it from the arguments.
        1 -> {
            feed.isLocked
        }
        2 -> {
            discussion.isLocked
        }
        else -> false
    }

    override fun setupFeedMode(feed: Feed) {
        this.feed = feed
        // set mode before binding model
        // this is used when attaching model view to the parent.
        // because feed has a live label and need to be added to a separate
        // section in live stream mode.
        // also need to be added to a separate section if the post is a podcast.
        if (feed.isStreamStillLive || feed.isPodcastStillLive) {
            // Only the visible container is emptied and shown; the header is added to the matching
            // container at the end of this method.
            binding.liveCommentsModelContainer.removeAllViews()
            binding.liveCommentsModelContainer.visibility = View.VISIBLE
            binding.modelContainer.visibility = View.GONE
        } else {
            // the model view will be added to the normal comments section,
            // so the separate section is cleared and hidden.
            binding.modelContainer.removeAllViews()
            binding.modelContainer.visibility = View.VISIBLE
            binding.liveCommentsModelContainer.removeAllViews()
            binding.liveCommentsModelContainer.visibility = View.GONE
        }

        // A new header view is built on every call, and the target container is emptied first, so
        // repeated calls replace the header instead of stacking copies.
        val modelView = FeedPostView(requireContext())
        modelView.setContent(
            apiView = this,
            feed = feed,
            callback = this,
            currentUser = S.prefs.userProfile,
            isMyPostsMode = false,
            isCommentsMode = true,
            notifyVotesChanges = true
        )
        // A locked post removes both ways to add a top-level comment: the submit bar is hidden and
        // the header's reply action is never wired.
        if (feed.isLocked) {
            binding.submitActionView.visibility = View.GONE
        } else {
            modelView.onReplyClicked { addMainModelComment() }
        }

        modelView.hideBottomSeparator()
        // Uses the same live or podcast test as the container setup above, so the view lands in
        // the container that was made visible.
        if (feed.isStreamStillLive || feed.isPodcastStillLive) {
            binding.liveCommentsModelContainer.addView(modelView)
        } else {
            binding.modelContainer.addView(modelView)
        }
    }

    override fun setupDiscussionMode(discussion: Discussion) {
        this.discussion = discussion
        // For discussions, only a podcast that is still live uses the live container.
        if (discussion.isPodcastStillLive()) {
            binding.liveCommentsModelContainer.removeAllViews()
            binding.liveCommentsModelContainer.visibility = View.VISIBLE
            binding.modelContainer.visibility = View.GONE
        } else {
            binding.modelContainer.removeAllViews()
            binding.modelContainer.visibility = View.VISIBLE
            binding.liveCommentsModelContainer.removeAllViews()
            binding.liveCommentsModelContainer.visibility = View.GONE
        }
        // A podcast discussion goes into the live container while it is live, and into the normal
        // container otherwise.
        if (discussion.isPodcastPost()) {
            val podcastView = PodcastView(requireContext())
            podcastView.setDiscussion(
                this,
                discussion,
                S.prefs.userProfile,
                true
            )
            // Applies the same lock rule as the feed header: hide the submit bar, or else wire
            // reply to the top-level comment action.
            if (discussion.isLocked) {
                binding.submitActionView.visibility = View.GONE
            } else {
                podcastView.onReplyClicked { addMainModelComment() }
            }
            if (discussion.isPodcastStillLive()) {
                binding.liveCommentsModelContainer.addView(podcastView)
            } else {
                binding.modelContainer.addView(podcastView)
            }
        } else {
            val modelView = DiscussionView(requireContext())
            modelView.setContent(this,
                discussion,
                this,
                S.prefs.userProfile,
                true)
            modelView.hideBottomSeparator()
            if (discussion.isLocked) {
                binding.submitActionView.visibility = View.GONE
            } else {
                modelView.onReplyClicked { addMainModelComment() }
            }
            // A non-podcast discussion always goes into the normal container.
            binding.modelContainer.addView(modelView)
        }
    }

    override fun setContentLoading() {
        binding.recycler.setContentLoading()
    }

    override fun setLoadingComplete() {
        binding.recycler.setLoadingComplete(false)
    }

    override fun setError() {
        // Shows the no_items_found message in the recycler's error state.
        binding.recycler.setError(R.string.no_items_found)
    }

    /**
     * Leaves the screen unusable: the error shows, new comments cannot be submitted and
     * pull-to-refresh can no longer trigger getInitialComments.
     */
    override fun setDisableScreenError() {
        setError()
        // hide submit button
        binding.submitActionView.visibility = View.GONE
        // disable swipe refresh layout
        binding.swipeRefreshLayout.isEnabled = false
    }

    /**
     * Example: in mode 4 with feedId 17 this returns 17 even before the feed has loaded; an
     * unrecognized mode returns -1.
     */
    override fun getModelId(): Int {
        return when (mode) {
            1 -> feed.id
            2 -> discussion.id
            4 -> feedId
            5 -> discussionId
            else -> -1
        }
    }

    override fun setComments(sortedComments: ArrayList<Any>) {
        adapter.setComments(sortedComments)
    }

    /**
     * Opens the add-comment screen as a reply, passing both the item id and the parent comment id,
     * with the presenter as the result callback.
     */
    override fun addComment(itemId: Int, parentId: Int) {
        RecordedAudioUtils.getCurrentPlayingPresenter()?.pausePlayer()
        addFragment(
            AddEditCommentFragment.addComment(itemId,
                parentId,
                presenter as AddEditCommentFragment.Callback),
            true, true,
            3
        )
    }

    override fun onEditCommentClicked(comment: Comment) {
        RecordedAudioUtils.getCurrentPlayingPresenter()?.pausePlayer()
        addFragment(
            AddEditCommentFragment.editComment(comment,
                presenter as AddEditCommentFragment.Callback),
            true, true,
            3
        )
    }

    override fun onDeleteCommentClicked(comment: Comment) {
        RecordedAudioUtils.getCurrentPlayingPresenter()?.pausePlayer()
        // The dialog has an empty title, and the cancel button has no action.
        DialogUtils.showConfirmationWithNegativeBtnDialog(context,
            "",
            getString(R.string.are_you_sure_you_want_to_delete_this_comment),
            getString(R.string.delete),
            {
                // make sure that there is no playing audio.
                RecordedAudioUtils.getCurrentPlayingPresenter()?.pausePlayer()
                presenter.deleteComment(comment)
            },
            getString(R.string.cancel),
            null)
    }

    override fun onReportCommentClicked(comment: Comment) {
        RecordedAudioUtils.getCurrentPlayingPresenter()?.pausePlayer()
        // Reports a single comment by item id and comment id, converted to Int; the feed argument
        // is null.
        addFragment(ReportItemsFragment.report(comment.itemId.toInt(),
            comment.id.toInt(),
            null
        ))
    }

    override fun onCommentEdited(comment: Comment) {
        adapter.updateComment(comment)
    }

    override fun onEditDiscussionClicked(discussion: Discussion) {
        RecordedAudioUtils.getCurrentPlayingPresenter()?.pausePlayer()
        // Subscribes before opening the editor so the update emitted on save is caught. On the
        // first update it rebuilds the header, reloads comments and then clears every subscription
        // in disposable, so it handles only one update.
        disposable.add(PostsEvents.onDiscussionUpdated
            .subscribe({
                setupDiscussionMode(it)
                presenter.getInitialComments()
                disposable.clear()
            }))
        val fragment = AddDiscussionFragment.editDiscussion(discussion)
        addFragment(fragment)
    }

    override fun onDeleteDiscussionClicked(discussion: Discussion) {
        RecordedAudioUtils.getCurrentPlayingPresenter()?.pausePlayer()
        DialogUtils.showConfirmationWithNegativeBtnDialog(context,
            "",
            getString(R.string.are_you_sure_you_want_to_delete_this_discussion),
            getString(R.string.delete),
            {
                presenter.deleteDiscussion(discussion)
            },
            getString(R.string.cancel),
            null)
    }

    override fun onBlockUserClicked(blockUserId: Int?) {
        // A null user id is sent to the presenter as -1.
        presenter.blockUser(blockUserId ?: -1)
    }

    override fun modDeleteComment(comment: Comment) {
        presenter.modDeleteComment(comment)
    }

    override fun modDeleteDiscussion(discussion: Discussion) {
        presenter.modDeleteDiscussion(discussion)
    }

    override fun modLockDiscussion(discussion: Discussion) {
        presenter.modLockDiscussion(discussion)
    }

    override fun sendTrendingNotification(discussion: Discussion) {
        presenter.sendTrendingNotification(discussion)
    }

    override fun getGAName() = "Comments Screen"

    override fun getLifecycleOwner(): CommentsFragment = this

    override fun exitScreen() {
        onBackPressed()
    }

    override fun onFeedUpdated(feed: Feed) {
        // this method will be called whenever updating the feed by the presenter.
        this.feed = feed
        setupFeedMode(feed)
    }

    override fun toggleAllCommentsContainerVisibility(isVisible: Boolean) {
        binding.viewAllCommentsContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setupLockedMode() {
        // Sets the flag and then refreshes the whole list so every row is redrawn in locked form.
        adapter.isPostLocked = true
        adapter.notifyDataSetChanged()
    }

    override fun isLiveCommentsPost() = isLiveStreamPost || isPodcastPost

    override fun scrollToBottom() {
        // The 200 ms delay lets newly bound items lay out before the content height is read.
        // _binding is read at run time because the view may be gone by then. Scrolling to the
        // first child's full height reaches the bottom.
        Handler(Looper.getMainLooper()).postDelayed({
            _binding?.nestedScrollView?.let { it.smoothScrollTo(0, it.getChildAt(0).height) }
        }, 200)
    }

    override fun isScrolledToBottom(): Boolean {
        // canScrollVertically(1) is false when the view cannot scroll further down, which means it
        // is already at the bottom.
        return !binding.nestedScrollView.canScrollVertically(1)
    }

    override fun onReplyClicked(feed: Feed) {
        // Replies from the header are ignored when the post is locked, matching the unwired reply
        // in setupFeedMode.
        if (!isPostLocked()) {
            addMainModelComment()
        }
    }

    override fun onFeedSelected(feed: Feed) {
        // An event takes precedence over news; a feed with neither does nothing.
        if (feed.event != null) {
            EventDetailsActivity.openEvent(context, feed.event)
        } else if (feed.news != null) {
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra("ARG_NEWS_ITEM", feed.news)
            // Starts the news screen with FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireContext().startActivity(intent)
        }
    }

    override fun onDiscussionClicked(discussion: Discussion) {
    }

    override fun onEditFeedClicked(feed: Feed) {
        // Sets the static callback before starting the editor. A non-null edited feed replaces the
        // stored feed and rebuilds the header; a null result changes nothing.
        PostFeedActivity.callback = PostFeedActivity.Callback {
            if (it != null) {
                this@CommentsFragment.feed = it
                setupFeedMode(feed = it)
            }
        }
        val intent = Intent(requireActivity(), PostFeedActivity::class.java)
        intent.putExtra(PostFeedActivity.ARG_FEED, feed)
        startActivity(intent)
    }

    override fun onDeleteFeedClicked(feed: Feed) {
        presenter.deleteFeed(feed)
    }

    override fun onReportFeedClicked(feed: Feed) {
        // Reports the whole post by feed id only; the item and comment arguments are null.
        addFragment(ReportItemsFragment.report(null, null, feed.id))
    }

    override fun modDeleteFeed(feed: Feed) {
        presenter.onModDeletePost(feed)
    }

    override fun modLockFeed(feed: Feed) {
        presenter.onModLockPost(feed)
    }

    override fun blurFeed(feed: Feed) {
        presenter.blurFeed(feed)
    }

    override fun sendTrendingNotification(feed: Feed) {
        presenter.sendTrendingNotification(feed)
    }

    override fun onFollowClicked(feed: Feed) {
        //follow feature not added in comments screen
    }

    override fun openLikesList(feedId: Int) {
        // Opens the likes list for this post inside the shared container activity rather than on
        // this fragment's stack.
        FragmentContainerActivity.openFragment(requireContext(), FeedLikesFragment.newInstance(feedId))
    }

    override fun onSearchFeed(searchQuery: String) {
        // Publishes the query as a posts event and then leaves this screen through onBackPressed.
        PostsEvents.searchInsideFeed(searchQuery)
        exitScreen()
    }
}
