/*
 * Presenter for the topic list. It works on the paging state pageNumber, hasMore and searchQuery
 * from DiscussionTopicsContract.Presenter. Starting the view loads the current page, reaching the
 * bottom loads more while hasMore holds, and a new search starts again at page 1. Every load goes
 * through getTopics, and TopicsPaginationWrapper passes each response on to the base class's
 * handleResponse.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.common.pagination.PaginationContract
import mobi.ixtevan.raylibrary.data.api.apiwrappers.PaginationSingleApiWrapper
import mobi.ixtevan.raylibrary.features.discussions.api.GetDiscussionTopicsResponse
import mobi.ixtevan.raylibrary.features.discussions.model.DiscussionsRepository

/**
 * Pages through the discussion topics, filtered by the search text.
 */
class DiscussionTopicsPresenterImpl @Inject constructor(
    private val repo: DiscussionsRepository,
    private val disposable: CompositeDisposable
) : DiscussionTopicsContract.Presenter() {

    private lateinit var view: DiscussionTopicsContract.View

    override fun onViewAttached(view: DiscussionTopicsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        super.onViewStarted()
        view.setContentLoading()
        getTopics()
    }

    override fun onScrolledToBottom() {
        // With no more pages, scrolling requests nothing. super runs before getTopics, so any page
        // change it makes is in place when the request is built.
        if (hasMore) {
            super.onScrolledToBottom()
            getTopics()
        }
    }

    override fun callSearchApi() {
        // Example: after paging to page 3, a new search resets to page 1, so its results start
        // from the top.
        pageNumber = 1
        view.setContentLoading()
        getTopics()
    }

    private fun getTopics() {
        // A newer request replaces the one still running, so an old page never lands late.
        disposable.clear()
        disposable.add(repo.getTopics(searchQuery, pageNumber).subscribeWith(
            TopicsPaginationWrapper(view, this, object : PaginationSingleApiWrapper.Callback {
                // No extra step is needed after a page arrives.
                override fun onApiSuccess() {}
            })))
    }

    override fun onViewStopped() {
        disposable.clear()
    }

    class TopicsPaginationWrapper(
        view: PaginationContract.View,
        presenter: DiscussionTopicsPresenterImpl,
        apiCallback: PaginationSingleApiWrapper.Callback,
    ) : PaginationSingleApiWrapper<GetDiscussionTopicsResponse>(view, presenter, apiCallback) {

        override fun onApiSuccess(response: GetDiscussionTopicsResponse) {
            // The view reference can be empty once the view is gone; the response is then dropped.
            val paginationView = viewWeakRef?.get() ?: return
            // The items are copied into a new ArrayList before handleResponse receives them.
            presenterWeakRef?.get()?.handleResponse(paginationView, response, ArrayList(response.items))
            callbackWeakRef?.get()?.onApiSuccess()
        }
    }
}
