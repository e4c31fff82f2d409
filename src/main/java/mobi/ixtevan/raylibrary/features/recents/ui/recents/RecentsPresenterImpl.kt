/*
 * Drives a feed screen that shows a recents row and a paged feed, which can be filtered by search.
 * It also runs the screen's block, moderation, follow, connect and subscribe requests. Loads go
 * through refreshFeed or onScrolledToBottom into getFeedByType, which calls one per-type loader.
 * handleResponse then applies each page to the view using the shared paging fields pageNumber,
 * endingTime, hasMore, clearOldList and scrollListenerEnabled. onViewAttached must run before any
 * other call because it sets the lateinit view, and onViewStopped clears all three subscription
 * containers.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler
import mobi.ixtevan.raylibrary.common.model.FollowState
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockUsersRepository
import mobi.ixtevan.raylibrary.features.connect.model.ConnectRepository
import mobi.ixtevan.raylibrary.features.followership.model.FollowershipRepository
import mobi.ixtevan.raylibrary.features.moderation.model.ModerationRepository
import mobi.ixtevan.raylibrary.features.profile.model.ProfileRepository
import mobi.ixtevan.raylibrary.features.profile.model.UserProfile
import mobi.ixtevan.raylibrary.features.recents.api.GetThreadedPostsResponse
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository
import mobi.ixtevan.raylibrary.features.recents.utils.RecentsUtils
import mobi.ixtevan.raylibrary.utils.DateTimeHelper
import mobi.ixtevan.raylibrary.utils.PostsEvents

class RecentsPresenterImpl
@Inject constructor(
        private val repo: RecentsRepository,
        private val recentsDisposable: CompositeDisposable,
        private val feedDisposable: CompositeDisposable,
        private val blockUserRepo: BlockUsersRepository,
        private val moderationRepo: ModerationRepository,
        private val followershipRepo : FollowershipRepository,
        private val connectRepo : ConnectRepository,
        private val profileRepo : ProfileRepository,
        private val disposable : CompositeDisposable
) : RecentsContract.Presenter {

    // Set only in onViewAttached, so calling any method that touches view before then throws
    // UninitializedPropertyAccessException.
    lateinit var view: RecentsContract.View
    // refreshFeed resets this to 1 and onScrolledToBottom increments it, but handleResponse
    // overwrites it with the page number the response reports.
    private var pageNumber = 1
    private var feedType = Type.ALL
    private var hasMore = false
    private var clearOldList = false
    // Seconds timestamp taken on refresh and passed unchanged to every later page request, so all
    // pages of one list share the same cutoff.
    private var endingTime: Long = 0
    // False while a feed request is in flight and true once handleResponse has applied a page, so
    // scrolling during a load never requests another page.
    private var scrollListenerEnabled = false
    private var searchQuery = ""
    // Holds the query of the last page handled, and is compared with incoming search events to
    // skip repeat refreshes.
    private var lastSearchedQuery = ""
    // Null unless the screen is in user-posts mode, so the other modes request unfiltered feeds.
    private var postedBy : Int?= null
    private var feedFollowDisposable: Disposable? = null

    override fun onViewAttached(view: RecentsContract.View) {
        this.view = view

        // Each emitted query is stored even when no refresh follows. For example, if the last
        // handled query was "cat" and another "cat" arrives, nothing reloads.
        disposable.add(PostsEvents.getFeedSearchEvents().subscribe {
            searchQuery = it
            if(searchQuery != lastSearchedQuery)
            refreshFeed()
        })
    }

    override fun onViewStarted() {
        // Clearing both queries means the first load after start is unfiltered and any non-empty
        // search event will differ and refresh.
        searchQuery = ""
        lastSearchedQuery = ""

        if (view.isModeUserPosts()) {
            postedBy = view.getUserId()
            getUserInfo(postedBy!!)
        }
        // The recents row is shown only when neither feed feature is enabled and the screen is in
        // none of the feed, user-posts and hashtag modes; in every other case it is hidden and only
        // the feed loads.
        if (!BottomTabsHandler.get().hasFeature("feed") &&
                !BottomTabsHandler.get().hasFeature("feed_with_highlights") &&
                !view.isFeedMode() &&
                !view.isModeUserPosts() &&
                !view.isHashtagMode()) {
            // Local recents are shown first, then refreshed from the API, and then the feed is
            // loaded.
            getLatestRecents()
            repo.updateLatestRecentsFromApi()
            refreshFeed()
        } else {
            view.hideRecentsSection()
            refreshFeed()
        }
    }

    override fun onViewStopped() {
        // clear (rather than dispose) keeps the containers reusable for the next attach and start.
        // This also drops the search-event subscription, so searches are ignored until
        // onViewAttached runs again.
        feedDisposable.clear()
        recentsDisposable.clear()
        disposable.clear()
    }

    private fun getLatestRecents() {
        // A null emission leaves the recents row unchanged, while an error shows it empty.
        recentsDisposable.add(repo.getLatestRecents()
                .subscribe({
                    if (it != null)
                        view.showRecents(it)
                }, {
                    view.showRecents(emptyList())
                }))
    }

    override fun getAllFeed() {
        feedType = Type.ALL
        // Clearing first cancels any earlier feed request, so only the newest one can deliver a
        // page.
        feedDisposable.clear()
        val single = repo.getAllFeed(pageNumber, endingTime, postedBy, view.getSortingMode(), view.getSelectedDateRange(), searchQuery)
        feedDisposable.add(single.subscribeWith(AllFeedObserver(this, view)))
    }

    override fun getFollowedFeeds() {
        feedType = Type.FOLLOWING
        feedDisposable.clear()
        val single = repo.getFollowedFeed(pageNumber, endingTime, postedBy, view.getSortingMode(), view.getSelectedDateRange(), searchQuery)
        feedDisposable.add(single.subscribeWith(FollowedFeedObserver(this, view)))
    }

    override fun getNewsFeed() {
        feedType = Type.NEWS
        feedDisposable.clear()
        // Unlike the all and followed loaders, the news, events and community loaders do not pass
        // searchQuery.
        val single = repo.getNewsFeed(pageNumber, endingTime, postedBy, view.getSortingMode(), view.getSelectedDateRange())
        feedDisposable.add(single.subscribeWith(NewsFeedObserver(this, view)))
    }

    override fun getEventsFeed() {
        feedType = Type.EVENTS
        feedDisposable.clear()
        val single = repo.getEventsFeed(pageNumber, endingTime, postedBy, view.getSortingMode(), view.getSelectedDateRange())
        feedDisposable.add(single.subscribeWith(EventsFeedObserver(this, view)))
    }

    override fun getCommunityFeed() {
        feedType = Type.COMMUNITY
        feedDisposable.clear()
        val single = repo.getCommunityFeed(pageNumber, endingTime, postedBy, view.getSortingMode(), view.getSelectedDateRange())
        feedDisposable.add(single.subscribeWith(CommunityFeedObserver(this, view)))
    }

    override fun onScrolledToBottom() {
        // Requires the previous page to be applied and the last response to report more. For
        // example, page 1 becomes 2 with clearOldList false, so the new items are appended.
        if (scrollListenerEnabled && hasMore) {
            pageNumber += 1
            clearOldList = false
            getFeedByType()
        }
    }

    override fun onTabSelected(position: Int) {
        // Position 0 maps to ALL and any other position to FOLLOWING, so re-selecting the current
        // type does not reload.
        val type = if (position == 0) Type.ALL else Type.FOLLOWING
        if (type != feedType) {
            feedType = type
            refreshFeed()
        }
    }

    override fun onDeleteFeed(feed: Feed) {
        disposable.add(repo.deleteFeed(feed.getId())
                .subscribe({
                    PostsEvents.notifyFeedDeleted(feed.getId())
                    // The empty check runs after the deletion event is broadcast, so it reflects
                    // whatever the view's list holds at that point.
                    if(view.isFeedListEmpty()){
                        view.enableEmptyFeedState()
                    }else{
                        view.disableEmptyFeedState()
                    }
                }, {
                    view.showContentError()
                }))
    }

    override fun getSelectedFeedType() = feedType

    override fun updateLastOpenedRecent() {
        // The recent is only refreshed when lastOpenedRecentId is 0 or greater.
        if (RecentsUtils.lastOpenedRecentId > -1)
            repo.updateRecentFromApi(RecentsUtils.lastOpenedRecentId)
    }

    override fun blockUser(blockUserId: Int) {
        view.showFeedLoader()
        val single = blockUserRepo.blockUser(blockUserId)
        disposable.add(single.subscribeWith(BlockUserObserver(this, blockUserId, view)))

    }

    override fun unblockUser(blockedUserId: Int) {
        view.showFeedLoader()
        val single = blockUserRepo.unblockUser(blockedUserId)
        disposable.add(single.subscribeWith(UnblockUserObserver(blockedUserId, this,  view)))
    }

    override fun refreshFeed() {
        view.showFeedLoader()
        // A refresh always restarts at page 1 with a new cutoff and replaces the list rather than
        // appending.
        pageNumber = 1
        clearOldList = true
        endingTime = DateTimeHelper.getCurrentTimestampSec()
        getFeedByType()
    }

    override fun onModDeletePost(feed: Feed) {
        view.showFeedLoader()
        val single = moderationRepo.deletePost(feed.getId())
        disposable.add(single.subscribeWith(ModDeletePostObserver(this, feed, view)))
    }

    override fun onModLockPost(feed: Feed) {
        view.showFeedLoader()
        val single = moderationRepo.lockPost(feed.getId())
        disposable.add(single.subscribeWith(ModLockPostObserver(feed, this, view)))
    }

    override fun blurFeed(feed: Feed) {
        view.showFeedLoader()
        val single = moderationRepo.blurPost(feed.getId())
        disposable.add(single.subscribeWith(BlurFeedObserver(feed, this, view)))
    }

    override fun sendTrendingNotification(feed: Feed){
        view.showFeedLoader()
        val single = moderationRepo.sendTrendingNotification(feed.getId())
        disposable.add(single.subscribeWith(SendTrendingNotificationObserver(feed, this, view)))
    }

    private fun getFeedByType() {
        // Disabled before dispatching and re-enabled only in handleResponse. The when covers every
        // Type, so each refresh or scroll issues exactly one request.
        scrollListenerEnabled = false
        when (feedType) {
            Type.ALL -> getAllFeed()
            Type.FOLLOWING -> getFollowedFeeds()
            Type.NEWS -> getNewsFeed()
            Type.EVENTS -> getEventsFeed()
            Type.COMMUNITY -> getCommunityFeed()
        }
    }

    public override fun getCurrentSearchQuery() = searchQuery

    internal fun handleResponse(response: GetThreadedPostsResponse){
        // Records which query produced this page so the search listener can skip an identical
        // query.
        lastSearchedQuery = searchQuery

        hasMore = response.getHasMore()
        pageNumber = response.getCurrentPage()
        if (response.getItems().isNotEmpty()) {
            view.disableEmptyFeedState()
            if (clearOldList) {
                // Livestreams are only placed ahead of the items on a fresh list
                val tempList = arrayListOf<Feed>()
                // The livestreams property is checked for initialization before it is read, so a
                // response without it skips the livestream step.
                if (response.isLivestreamsInitialized())
                    if (!response.getLivestreams().isNullOrEmpty()) {
                        tempList.addAll(response.getLivestreams()!!)
                    }
                tempList.addAll(response.getItems())
                view.setFeedList(tempList, hasMore)
            } else {
                view.addToFeedList(response.getItems(), hasMore)
            }
        } else {
            // An empty following feed shows the explore state, while every other type shows the
            // plain empty state.
            if (feedType == Type.FOLLOWING)
                view.setExploreFeedState()
            else
                view.enableEmptyFeedState()

        }
        view.setFeedLoadingComplete()
        // Re-opens paging only after the view has the new items and the loader is marked complete.
        scrollListenerEnabled = true

        view.setSearchedQuery(searchQuery)
    }

    override fun onFollowUser(feed: Feed) {
        // Toggles the follow: 1 requests a follow when the state is anything but FOLLOWED
        // (including missing follow data), and 0 requests an unfollow.
        val followValue  = if (feed.getPostedBy().feedFollow?.followState != FollowState.FOLLOWED) 1 else 0
        // Only the previous feed follow request is removed here; the search-event subscription and
        // other pending requests keep running.
        feedFollowDisposable?.let { disposable.remove(it) }
        val single = followershipRepo.followUser(feed.getUserId().toInt(), followValue)
        val followDisposable = single.subscribeWith(FeedFollowObserver(followValue,feed, this, view))
        // Kept so the next call to onFollowUser can remove this request before starting its own.
        feedFollowDisposable = followDisposable
        disposable.add(followDisposable)
    }

    override fun onConnectUser(userProfile: UserProfile) {
        userProfile.getFeedConnectionData()
        // Always sends 1 as the connect value.
        val single = connectRepo.connectWithUser(userProfile.userId , 1)
        disposable.add(single.subscribeWith(ConnectUserObserver(this, userProfile, view)))
    }

    override fun onFollowUser(userProfile: UserProfile) {
        // Same toggle as the feed variant: 1 unless the profile is already FOLLOWED.
        val followValue = if (userProfile.feedFollowingUser?.followStateType != FollowState.FOLLOWED) 1 else 0
        val single = followershipRepo.followUser(userProfile.userId,  followValue)
        disposable.add(single.subscribeWith(UserFollowObserver(followValue, this, userProfile, view)))
    }

    override fun onSubscribeToUser(userProfile: UserProfile) {
        val followingUser = userProfile.feedFollowingUser
        // A stored value of 1 becomes 0 and anything else, including null, becomes 1.
        val isSubScribed = if (followingUser?.isSubscribed == 1) 0 else 1
        // Resends the current follow state so only the subscription changes. This throws
        // NullPointerException when the profile has no following-user data.
        val followState = followingUser?.followState!!
        val single = followershipRepo.followUser(userProfile.userId,  followState, isSubScribed)
        disposable.add(single.subscribeWith(SubscribeToUserObserver(isSubScribed, this, userProfile, view)))
    }

    fun getUserInfo(id :Int){
        val single = profileRepo.getUserProfile(id)
        // The result is delivered through UserInfoObserver, which receives this presenter and the
        // view.
        disposable.add(single.subscribeWith(UserInfoObserver(this, view)))
    }

    public override fun setCurrentSearchQuery(query: String) {
        // Only stores the query: no refresh runs and lastSearchedQuery is left unchanged.
        this.searchQuery = query
    }


    enum class Type { ALL, NEWS, EVENTS, COMMUNITY, FOLLOWING }

}
