/*
 * Defines the followership screen's view and presenter pair. The View gets whole or appended pages
 * with a hasMore flag, empty and loader signals, and the adapter's remove and unfollow requests.
 * The Presenter handles mode, search, refresh, bottom-of-list paging and service calls.
 */
package mobi.ixtevan.raylibrary.features.followership.ui

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.features.followership.model.Followership

interface FollowershipContract {

    interface View: BaseApiView {
        /**
         * The set method replaces the list, while the add method appends a further page.
         */
        fun setFollowershipList(followerships: List<Followership>, hasMore: Boolean)
        fun addToFollowershipList(followerships: List<Followership>, hasMore: Boolean)
        fun emptyFollowershipState()
        fun onRemoveFollowee(userId: Int)
        fun onUnfollow(userId: Int)
        fun showLoader()
        fun setLoaderComplete()
    }

    interface Presenter: BasePresenter<View> {
        fun setFolloweeMode()
        fun setSearchQuery(searchQuery: String)
        fun refreshFollowership()
        fun onScrolledToBottom()

        fun getFollowees()
        fun removeFollowee(userId: Int)

        fun getFollowers()
        fun unfollowUser(userId: Int)
    }
}
