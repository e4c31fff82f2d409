/*
 * Loads the users who liked a post, one page at a time. onViewStarted shows the content loader and
 * fetches the current page. Each scroll to the bottom, while hasMore holds, runs the base step and
 * then fetches again. The wrapper hands each response to the base's handleResponse. onViewAttached
 * must run before either, since view is lateinit.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.common.pagination.PaginationContract
import mobi.ixtevan.raylibrary.data.api.apiwrappers.PaginationSingleApiWrapper
import mobi.ixtevan.raylibrary.features.recents.api.GetUpvotesResponse
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository

/**
 * Pages through the users who liked one post.
 */
class FeedLikesPresenterImpl @Inject constructor(
    private val repo: RecentsRepository,
    private val disposable: CompositeDisposable
) : FeedLikesContract.Presenter() {

    private lateinit var view: FeedLikesContract.View

    override fun onViewAttached(view: FeedLikesContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        super.onViewStarted()
        view.setContentLoading()
        getLikes()
    }

    override fun onScrolledToBottom() {
        // When hasMore is false, reaching the bottom does nothing, so no request is made past the
        // last page.
        if (hasMore) {
            super.onScrolledToBottom()
            getLikes()
        }
    }

    private fun getLikes() {
        // clear disposes any request still in flight, so only the latest page request can deliver
        // and a slow earlier page cannot arrive after it.
        disposable.clear()
        disposable.add(repo.getUpvotes(view.getFeedId(), pageNumber).subscribeWith(
            FeedLikesPaginationWrapper(view, this, object : PaginationSingleApiWrapper.Callback {
                override fun onApiSuccess() {}
            })))
    }

    /**
     * clear rather than dispose leaves the container usable, so requests can be added again when
     * the view restarts.
     */
    override fun onViewStopped() {
        disposable.clear()
    }

    class FeedLikesPaginationWrapper(
        view: PaginationContract.View,
        presenter: FeedLikesPresenterImpl,
        apiCallback: PaginationSingleApiWrapper.Callback,
    ) : PaginationSingleApiWrapper<GetUpvotesResponse>(view, presenter, apiCallback) {

        override fun onApiSuccess(response: GetUpvotesResponse) {
            // If the view has already been collected, the response is dropped and the callback is
            // not called.
            val paginationView = viewWeakRef?.get() ?: return
            presenterWeakRef?.get()?.handleResponse(paginationView, response, ArrayList(response.items))
            callbackWeakRef?.get()?.onApiSuccess()
        }
    }
}
