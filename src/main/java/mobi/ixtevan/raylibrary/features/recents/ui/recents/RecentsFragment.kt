/*
 * Shows a posts feed in one of four modes picked by the factory arguments: general feed, hashtag
 * search, the user's own posts, or the default activity screen with recents, highlights and tabbed
 * feeds. onCreate turns the arguments into mode flags, and onViewCreated uses them to lay out the
 * view and wire up the tabs, scrolling, the add-post button, pull-to-refresh and the app-wide post
 * and follow events. It then starts the injected presenter. The presenter, attached in onAttach,
 * pushes data back through the contract methods such as showRecents, setFeedList and the empty
 * states. The feed adapter reports user actions to this fragment, which passes them to the
 * presenter or opens other screens. The binding exists only between onCreateView and
 * onDestroyView, and onDestroyView clears the subscriptions and stops the presenter.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.EventDetailsActivity
import mobi.ixtevan.raylibrary.activity.news.NewsDetailActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.common.ui.PostsSorter
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.databinding.FragmentRecentsBinding
import mobi.ixtevan.raylibrary.features.comments.ui.CommentsActivity
import mobi.ixtevan.raylibrary.features.feed.post_feed.PostFeedActivity
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipEvents
import mobi.ixtevan.raylibrary.features.home.ui.HomeHighlightsAdapter
import mobi.ixtevan.raylibrary.features.profile.model.UserProfile
import mobi.ixtevan.raylibrary.features.recents.model.Recent
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsitem.RecentItemView
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesFragment
import mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsFragment
import mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.RecentsSearchFragment
import mobi.ixtevan.raylibrary.features.recents.utils.RecentsUtils
import mobi.ixtevan.raylibrary.`object`.Card
import mobi.ixtevan.raylibrary.utils.CirclePagerIndicatorDecoration
import mobi.ixtevan.raylibrary.utils.PostsEvents
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Serves three roles at once: the presenter's view, the callback target for the feed adapter and
 * post views, and the callback for the sort dialog.
 */
@AndroidEntryPoint
open class RecentsFragment : Hilt_RecentsFragment(), RecentsContract.View, FeedPostView.CallBack, PostsSorter.Callback {

