/*
 * Backs a coworking resource list screen. It loads resources page by page from
 * CoworkingRepository, filtered by location and category, and keeps the results together with
 * locations, categories and bookmarks in one ResourcesState flow. Most public entry points (fresh
 * load, refresh, scroll, tab and location changes) funnel into fetchResources. That method gives
 * each item the pricing and booking policy of its cheapest configuration before storing it. The
 * mutable locationIndex and pageNumber, plus the selected ids read back from the last stored
 * state, are shared across calls. Loading, snackbar and empty-list signals go out through the base
 * LiveData.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.authentication.model.getActiveDomainLocation
import mobi.ixtevan.raylibrary.authentication.model.getTenantLocations
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.features.coworking.api.ResourceResponse
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory
import mobi.ixtevan.raylibrary.features.coworking.model.ResourceConfiguration
import mobi.ixtevan.raylibrary.utils.location_bottom_sheet.LocationSheetItem

class CoworkingViewModel @Inject constructor(
    internal val coworkingRepository: CoworkingRepository
) : BaseViewModel() {

    /**
     * Position in the location list; when a reset fetch has no explicit location id, bookmarks are
     * loaded for the location at this index.
     */
    private var locationIndex = 0

    /**
     * Next page to request: it goes back to 1 on a reset or tab change and is advanced only after
     * a successful response, so a first load asks for page 1 and the next scroll asks for page 2.
     */
    private var pageNumber = 1

    private val _resourceState = MutableStateFlow(ResourcesState())
    val resourcesState: StateFlow<ResourcesState> = _resourceState.asStateFlow()

    /**
     * Internal rather than private, so code elsewhere in the module can post to it.
     */
    internal val _onUpdateBookmark = MutableLiveData<Coworking>()
    val onUpdateBookmark: LiveData<Coworking> = _onUpdateBookmark

    private val _areTabsCreated = MutableStateFlow(false)
    val areTabsCreated: StateFlow<Boolean> = _areTabsCreated.asStateFlow()

    val hasMultiDomainLocationInCoworking = AppConfig.hasMultiDomainLocationInCoworking
    /**
     * Falls back to an empty list when no tenant locations exist, which makes the indexOf lookup
     * below return -1.
     */
    private val domainLocations  = getTenantLocations() ?: emptyList()
    private val activeDomainLocation = getActiveDomainLocation()

    /**
     * Both ids come from the last stored state, so they reflect the last successful fetch, not a
     * request still running.
     */
    private val selectedCategoryId get() = resourcesState.value.selectedCategoryId
    private val selectedLocationId get() = resourcesState.value.selectedLocationId

    val resourcesLocationIndex: Int get() = locationIndex

    /**
     * Null when locationIndex is outside the stored locations, for example before the first
     * successful load.
     */
    val selectedResourcesLocation: LocationSheetItem? get() {
        return resourcesState.value.locations.getOrNull(locationIndex)
    }

    // region Public APIs

    fun fetchFreshResources() {
        if (hasMultiDomainLocationInCoworking) {
            val index = domainLocations.indexOf(activeDomainLocation)
            // An active location that is missing or not in the tenant list gives -1, so the index
            // falls back to the first entry.
            locationIndex = if (index == -1) 0 else index
            fetchResources(selectedLocationId = activeDomainLocation?.id)
        } else {
            fetchResources()
        }
    }

    /**
     * A reset fetch that keeps the current filters, so paging restarts and bookmarks are reloaded.
     */
    fun refreshResources() {
        fetchResources(
            selectedLocationId = selectedLocationId,
            selectedCategoryId = selectedCategoryId
        )
    }

    private fun fetchResources(
        isReset: Boolean = true,
        selectedLocationId: Int? = null,
        selectedCategoryId: Int? = null,
        tabChanged: Boolean = false
    ) {
        // Only pagination calls (isReset and tabChanged both false) skip this step, so they keep
        // the current page number and show no overlay.
        if (isReset || tabChanged) {
            showLoadingOverlay.postValue(true)
            pageNumber = 1
        }

        viewModelScope.launch {
            val response = coworkingRepository.fetchResources(
                pageNumber,
                if (hasMultiDomainLocationInCoworking) null else selectedLocationId,
                selectedCategoryId,
                null,
                null
            )

            if (response.succeeded) {
                // Only a reset fetch reloads bookmarks; scrolling and tab changes reuse the stored
                // list.
                val bookMarks = if (!isReset) {
                    resourcesState.value.bookMarks
                } else {
                    // With no explicit id, the bookmark location is taken from the response's
                    // location list at locationIndex, or null if that index is out of range.
                    val id = selectedLocationId ?: (response as Result.Success<ResourceResponse>).data.locations
                        .getOrNull(locationIndex)?.id

                    fetchBookmarks(id)
                }

                _resourceState.update {
                    // items holds only this page's results, not an accumulated list, while isReset
                    // and tabChanged record which kind of fetch produced them.
                    it.copy(
                        items = setupCoworkingList((response as Result.Success<ResourceResponse>).data.items),
                        locations = if (hasMultiDomainLocationInCoworking) domainLocations else response.data.locations,
                        categories = response.data.categories,
                        hasMore = response.data.hasMore,
                        isReset = isReset,
                        selectedCategoryId = selectedCategoryId,
                        selectedLocationId = selectedLocationId,
                        tabChanged = tabChanged,
                        bookMarks = bookMarks
                    )
                }
                // Advanced only on success, so after a failure the same page number is requested
                // again.
                pageNumber++
            } else {
                // On failure only the items are cleared, while hasMore, filters and bookmarks keep
                // their previous values.
                _resourceState.update {
                    it.copy(items = emptyList())
                }
                showSnackBar.postValue((response as Result.Error<ResourceResponse>).message)
            }

            // Computed from the stored state after the update, so a failed request always reports
            // no data.
            showNoData.postValue(resourcesState.value.items.isEmpty())
            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * Items whose configurations are null or empty, or give no result, are returned unchanged.
     */
    private fun setupCoworkingList(items: List<Coworking>): List<Coworking> {
        return items.map { coworking ->
            val cheapestConfiguration = getCheapestConfiguration(coworking.configurations.orEmpty())
            if (cheapestConfiguration != null) {
                coworking.copy(
                    bookingPolicy = cheapestConfiguration.bookingPolicy,
                    pricingScheme = cheapestConfiguration.pricingScheme
                )
            } else {
                coworking
            }
        }
    }

    /**
     * Determines the cheapest configuration based on pricing.
     *
     * @return The cheapest [ResourceConfiguration], or null if list is empty.
     */
    fun getCheapestConfiguration(
        configurations: List<ResourceConfiguration>
    ): ResourceConfiguration? {
        var cheapestConfig: ResourceConfiguration? = null
        var cheapestPrice = Double.MAX_VALUE
        var cheapestCreditOnlyConfig: ResourceConfiguration? = null
        var cheapestCreditOnlyAmount = Double.MAX_VALUE

        // A free configuration returns at once, so the first free one wins. Otherwise any cash
        // configuration beats every credit-only one: [credits 5, cash 20, cash 10] yields cash 10.
        for (config in configurations) {
            when {
                config.pricingScheme.isFree -> return config

                // Credit-only configurations are always tracked separately and compared by
                // unitPriceCredits, whatever their position in the list.
                config.pricingScheme.isPayableWithCreditsOnly() -> {
                    val currentCreditAmount = config.pricingScheme.unitPriceCredits
                    if (cheapestCreditOnlyConfig == null || currentCreditAmount < cheapestCreditOnlyAmount) {
                        cheapestCreditOnlyAmount = currentCreditAmount
                        cheapestCreditOnlyConfig = config
                    }
                }

                else -> {
                    // Otherwise compare cash prices
                    val currentAmount = config.pricingScheme.unitPriceAmount
                    // The strict less-than keeps the earliest of equally priced configurations.
                    if (cheapestConfig == null || currentAmount < cheapestPrice) {
                        cheapestPrice = currentAmount
                        cheapestConfig = config
                    }
                }
            }
        }

        // Credit-only prices are never compared with cash prices; they are used only when no cash
        // configuration exists.
        return when {
            cheapestConfig != null -> cheapestConfig
            cheapestCreditOnlyConfig != null -> cheapestCreditOnlyConfig
            else -> null
        }
    }

    /**
     * Asks for every bookmarked resource in one unpaged request (pageNumber and perPage null). A
     * failure quietly yields an empty list with no snackbar.
     */
    private suspend fun fetchBookmarks(locationId: Int?): List<Coworking> {
        val response = coworkingRepository.fetchResources(
            pageNumber = null,
            locationId = if (hasMultiDomainLocationInCoworking) null else locationId,
            categoryId = null,
            isBookmarked = true,
            perPage = null
        )
        if (response.succeeded) {
            return (response as Result.Success<ResourceResponse>).data.items
        }

        return emptyList()
    }

    fun onBookmark(coworking: Coworking) {
        showLoadingOverlay.postValue(true)
        // The launched block receives the tapped item and this ViewModel.
        viewModelScope.launch(block = ToggleBookmarkRequest(coworking, this))
    }

    fun onScrolledToBottom() {
        // No request is made once a response has reported that no pages remain.
        if (resourcesState.value.hasMore) {
            fetchResources(
                isReset = false,
                selectedLocationId = selectedLocationId,
                selectedCategoryId = selectedCategoryId
            )
        }
    }

    fun onTabSelected(position: Int) {
        // A position without a category gives a null id, which means no category filter; bookmarks
        // are kept because isReset is false.
        val categoryId = getCategoryIdFromPosition(position)
        fetchResources(
            isReset = false,
            selectedLocationId = selectedLocationId,
            selectedCategoryId = categoryId,
            tabChanged = true
        )
    }

    fun onTabsRemoved() {
        _areTabsCreated.update { false }
    }

    fun onTabsCreated() {
        _areTabsCreated.update { true }
    }

    // endregion

    // region Utils

    private fun getCategoryIdFromPosition(position: Int): Int? {
        // Null for a position outside the stored categories.
        return resourcesState.value.categories.getOrNull(position)?.id
    }

    fun getCategoryPositionFromId(catId: Int): Int {
        // Returns -1 when no stored category has this id.
        return resourcesState.value.categories.indexOfFirst { it.id == catId }
    }

    // endregion

    // region Data Modifiers

    fun setResourcesLocationAndIndex(locationId: Int, locationIndex: Int) {
        // Stored before fetching so that selectedResourcesLocation matches the new choice. The
        // fetch is a reset and drops the category filter, since selectedCategoryId defaults to
        // null.
        this.locationIndex = locationIndex
        fetchResources(
            selectedLocationId = locationId
        )
    }

    // endregion

    data class ResourcesState(
        val items: List<Coworking> = emptyList(),
        val locations: List<LocationSheetItem> = emptyList(),
        val categories: List<CoworkingCategory> = emptyList(),
        val hasMore: Boolean = false,
        val isReset: Boolean = true,
        val selectedCategoryId: Int? = null,
        val selectedLocationId: Int? = null,
        val tabChanged: Boolean = false,
        val bookMarks: List<Coworking> = emptyList()
    )
}
