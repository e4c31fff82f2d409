/*
 * Declares the feed-likes view and presenter on the pagination base classes, with the view also
 * exposing which feed's likes to load.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes

import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl

interface FeedLikesContract {
    abstract class View : PaginationViewImpl() {
        abstract fun getFeedId(): Int
    }

    abstract class Presenter : PaginationPresenterImpl<View>()
}
