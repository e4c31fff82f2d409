package mobi.ixtevan.raylibrary.common.pagination

import androidx.annotation.StringRes

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.utils.DateTimeHelper

abstract class PaginationPresenterImpl<T> : PaginationContract.Presenter<T> {

    /**
     * Pages are counted from 1; handleResponse overwrites this with the server's currentPage.
     */
    protected var pageNumber = 1
    protected var hasMore = false
    protected var clearOldList = false
    /**
     * Timestamp in seconds, fixed at setup so later pages query against the same end point in
     * time.
     */
    protected var endingTime: Long = 0
    protected var searchQuery: String = ""
    protected var lastSearchedQuery: String = ""

    /**
     * call Pagination methods here
     */
    override fun onViewStarted() {
        setupPagination()
    }

    /**
     * call Pagination method here
     * @see incrementPagination
     */
    override fun onScrolledToBottom() {
        incrementPagination()
    }

    /**
     * Setup pagination, called when initiating the presenter when the view is started
     */
    protected fun setupPagination() {
        pageNumber = 1
        hasMore = false
        // The first response after setup replaces whatever list the view already shows.
        clearOldList = true
        endingTime = DateTimeHelper.getCurrentTimestampSec()
        searchQuery = ""
    }

    /**
     * controls how the paging method works, called by [onScrolledToBottom]
     */
    protected fun incrementPagination() {
        // Later pages append, so the old list must be kept.
        clearOldList = false
        pageNumber += 1
    }

    /**
     * call it after fetching the data from the endpoint
     * @param view used to for passing viewState
     * @param response data returned (the input should be cast to the current class, and the returned list should be passed directly to [handleResponse])
     * @param items list of posts (the input should be cast to the current class, and the returned list should be passed directly to [handleResponse])
     */
    override fun handleResponse(
        view: PaginationContract.View,
        response: PaginationResponse,
        items: List<Any>,
    ) {
        handleResponse(view, response, items, R.string.no_items_found)
    }

    fun handleResponse(
        view: PaginationContract.View,
        response: PaginationResponse,
        items: List<Any>,
        @StringRes errorMsg: Int,
    ) {
        hasMore = response.hasMore
        pageNumber = response.currentPage
        // Records the query this response answered, so a repeated search can be skipped.
        lastSearchedQuery = searchQuery
        // An empty page is reported as an error even when it is not the first page.
        if (items.isNotEmpty()) {
            view.setItems(items, hasMore, clearOldList)
        } else
            view.setError(errorMsg)
    }

    /**
     * @param query passed from the view forwarded to the Api
     */
    override fun onSearchForText(query: String) {
        searchQuery = query
        // Searching the text already shown does nothing.
        if (query != lastSearchedQuery) {
            clearOldList = true
            pageNumber = 1
            callSearchApi()
        }
    }

    override fun onSearchCleared() {
        searchQuery = ""
        // Clearing only reloads if the shown results came from a non-empty query.
        if (lastSearchedQuery.isNotEmpty()) {
            clearOldList = true
            pageNumber = 1
            callSearchApi()
        }
    }

    /**
     * called when the search query changes or is cleared
     */
    open fun callSearchApi() {
    }
}
