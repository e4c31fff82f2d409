/*
 * Drives the marketplace unit list for the current search text and filters. Start, a new search,
 * clearing the search and applying filters all funnel into reload, which returns to page 1 in
 * replace mode. Scrolling to the bottom appends the next page while the last response reported
 * more. Each request clears the shared CompositeDisposable first, so a slower, outdated search
 * cannot overwrite a newer one. The filter options that arrive with responses are passed to the
 * view once per start.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetMarketplaceUnitsResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository

/**
 * Pages through the marketplace units for the current search text and filters; a new search or
 * filter starts again at page 1.
 */
class MarketplacePresenterImpl @Inject constructor(private val repo: LeaseManagementRepository,
                                                   private val disposable: CompositeDisposable) :
        MarketplaceContract.Presenter {

    private lateinit var view: MarketplaceContract.View
    private var pageNumber = 1
    private var hasMore = false
    private var clearOldList = true
    private var searchText = ""
    /**
     * null means no filter. The map the view passes is sent unchanged with every page request
     * until it is replaced.
     */
    private var filters: Map<String, String>? = null
    /**
     * Reset on every start, so the filter options are set up again when the view returns.
     */
    private var filtersShown = false

    override fun onViewAttached(view: MarketplaceContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        filtersShown = false
        reload()
    }

    override fun onViewStopped() {
        disposable.clear()
    }

    /**
     * hasMore is cleared before requesting, so a burst of scroll events asks for only one extra
     * page.
     */
    override fun onScrollToBottom() {
        if (!hasMore) return
        hasMore = false
        clearOldList = false
        pageNumber += 1
        getUnits()
    }

    override fun onSearchMarketplace(text: String) {
        // Resubmitting the current text does nothing; submitting the same text twice loads only
        // once.
        if (text == searchText) return
        searchText = text
        reload()
    }

    override fun onSearchCleared() {
        // With no active search there is nothing to clear, so no reload happens.
        if (searchText.isEmpty()) return
        searchText = ""
        reload()
    }

    override fun onSearchWithFilter(params: Map<String, String>?) {
        // Unlike search text, filters always trigger a reload, even when the same map is passed
        // again.
        filters = params
        reload()
    }

    /**
     * Shared entry point for every fresh load: page 1, with the old list replaced.
     */
    private fun reload() {
        pageNumber = 1
        clearOldList = true
        getUnits()
    }

    private fun getUnits() {
        if (clearOldList) view.setContentLoading()
        disposable.clear()
        disposable.add(repo.getMarketplaceUnits(searchText, filters, pageNumber)
                .subscribeWith(object : SingleApiWrapper<GetMarketplaceUnitsResponse>(null) {
                    override fun onApiSuccess(response: GetMarketplaceUnitsResponse) {
                        hasMore = response.hasMore
                        pageNumber = response.currentPage
                        // The first response after a start that carries non-empty filters sets
                        // them up on the view. Later pages and searches leave them unchanged.
                        if (!filtersShown && !response.filters.isNullOrEmpty()) {
                            filtersShown = true
                            view.setupSearchFilters(response.filters)
                        }
                        // A missing unit list is treated as empty.
                        val units = response.units ?: emptyList()
                        if (clearOldList) {
                            if (units.isEmpty()) {
                                view.setError(R.string.no_items_found)
                            } else {
                                // A non-empty first page ends the loading state before the units
                                // are shown.
                                view.setLoadingComplete()
                                view.setUnits(units, hasMore)
                            }
                        } else {
                            view.addUnites(units, hasMore)
                        }
                    }

                    override fun onApiError() {
                        super.onApiError()
                        if (!clearOldList) {
                            // A failed next page steps back and re-enables paging. For example, a
                            // failed page 4 returns pageNumber to 3, so the next scroll asks for 4
                            // again.
                            pageNumber -= 1
                            hasMore = true
                        }
                        view.setError(R.string.error_again)
                    }
                }))
    }
}
