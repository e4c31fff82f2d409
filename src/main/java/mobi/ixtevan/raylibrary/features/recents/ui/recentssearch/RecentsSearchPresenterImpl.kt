package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.common.pagination.PaginationContract
import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.PaginationSingleApiWrapper
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository

/**
 * Searches the feed for accounts or hashtags and pages through the results. The view is told
 * which query succeeded, so the same text is not searched twice.
 */
class RecentsSearchPresenterImpl @Inject constructor(
    private val repo: RecentsRepository,
    private val disposable: CompositeDisposable
) : RecentsSearchContract.Presenter() {

    private lateinit var view: RecentsSearchContract.View
    private var queryType = SearchQueryType.ACCOUNT

    override fun onViewAttached(view: RecentsSearchContract.View) {
        this.view = view
    }

    /**
     * A new search (restart true) starts again from the first page and replaces the list.
     */
    fun getSearchResults(query: String, type: SearchQueryType, restart: Boolean) {
        if (restart) {
            // Pagination is set up before pageNumber is read for the request below, so a new
            // search always asks for the first page again.
            setupPagination()
        }
        searchQuery = query
        queryType = type
        // A blank or whitespace-only query is still stored with its type. It sends no request,
        // though, and leaves the shown results and any running request as they are.
        if (query.trim().isEmpty()) return
        // Only a new search shows the full loading state; further pages load without it.
        if (restart) view.setContentLoading()

        // Both branches are cast to PaginationResponse so one wrapper type can handle either
        // search.
        val request = when (type) {
            SearchQueryType.ACCOUNT -> repo.searchByUser(pageNumber, query).cast(PaginationResponse::class.java)
            SearchQueryType.HASHTAG -> repo.searchByTag(pageNumber, query).cast(PaginationResponse::class.java)
        }
        // A newer search cancels the one still running, so old results never arrive late.
        disposable.clear()
        disposable.add(request.subscribeWith(SearchPaginationWrapper(view, this, object : PaginationSingleApiWrapper.Callback {
            override fun onApiSuccess() {
                view.onSearchSuccess(query)
            }
        })))
    }

    override fun onScrolledToBottom() {
        // Once the last page has arrived, scrolling sends nothing. Otherwise the next page reuses
        // the stored query and type.
        if (hasMore) {
            super.onScrolledToBottom()
            getSearchResults(searchQuery, queryType, false)
        }
    }

    override fun onViewStopped() {
        // Results still in flight are dropped when the view stops. A search must be started again
        // after that.
        disposable.clear()
    }

    class SearchPaginationWrapper(
        view: PaginationContract.View,
        presenter: RecentsSearchPresenterImpl,
        apiCallback: PaginationSingleApiWrapper.Callback,
    ) : PaginationSingleApiWrapper<PaginationResponse>(view, presenter, apiCallback) {

        override fun onApiSuccess(response: PaginationResponse) {
            // If the view is gone, the response is dropped and the success callback never runs.
            val paginationView = viewWeakRef?.get() ?: return
            // The items are copied into a new list before they are handed over.
            presenterWeakRef?.get()?.handleResponse(paginationView, response, ArrayList(response.getItemsList()))
            callbackWeakRef?.get()?.onApiSuccess()
        }
    }
}
