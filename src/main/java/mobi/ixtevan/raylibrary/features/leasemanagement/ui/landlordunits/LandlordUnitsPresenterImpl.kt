/*
 * Loads the landlord's units a page at a time, using paging state kept in the base Presenter
 * class. Every load goes through getUnits. Starting the view loads the current page. Picking a tab
 * stores the lease flag, resets paging and reloads. Reaching the bottom loads more only while
 * hasMore holds.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordUnitsResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository

/**
 * Pages through the landlord's units: vacant ones on the first tab, leased ones on the second.
 */
class LandlordUnitsPresenterImpl @Inject constructor(private val repo: LeaseManagementRepository,
                                                     private val disposable: CompositeDisposable) :
        LandlordUnitsContract.Presenter() {

    /**
     * Set by onViewAttached. It is lateinit, so any call that reaches the view before then throws.
     */
    private lateinit var view: LandlordUnitsContract.View
    /**
     * Starts false, so the first load before any tab is picked asks for units without an active
     * lease.
     */
    private var hasActiveLease = false

    override fun onViewAttached(view: LandlordUnitsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        super.onViewStarted()
        getUnits()
    }

    override fun onViewStopped() {
        disposable.clear()
    }

    override fun onTabSelected(hasActiveLease: Boolean) {
        this.hasActiveLease = hasActiveLease
        setupPagination()
        getUnits()
    }

    override fun onScrolledToBottom() {
        if (!hasMore) return
        super.onScrolledToBottom()
        getUnits()
    }

    private fun getUnits() {
        if (clearOldList) view.setContentLoading()
        // Disposing the running request here stops a slow page from the old tab from reaching
        // handleResponse after a tab switch.
        disposable.clear()
        disposable.add(repo.getLandlordUnits(hasActiveLease, pageNumber)
                .subscribeWith(object : SingleApiWrapper<GetLandlordUnitsResponse>(view) {
                    override fun onApiSuccess(response: GetLandlordUnitsResponse) {
                        handleResponse(view, response, response.getItemsList())
                    }

                    override fun onApiError() {
                        super.onApiError()
                        view.setError(R.string.error_again)
                    }
                }))
    }
}
