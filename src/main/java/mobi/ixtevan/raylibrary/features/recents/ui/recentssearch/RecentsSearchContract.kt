/*
 * Defines the search screen's view and presenter on the shared pagination base classes, with the
 * view adding one callback that receives the searched query.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch

import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl

interface RecentsSearchContract {
    abstract class View : PaginationViewImpl() {
        abstract fun onSearchSuccess(query: String)
    }

    abstract class Presenter : PaginationPresenterImpl<View>()
}