    companion object {

        /**
         * Argument keys read in onCreate; ARG_IS_FROM_BOTTOM_TAB carries the back-button flag and
         * ends up in hasBackButton, not in isScreenDisplayedInBottomTab.
         */
        private const val ARG_HASHTAG = "arg_hashtag"
        private const val ARG_IS_HASHTAG_MODE = "arg_is_hashtag_mode"
        private const val ARG_IS_MY_POSTS_MODE = "ARG_IS_MY_POSTS_MODE"
        private const val ARG_IS_FEED_MODE = "ARG_IS_FEED_MODE"
        private const val ARG_IS_FROM_BOTTOM_TAB = "ARG_IS_FROM_BOTTOM_TAB"

        @JvmStatic
        fun openFeedMode(hasBackButton: Boolean): RecentsFragment {
            val fragment = RecentsFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_IS_FEED_MODE, true)
            bundle.putBoolean(ARG_IS_FROM_BOTTOM_TAB, hasBackButton)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun openFeedModeWithSearchQuery(query: String): RecentsFragment {
            val fragment = RecentsFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_IS_HASHTAG_MODE, true)
            bundle.putString(ARG_HASHTAG, query)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun openMyPostsMode(hasBackButton: Boolean = false): RecentsFragment {
            val fragment = RecentsFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_IS_MY_POSTS_MODE, true)
            bundle.putBoolean(ARG_IS_FROM_BOTTOM_TAB, hasBackButton)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getGAName(): String {
        // Feed mode is checked first; hashtag fragments and the no-argument activity screen both
        // report "Activity Screen".
        return if (isFeedMode) "Feed View" else if (isUserPostsMode) "My Feed Posts View" else "Activity Screen"
    }

    @Inject
    lateinit var presenter: RecentsContract.Presenter
    /**
     * Backing field for binding, which throws when read outside the view lifetime; callbacks that
     * may run then check _binding or use ?. on it.
     */
    private var _binding: FragmentRecentsBinding? = null
    val binding get() = _binding!!

    private var isFeedMode: Boolean = false
    private var isHashtagMode: Boolean = false
    var isUserPostsMode: Boolean = false

    /**
     * Built with the fragment itself, so it outlives view recreation; onViewCreated attaches it to
     * each new RecyclerView.
     */
    val feedAdapter: RecentsFeedAdapter = RecentsFeedAdapter(this, this)
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when the view is created again.
     */
    val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Set in onCreate; it feeds the toolbar config and decides whether "see all" opens a new
     * container activity or adds a fragment.
     */
    private var isScreenDisplayedInBottomTab: Boolean = false
    private val postsSorter = PostsSorter(this, this)
    /**
     * Stays true only for a fragment created without arguments; every factory overwrites it.
     */
    private var hasBackButton: Boolean = true

    override fun toolbarConfig(): ToolbarConfig {
        // A hashtag fragment with an empty query falls through, so it gets the feed title only
        // when a feed bottom-tab feature is configured, and the activity title otherwise.
        return if (isHashtagMode && searchQuery.isNotEmpty()) {
            ToolbarConfig(searchQuery, RayToolbar.Type.SUB, hasBackButton)
        } else if (isFeedMode || isUserPostsMode || BottomTabsHandler.get()
                .hasFeature("feed") || BottomTabsHandler.get()
                .hasFeature(
                    "feed_with_highlights"
                )
        ) {
            ToolbarConfig(
                R.string.feed,
                RayToolbar.Type.SUB,
                isScreenDisplayedInBottomTab,
                hasBackButton
            )
        } else {
            ToolbarConfig(
                R.string.activity,
                RayToolbar.Type.SUB,
                isScreenDisplayedInBottomTab,
                hasBackButton
            )
        }
    }

    /**
     * Filled only from ARG_HASHTAG, so it stays empty outside hashtag mode. Its emptiness gates
     * the refresh-with-query steps and the toolbar title.
     */
    private var searchQuery: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments (the activity screen), all mode flags stay false and hasBackButton
        // keeps its default of true.
        if (arguments != null) {
            isFeedMode = requireArguments().getBoolean(ARG_IS_FEED_MODE, false)
            isUserPostsMode = requireArguments().getBoolean(ARG_IS_MY_POSTS_MODE, false)
            isHashtagMode = requireArguments().getBoolean(ARG_IS_HASHTAG_MODE, false)
            searchQuery = requireArguments().getString(ARG_HASHTAG, "")
            feedAdapter.setIsMyPostsMode(isUserPostsMode)
            hasBackButton = requireArguments().getBoolean(ARG_IS_FROM_BOTTOM_TAB)
        }
        // The My Posts screen is never treated as a bottom tab, even when a feed or activity
        // tab is configured; the activity tab's screen, built with no arguments, is one.
        isScreenDisplayedInBottomTab = isInBottomTab() && !isUserPostsMode

    }

    /**
     * True when any of the activity, feed or feed-with-highlights bottom-tab features is
     * configured.
     */
    private fun isInBottomTab() = BottomTabsHandler.get()
        .hasFeature("activity") || BottomTabsHandler.get()
        .hasFeature("feed") || BottomTabsHandler.get()
        .hasFeature("feed_with_highlights")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setExtraButton(R.drawable.ic_search) {
            FragmentContainerActivity.openFragment(requireContext(), RecentsSearchFragment())
        }

        // The sort button appears only for the threaded feed style; a chosen sort comes back
        // through onSortingChanged, which refreshes the feed.
        if (AppConfig.isThreadedFeedStyle()) {
            toolbar.setRightButton(R.drawable.sort_item_selector) {
                postsSorter.openSortByDialog()
            }
        }

