/*
 * Drives a paged list of landlord dues for one view, which must be attached first. Starting the
 * view or picking a tab reloads from page 1. Scrolling to the bottom fetches the next page while
 * the last response reported more. Each request first clears the shared CompositeDisposable, as
 * does stopping the view, so only the newest request can deliver. clearOldList decides whether a
 * response replaces the list or is appended to it.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues

import android.content.Context
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordDuesResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository

/**
 * Pages through the landlord's tenant dues; the tab picks the collected filter (1 or 2) and a tab
 * change starts again at page 1.
 */
class LandlordDuesPresenterImpl @Inject constructor(private val context: Context,
                                                    private val repo: LeaseManagementRepository,
                                                    private val disposable: CompositeDisposable) :
        LandlordDuesContract.Presenter {

    /**
     * Set only by onViewAttached. Any call that reaches getDues before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: LandlordDuesContract.View
    private var hasMore = false
    private var pageNumber = 1
    private var clearOldList = true
    /**
     * Sent to the repository as the collected filter. It starts at 1 and then holds whatever tab
     * index the view reports.
     */
    private var isCollected = 1

    override fun onViewAttached(view: LandlordDuesContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        pageNumber = 1
        clearOldList = true
        getDues()
    }

    override fun onViewStopped() {
        disposable.clear()
    }

    override fun onTabSelected(tabIndex: Int) {
        isCollected = tabIndex
        pageNumber = 1
        clearOldList = true
        getDues()
    }

    override fun onScrolledToBottom() {
        if (!hasMore) return
        // Cleared before the request so repeated scroll events cannot ask for the same page twice.
        // Success sets it from the response, and failure restores it.
        hasMore = false
        clearOldList = false
        // From page 2 this asks for page 3; the response's currentPage then overwrites the value.
        pageNumber += 1
        getDues()
    }

    private fun getDues() {
        if (clearOldList) view.setContentLoading()
        // Disposes any request still running, for example page 3 of the previous tab, so its late
        // answer cannot land in the new list.
        disposable.clear()
        disposable.add(repo.getLandlordDues(isCollected, pageNumber)
                .subscribeWith(object : SingleApiWrapper<GetLandlordDuesResponse>(view) {
                    override fun onApiSuccess(response: GetLandlordDuesResponse) {
                        hasMore = response.hasMore
                        pageNumber = response.currentPage
                        val items = response.getItemsList()
                        if (clearOldList) {
                            // Only an empty first page shows the no-items error; an empty later
                            // page is simply appended.
                            if (items.isEmpty()) view.setError(R.string.no_items_found)
                            else view.setDues(items, hasMore)
                        } else {
                            view.addDues(items, hasMore)
                        }
                    }

                    override fun onApiError() {
                        super.onApiError()
                        if (!clearOldList) {
                            // Steps back so the next scroll repeats the failed page. For example,
                            // a failed page 3 returns pageNumber to 2, and the next scroll asks
                            // for 3 again.
                            pageNumber -= 1
                            hasMore = true
                        }
                        view.setError(R.string.error_again)
                    }
                }))
    }
}
