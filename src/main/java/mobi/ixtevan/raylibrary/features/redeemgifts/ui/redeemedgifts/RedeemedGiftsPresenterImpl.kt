/*
 * Loads redeemed gifts one page at a time through RedeemGiftsRepository and pushes each page to
 * the view. pageNumber and hasMore are shared between the request callback and the scroll handler:
 * a response sets both, and the next scroll reads them to ask for the following page.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.redeemgifts.api.GetRedeemedGiftsResponse
import mobi.ixtevan.raylibrary.features.redeemgifts.model.RedeemGiftsRepository

/**
 * Pages through the redeemed gifts; page 1 replaces the list, later pages append.
 */
class RedeemedGiftsPresenterImpl @Inject constructor(private val repository: RedeemGiftsRepository,
                                                     private val disposable: CompositeDisposable) :
    RedeemedGiftsContract.Presenter {

    private lateinit var view: RedeemedGiftsContract.View
    /**
     * Page last confirmed by the server; onViewStarted resets it to 1, so each start reloads from
     * the top.
     */
    private var pageNumber = 1
    private var hasMore = false

    override fun onViewAttached(view: RedeemedGiftsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        pageNumber = 1
        getAllRedeemedGifts()
    }

    override fun onViewStopped() {
        disposable.clear()
    }

    override fun onScrolledToBottom() {
        // Until a response reports more pages (hasMore starts false), scrolling requests nothing.
        if (!hasMore) return
        pageNumber += 1
        getAllRedeemedGifts()
    }

    override fun getAllRedeemedGifts() {
        // Captured before the request, so the callback still knows which kind of page it asked
        // for.
        val firstPage = pageNumber == 1
        if (firstPage) view.setContentLoading()
        disposable.add(repository.getRedeemedGifts(pageNumber)
            .subscribeWith(object : SingleApiWrapper<GetRedeemedGiftsResponse>(view) {
                override fun onApiSuccess(response: GetRedeemedGiftsResponse) {
                    hasMore = response.hasMore
                    // Adopts the page the server reports, so the next scroll asks for currentPage
                    // + 1.
                    pageNumber = response.currentPage
                    val gifts = response.getItemsList()
                    if (firstPage) {
                        // Only an empty first page shows the empty state; an empty later page just
                        // appends nothing.
                        if (gifts.isEmpty()) {
                            view.setEmptyRedeemedGiftsState()
                        } else {
                            view.hideEmptyRedeemedGiftsState()
                            view.setRedeemedGifts(gifts, hasMore)
                        }
                    } else {
                        view.addRedeemedGifts(gifts, hasMore)
                    }
                }

                override fun onApiError() {
                    super.onApiError()
                    view.setError(R.string.error_again)
                }
            }))
    }
}
