/*
 * Defines the presenter and view pair for the discussions list, built on the shared pagination
 * base classes. The view displays and hides topics, shows or hides the add button, and reports the
 * current date range and sort mode. The presenter handles refreshing, topic filtering and
 * moderation actions.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.discussions

import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.features.discussions.model.DiscussionTopic

interface DiscussionsContract {

    abstract class View : PaginationViewImpl() {
        abstract fun displayTopics(topics: List<DiscussionTopic>)
        abstract fun clearTopics()
        abstract fun toggleTopicsVisibility(isVisible: Boolean)
        abstract fun toggleAddDiscussionVisibility(isVisible: Boolean)
        /**
         * This may return null, which the presenter must handle when it builds a request.
         */
        abstract fun getSelectedDateRange(): Int?
        abstract fun getSortingMode(): Int
    }

    abstract class Presenter : PaginationPresenterImpl<View>() {
        abstract fun refreshDiscussions()
        /**
         * A nullable id matches the chip's unselect callback, which carries no topic id.
         */
        abstract fun filterDiscussionsByTopic(topicId: Int?)
        abstract fun blockUser(blockUserId: Int)
        abstract fun modLockDiscussion(discussion: Discussion)
        abstract fun modDeleteDiscussion(discussion: Discussion)
        abstract fun deletedDiscussion(discussion: Discussion)
        abstract fun sendTrendingNotification(discussion: Discussion)
    }
}
