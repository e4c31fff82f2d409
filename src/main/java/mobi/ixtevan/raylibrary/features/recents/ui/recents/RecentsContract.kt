/*
 * Declares the agreement between the recents feed screen and its presenter. The presenter is asked
 * to load feeds of several kinds, act on posts and users, handle tab and search changes, and fetch
 * further pages. The view receives the resulting lists and state changes, and it answers questions
 * about its current mode, filters and user.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.features.profile.model.UserProfile
import mobi.ixtevan.raylibrary.features.recents.model.Recent

interface RecentsContract {

    interface View : BaseApiView {
        fun setFeedList(dataSet:List<Feed>, hasMore: Boolean)
        fun addToFeedList(dataSet:List<Feed>, hasMore: Boolean)
        fun enableEmptyFeedState()
        fun disableEmptyFeedState()
        fun showFeedLoader()
        fun setFeedLoadingComplete()
        /**
         * The result is nullable, so the presenter has to handle the case where no range is
         * available.
         */
        fun getSelectedDateRange(): Int?
        fun getSortingMode(): Int
        fun getUserId(): Int?
        fun showRecents(recents:List<Recent>)
        fun hideRecentsSection()
        fun isFeedListEmpty(): Boolean
        fun setExploreFeedState()
        fun setSearchedQuery(searchQuery: String)
        fun isFeedMode(): Boolean
        fun isModeUserPosts(): Boolean
        fun isHashtagMode(): Boolean
        fun setUserInfo(userInfo: UserProfile)
        fun showContentError()
    }

    interface Presenter: BasePresenter<View> {

        fun getNewsFeed()
        fun getCommunityFeed()
        fun getFollowedFeeds()
        fun getAllFeed()
        fun getEventsFeed()
        fun updateLastOpenedRecent()
        /**
         * The return type is the nested Type of the concrete presenter class, so this interface
         * depends on that implementation.
         */
        fun getSelectedFeedType(): RecentsPresenterImpl.Type
        fun onSubscribeToUser(userProfile: UserProfile)
        fun onFollowUser(userProfile: UserProfile)
        /**
         * This overload takes a post instead of the profile used by the version above.
         */
        fun onFollowUser(feed: Feed)
        fun onConnectUser(userProfile: UserProfile)
        fun onModLockPost(feed: Feed)
        fun onModDeletePost(feed: Feed)
        fun onDeleteFeed(feed: Feed)
        fun blurFeed(feed: Feed)
        fun sendTrendingNotification(feed: Feed)
        fun blockUser(blockUserId:Int)
        fun unblockUser(blockedUserId: Int)
        fun onTabSelected(position: Int)
        fun setCurrentSearchQuery(query: String)
        fun getCurrentSearchQuery(): String
        fun refreshFeed()
        fun onScrolledToBottom()
    }
}
