/*
 * Drives a paged list of landlord payments. The view chooses the endpoint (checks or payments) and
 * the status filter, both read afresh on every request. onViewStarted reloads from page 1, and
 * onScrolledToBottom appends the next page. isLoading holds off further page requests until the
 * running one has answered, whether it succeeded or failed.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordPaymentsResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository

/**
 * Pages through the landlord's payments, or the checks when the view is in checks mode, with the
 * status the view asks for.
 */
class LandlordPaymentsPresenterImpl @Inject constructor(private val repo: LeaseManagementRepository,
                                                        private val disposable: CompositeDisposable) :
        LandlordPaymentsContract.Presenter {

    private lateinit var view: LandlordPaymentsContract.View
    private var hasMore = false
    private var pageNumber = 1
    private var clearOldList = true
    private var isLoading = false

    override fun onViewAttached(view: LandlordPaymentsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        pageNumber = 1
        clearOldList = true
        getPayments()
    }

    override fun onViewStopped() {
        disposable.clear()
    }

    override fun onScrolledToBottom() {
        // Both guards matter: hasMore stops requests past the last page, and isLoading stops a
        // second scroll event from asking for a page while one is pending.
        if (!hasMore || isLoading) return
        clearOldList = false
        pageNumber += 1
        getPayments()
    }

    private fun getPayments() {
        // Set before the request and cleared in both callbacks.
        isLoading = true
        if (clearOldList) view.setContentLoading()
        // Mode and status are read at request time, so a status change on the view applies to the
        // next page or reload.
        val request = if (view.isChecksMode()) repo.getLandlordCheckPayments(view.getStatus(), pageNumber)
        else repo.getLandlordPayments(view.getStatus(), pageNumber)
        disposable.add(request.subscribeWith(object : SingleApiWrapper<GetLandlordPaymentsResponse>(view) {
            override fun onApiSuccess(response: GetLandlordPaymentsResponse) {
                isLoading = false
                hasMore = response.hasMore
                // Taking currentPage from the response keeps pageNumber in step with the page the
                // server actually returned.
                pageNumber = response.currentPage
                val items = response.getItemsList()
                if (clearOldList) {
                    // An empty first page shows the no-items error instead of an empty list.
                    if (items.isEmpty()) view.setError(R.string.no_items_found)
                    else view.setPayments(items, hasMore)
                } else {
                    view.addPayments(items, hasMore)
                }
            }

            override fun onApiError() {
                // Cleared before the error handling runs, so scroll events are accepted again
                // after a failure.
                isLoading = false
                super.onApiError()
                view.setError(R.string.error_again)
            }
        }))
    }
}
