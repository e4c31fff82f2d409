/*
 * Declares the view and presenter roles for a paginated list. The presenter reacts to scrolling
 * and search, and pushes items, errors and loading state into the view.
 */
package mobi.ixtevan.raylibrary.common.pagination

import androidx.annotation.StringRes

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter

interface PaginationContract {

    interface View : BaseApiView {
        /**
         * clearOldList says whether to replace the shown list or append to it. hasMore says
         * whether another page may follow.
         */
        fun setItems(items: List<Any>, hasMore: Boolean, clearOldList: Boolean)
        fun onScrolledToBottom() // an interface method to control how to handle pagination
        fun setLoadingComplete(notifyAdapter: Boolean = false)
        fun setError(@StringRes errorMessage: Int)
        fun setContentLoading()
    }

    interface Presenter<T> : BasePresenter<T> {
        fun onScrolledToBottom()
        fun handleResponse(view: View, response: PaginationResponse, items: List<Any>)
        fun onSearchForText(query: String)
        fun onSearchCleared()
    }
}
