/*
 * Declares the view and presenter contract for the coworking home screen, both built on the shared
 * pagination base classes. The view receives full content, appended pages, empty states, bookmarks
 * and loader or error states, and the presenter exposes bookmarking, location and tab selection,
 * refresh and the selected category.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP

import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation

interface CoworkingContract {

    abstract class View : PaginationViewImpl() {
        /**
         * Receives the first page together with the location and category lists, the index of the
         * selected location and whether more pages exist.
         */
        abstract fun setContent(
            coworking: List<Coworking>,
            locations: List<CoworkingLocation>,
            categories: List<CoworkingCategory>,
            locationIndex: Int,
            hasMore: Boolean
        )

        abstract fun setBookmarksContent(coworking: List<Coworking>)

        /**
         * Appends a further page; tabChanged tells the view whether the page belongs to a newly
         * selected tab.
         */
        abstract fun addResources(coworking: List<Coworking>, hasMore: Boolean, tabChanged: Boolean)

        /**
         * Used when there are no coworking items, still passing locations and categories so the
         * filters can be shown.
         */
        abstract fun showEmptyList(
            locations: List<CoworkingLocation>,
            categories: List<CoworkingCategory>,
            locationIndex: Int,
            tabChanged: Boolean
        )

        abstract fun showLoader()

        abstract fun hideLoader()

        abstract fun showError()

        abstract fun showBookmarksSectionLoader()

        abstract fun onUpdateBookmarkStatus(coworking: Coworking)
    }

    abstract class Presenter : PaginationPresenterImpl<View>() {
        abstract fun onBookmark(coworking: Coworking)

        /**
         * Takes both the location id and its index so the selection can be restored through
         * getResourcesLocationIndex.
         */
        abstract fun setResourcesLocationAndIndex(locationId: Int, locationIndex: Int)

        abstract fun getSelectedResourcesLocation(): CoworkingLocation

        abstract fun getResourcesLocationIndex(): Int

        abstract fun onTabSelected(position: Int)

        abstract fun refreshResources()

        abstract fun getSelectedCategoryId(): Int
    }

}
