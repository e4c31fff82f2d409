/*
 * Two-way contract for the landlord dues list: the presenter pushes loading, errors and paged data
 * into the view, and the view reports tab choices and bottom scrolls.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter

interface LandlordDuesContract {

    interface View : BaseApiView {
        fun setContentLoading()
        fun setError(errorMessage: Int)
        /**
         * setDues replaces the list and addDues appends a page; hasMore says whether more pages
         * may follow.
         */
        fun setDues(dues: List<Any>, hasMore: Boolean)
        fun addDues(dues: List<Any>, hasMore: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun onScrolledToBottom()
        fun onTabSelected(tabIndex: Int)
    }
}
