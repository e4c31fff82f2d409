/*
 * Loads invoices page by page and hands them to the view, either for one lease or as landlord
 * invoices filtered by a status the view supplies. Both loaders share the paging state:
 * onViewStarted resets to page 1 in replace mode, and onScrolledToBottom switches to append mode
 * and advances the page before calling the matching loader. Each load clears the
 * CompositeDisposable before subscribing, so only the newest request can deliver a result, and
 * onViewStopped drops any pending one. onViewAttached must run before any load because view is
 * lateinit.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.invoices.api.InvoicesResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.api.LeaseInvoicesResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository

class LeaseInvoicesPresenterImpl @Inject constructor(private val repo: LeaseManagementRepository,
                                                     private val disposable: CompositeDisposable):
        LeaseInvoicesContract.Presenter {

    private lateinit var view: LeaseInvoicesContract.View
    /**
     * Taken from each successful response and only passed on to the view with the page it came
     * with.
     */
    private var hasMore = false
    /**
     * One-based page to request next; on success it is overwritten with the page the server
     * reports, so if page 3 is requested and reported, the next scroll asks for 4.
     */
    private var pageNumber = 1
    /**
     * True means the next successful page replaces the shown list; false means it is appended.
     */
    private var clearOldList = false

    override fun onViewAttached(view: LeaseInvoicesContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        this.hasMore = false
        this.pageNumber = 1
        this.clearOldList = true
    }

    override fun onViewStopped() {
        disposable.clear()
    }

    override fun getInvoices() {
        // Only a replacing load puts the view into its loading state, so appending keeps the
        // current rows on screen.
        if(clearOldList) view.setContentLoading()
        // Disposing the earlier subscription first stops a slower, older response from overwriting
        // the paging state or the list.
        disposable.clear()
        disposable.add(repo.getLeasesFromApi(view.getLeaseId(), pageNumber)
                .subscribeWith(object: SingleApiWrapper<LeaseInvoicesResponse>(view) {
                    override fun onApiSuccess(response: LeaseInvoicesResponse) {
                        hasMore = response.hasMore
                        pageNumber = response.currentPage
                        if(response.invoices.isNotEmpty()) {
                            if(clearOldList)
                                view.setInvoices(response.invoices, hasMore)
                            else
                                view.addInvoices(response.invoices, hasMore)
                        } else {
                            // This runs for any page that comes back empty, whether it is the
                            // first page or an appended one.
                            view.setError(R.string.no_items_found)
                        }
                    }

                    override fun onApiError() {
                        // The wrapper's own error handling runs before the no-items message is
                        // shown.
                        super.onApiError()
                        view.setError(R.string.no_items_found)
                    }
                })
        )
    }

    override fun getLandlordInvoices() {
        if(clearOldList) view.setContentLoading()
        disposable.clear()
        // Same flow as getInvoices, but the request is keyed by the status the view currently
        // reports instead of a lease id.
        disposable.add(repo.getLandlordInvoices(view.getLandlordInvoiceStatus(), pageNumber)
                .subscribeWith(object: SingleApiWrapper<InvoicesResponse>(view) {
                    override fun onApiSuccess(response: InvoicesResponse) {
                        hasMore = response.hasMore
                        pageNumber = response.currentPage
                        if(response.items.isNotEmpty()) {
                            if(clearOldList)
                                view.setInvoices(response.items, hasMore)
                            else
                                view.addInvoices(response.items, hasMore)
                        } else {
                            view.setError(R.string.no_items_found)
                        }
                    }

                    override fun onApiError() {
                        super.onApiError()
                        view.setError(R.string.no_items_found)
                    }
                })
        )
    }

    override fun onScrolledToBottom(isLandlordMode: Boolean) {
        // The mode and page are changed before the load starts, so a failed request leaves
        // pageNumber already advanced.
        clearOldList = false
        pageNumber += 1
        if(isLandlordMode) {
            getLandlordInvoices()
        }
        else {
            getInvoices()
        }
    }
}