        // Every non-activity mode hides the recents block, the highlights carousel and the feed
        // title.
        if (isFeedMode || isUserPostsMode || isHashtagMode) {
            hideRecentsSection()
            binding.highlightsTitle.visibility = View.GONE
            binding.highlightsRecyclerView.visibility = View.GONE
            binding.feed.visibility = View.GONE
        } else {
            // Activity screen
            if (AppConfig.hideFeedTitles) {
                binding.feed.visibility = View.GONE
                binding.highlightsTitle.visibility = View.GONE
            }

            binding.seeAll.setOnClickListener {
                if (isScreenDisplayedInBottomTab) {
                    FragmentContainerActivity.openFragment(requireContext(), MyRecentsFragment())
                } else {
                    addFragment(MyRecentsFragment())
                }
            }
            // Highlights come from the first home category of the active domain whose layoutType
            // is 6; the break means any later matches are ignored.
            val allCards = arrayListOf<Card>()

            data@ for (category in DomainManager.getActiveDomain().homeCategories) {
                if (category.layoutType == 6) {
                    allCards.addAll(category.cards)
                    break@data
                }
            }

            if (allCards.isNotEmpty()) {
                // Horizontal and reversed under RTL so the first card sits at the reading start;
                // the snap helper moves one card per swipe and the decoration draws page dots.
                val layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    LanguageHandler.isRtl()
                )
                binding.highlightsRecyclerView.layoutManager = layoutManager
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(binding.highlightsRecyclerView)
                binding.highlightsRecyclerView.addItemDecoration(
                    CirclePagerIndicatorDecoration(
                        requireContext()
                    )
                )
                binding.highlightsRecyclerView.adapter =
                    HomeHighlightsAdapter(activity, allCards, false)

            } else {
                // No highlight cards, so both the title and the carousel are removed.
                binding.highlightsTitle.setGone()
                binding.highlightsRecyclerView.setGone()
            }
        }

        if (isUserPostsMode) {
            binding.userPostsContainer.setVisible()
            binding.fabAddPost.hide()
            binding.tabsLayout.setGone()
        } else if (isHashtagMode) {
            binding.feed.setGone()
            binding.fabAddPost.hide()
            binding.tabsLayout.setGone()
        } else {
            // Only the feed and activity modes ask the presenter for tab 0 here; the other two
            // modes hide the tabs and make no tab call.
            presenter.onTabSelected(0)
        }

        binding.feedRecycler.layoutManager = LinearLayoutManager(context)
        binding.feedRecycler.adapter = feedAdapter

        // Selecting a tab sends its position to the presenter; reselecting does nothing, so
        // tapping the current tab does not reload.
        binding.tabsLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // no op
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // no op
            }
        })

        // Converted to pixels once, outside the listener that runs on every scroll change.
        val containerPadding12 = S.utils.dipToPixels(12f)
        val containerPadding16 = S.utils.dipToPixels(16f)
        // Past 75 px of scroll the FAB shrinks with 12 dp side padding, and above that it extends
        // with 16 dp. The isExtended checks make each switch happen once per crossing: scrollY 80
        // shrinks it, and scrolling back to 60 extends it again.
        binding.scrollview.viewTreeObserver.addOnScrollChangedListener {
            if (_binding != null) {
                if (binding.scrollview.scrollY > 75) {
                    if (binding.fabAddPost.isExtended) {
                        binding.fabAddPost.setPadding(
                            containerPadding12,
                            0,
                            containerPadding12,
                            0
                        )
                        binding.fabAddPost.shrink()
                    }
                } else {
                    if (!binding.fabAddPost.isExtended()) {
                        binding.fabAddPost.setPadding(
                            containerPadding16,
                            0,
                            containerPadding16,
                            0
                        )
                        binding.fabAddPost.extend()
                    }
                }

                // canScrollVertically(1) is false once the bottom is reached; this listener fires
                // on every scroll change, so the presenter can be notified several times while the
                // list stays at the bottom.
                if (!binding.scrollview.canScrollVertically(1)) {
                    presenter.onScrolledToBottom()
                }
            }
        }

        binding.fabAddPost.setOnClickListener {
            startActivity(Intent(requireActivity(), PostFeedActivity::class.java))
            // The callback is a static field on PostFeedActivity. A new post is inserted only
            // while the presenter's selected type is ALL or COMMUNITY, and then the empty state is
            // recomputed from the adapter.
            PostFeedActivity.callback = PostFeedActivity.Callback {
                if (it != null) {
                    if (presenter.getSelectedFeedType() == RecentsPresenterImpl.Type.ALL || presenter.getSelectedFeedType() == RecentsPresenterImpl.Type.COMMUNITY) {
                        feedAdapter.addFeedToList(it)
                        if (feedAdapter.isListEmpty()) {
                            enableEmptyFeedState()
                        } else {
                            disableEmptyFeedState()
                        }
                    }
                }
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is stopped at once; the presenter restarts, and in hashtag mode the
            // query is reapplied before refreshing, the same sequence as the first load.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.onViewStarted()
            if (searchQuery.isNotEmpty()) {
                presenter.setCurrentSearchQuery(searchQuery)
                presenter.refreshFeed()
            }
        }

        // Post changes broadcast by other screens keep the adapter's items in step; all these
        // subscriptions end when onDestroyView clears the container.
        disposable.add(PostsEvents.getOnFeedUpdated().subscribe {
            feedAdapter.updateFeed(it)

        })
        disposable.add(PostsEvents.getOnFeedsUpdated().subscribe {
            feedAdapter.updateAllFeeds(it)
        })
        disposable.add(PostsEvents.getOnFeedDeleted().subscribe {
            feedAdapter.deleteFeedFromList(it)
        })

        // Following or unfollowing someone changes what the feed shows, so it is reloaded, except
        // on the user's own posts.
        disposable.add(FollowershipEvents.onFollowUser.subscribe {
            if (!isUserPostsMode) {
                presenter.refreshFeed()
            }
        })
        disposable.add(FollowershipEvents.onUnfollowUser.subscribe {
            if (!isUserPostsMode) {
                presenter.refreshFeed()
            }
        })
        binding.userPostsContainer.visibility = View.GONE

        // Started only after every listener is wired; the hashtag query is set before refreshFeed
        // so the first load is already filtered by it.
        presenter.onViewStarted()
        if (searchQuery.isNotEmpty()) {
            presenter.setCurrentSearchQuery(searchQuery)
            presenter.refreshFeed()
        }
    }

    override fun onAttach(context: android.content.Context) {
        // Hilt fragments are injected in super.onAttach, so presenter is set before the view is
        // attached to it.
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen; the recents block is hidden again in feed-like modes
        // or when a feed bottom-tab feature is configured.
        presenter.updateLastOpenedRecent()
        if (isFeedMode || isUserPostsMode || BottomTabsHandler.get()
                .hasFeature("feed") || BottomTabsHandler.get()
                .hasFeature(
                    "feed_with_highlights"
                )
        ) {
            hideRecentsSection()
        }
    }

    override fun onDestroyView() {
        // Subscriptions are cleared and the presenter stopped before _binding is nulled, so their
        // callbacks no longer reach a destroyed view.
        super.onDestroyView()
        disposable.clear()
        presenter.onViewStopped()
        _binding = null
        postsSorter.onDestroy()
    }

    /**
     * First back press while scrolled down scrolls to the top and is consumed. Otherwise, outside
     * hashtag mode, an active in-feed search is cleared by broadcasting an empty query.
     * isInitialized guards a back press that arrives before injection.
     */
    override fun consumeBackPress(): Boolean {
        _binding?.let {
            if (it.scrollview.canScrollVertically(-1)) {
                onScrollToTop()
                return true
            }
        }

        if (isHashtagMode || !::presenter.isInitialized || presenter.getCurrentSearchQuery().isBlank()) {
            return false
        }

        PostsEvents.searchInsideFeed("")
        return true

    }

    /**
     * Rebuilds the list from scratch on each call: old views are removed and one RecentItemView is
     * added per recent, and tapping one opens it through RecentsUtils. An empty list shows the
     * empty-state view.
     */
    override fun showRecents(recents: List<Recent>) {
        binding.myRecentsLoader.setGone()
        binding.myRecentsContainer.setVisible()

        binding.recentsList.removeAllViews()
        if (recents.isNotEmpty()) {
            binding.recentsList.setVisible()
            binding.emptyRecentsState.setGone()
            recents.forEach { recent ->
                val recentView = RecentItemView(requireContext())
                recentView.setContent(recent)
                recentView.setOnClickListener {
                    RecentsUtils.openRecent(activity, recent)
                }

                binding.recentsList.addView(recentView)
            }
        } else {
            binding.recentsList.setGone()
            binding.emptyRecentsState.setVisible()
        }
    }

    /**
     * Shows the loader while hiding the list and both the empty and explore states, so only one of
     * them is visible during a load.
     */
    override fun showFeedLoader() {
        binding?.feedLoader?.setVisibility(View.VISIBLE)
        binding?.feedRecycler?.setVisibility(View.GONE)
        binding?.emptyPostsState?.setVisibility(View.GONE)
        binding?.explorePostsStateLayout?.setGone()
    }

    override fun setFeedLoadingComplete() {
        binding?.feedLoader?.setVisibility(View.GONE)
        binding?.feedRecycler?.setVisibility(View.VISIBLE)

        // The feed title comes back only on the activity screen and only when feed titles are not
        // hidden by config.
        if (!AppConfig.hideFeedTitles && !isUserPostsMode && !isFeedMode && !isHashtagMode) {
            binding?.feed?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Also empties the adapter, so stale posts do not remain under the empty-state message.
     */
    override fun enableEmptyFeedState() {
        binding?.emptyPostsState?.setVisible()
        feedAdapter.setList(listOf())
    }

    /**
     * Tapping the explore text selects the first tab, which reaches the presenter through the tab
     * listener unless that tab is already selected.
     */
    override fun setExploreFeedState() {
        binding.explorePostsStateLayout.setVisible()
        feedAdapter.setList(listOf())
        binding.exploreText.setOnClickListener {
            binding.tabsLayout.getTabAt(0)?.select()
        }
    }

    override fun disableEmptyFeedState() {
        binding?.emptyPostsState?.setVisibility(View.GONE)
        binding?.feedRecycler?.setVisibility(View.VISIBLE)
    }

    override fun hideRecentsSection() {
        binding?.myRecentsLoader?.setVisibility(View.GONE)
        binding?.myRecentsContainer?.setVisibility(View.GONE)
    }

    override fun isModeUserPosts(): Boolean {
        return isUserPostsMode
    }

    override fun getSortingMode(): Int {
        return postsSorter.sortingMode
    }

    override fun getSelectedDateRange(): Int? {
        return postsSorter.selectedDateRange
    }

    override fun isFeedMode(): Boolean {
        return isFeedMode
    }

    override fun isHashtagMode(): Boolean {
        return isHashtagMode
    }

    override fun setSearchedQuery(searchQuery: String) {
        // A blank or whitespace-only query restores the default feed title; otherwise the query
        // itself becomes the title.
        binding.feed.text = if (searchQuery.trim().isBlank()) {
            getString(R.string.feed)
        } else {
            searchQuery
        }
    }

    override fun getUserId(): Int? {
        return S.prefs.userProfile.id
    }

    /**
     * hasMore is handed to the adapter along with the list.
     */
    override fun setFeedList(dataSet: List<Feed>, hasMore: Boolean) {
        feedAdapter.setList(dataSet, hasMore)
    }

    override fun addToFeedList(dataSet: List<Feed>, hasMore: Boolean) {
        feedAdapter.addToList(dataSet, hasMore)
    }

    override fun isFeedListEmpty(): Boolean {
        return feedAdapter.isListEmpty()
    }

    override fun showContentError() {
        // A one-button dialog; the neutral button only dismisses it.
        val dialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme).create()
        dialog.setTitle(getString(R.string.error))
        dialog.setMessage(getString(R.string.failed_to_delete_post))
        dialog.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            getString(R.string.dismiss),
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
            })

        dialog.show()
    }

    override fun onReplyClicked(feed: Feed) {
        CommentsActivity.open(requireContext(), feed)
    }

    /**
     * Event posts open event details and news posts open the news screen with the item as a
     * serializable extra. Every other post opens its comments.
     */
    override fun onFeedSelected(feed: Feed) {
        if (feed.event != null) {
            EventDetailsActivity.openEvent(context, feed.event)
        } else if (feed.news != null) {
            val newsIntent = Intent(context, NewsDetailActivity::class.java)
            newsIntent.putExtra("ARG_NEWS_ITEM", feed.news as Serializable)
            newsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireContext().startActivity(newsIntent)
        } else {
            CommentsActivity.open(requireContext(), feed)
        }
    }

    override fun onEditFeedClicked(feed: Feed) {
        // The callback is set before the editor starts; an edited post replaces its entry in the
        // adapter and the empty state is recomputed.
        PostFeedActivity.callback = PostFeedActivity.Callback {
            if (it != null) {
                feedAdapter.updateFeed(it)
                if (feedAdapter.isListEmpty()) {
                    enableEmptyFeedState()
                } else {
                    disableEmptyFeedState()
                }
            }
        }
        val intent = Intent(requireActivity(), PostFeedActivity::class.java)
        intent.putExtra(PostFeedActivity.ARG_FEED, feed as Serializable)
        startActivity(intent)
    }

    override fun onDeleteFeedClicked(feed: Feed) {
        presenter.onDeleteFeed(feed)
    }

    override fun onReportFeedClicked(feed: Feed) {
        CommentsActivity.report(requireContext(), null, null, feed.id)
    }

    override fun onBlockUserClicked(blockUserId: Int?) {
        // A null user id is passed to the presenter as -1.
        presenter.blockUser(blockUserId ?: -1)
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

    override fun openLikesList(feedId: Int) {
        FragmentContainerActivity.openFragment(requireContext(), FeedLikesFragment.newInstance(feedId))
    }

    override fun onSearchFeed(searchQuery: String) {
        PostsEvents.searchInsideFeed(searchQuery)
    }

    override fun onSortingChanged() {
        // A changed sort or date range needs a fresh feed; the presenter reads them back through
        // getSortingMode and getSelectedDateRange.
        presenter.refreshFeed()
    }

    override fun onScrollToTop() {
        // Uses ?. because the sort dialog or the back press can call this when no view exists.
        _binding?.scrollview?.smoothScrollTo(0, 0)
    }

    override fun onFollowClicked(feed: Feed) {
        presenter.onFollowUser(feed)
    }

    /**
     * The fragment itself is the lifecycle owner handed to callers through the contract.
     */
    override fun getLifecycleOwner(): RecentsFragment {
        return this
    }

    override fun setUserInfo(userInfo: UserProfile) {
    }

}
