/*
 * Holds visitor-management screen state loaded from VisitorManagementRepo: a settings call that
 * stores the terms text, and paged loaders for the user's visits, visit history, admin visits and
 * admin pending visits. All loaders share one pageNumber counter and one job. A reset call clears
 * the target list, rewinds to page 1 and cancels the running load before starting its own. User
 * loaders publish into visits and admin loaders into adminVisits, each as the fetched page paired
 * with a has-more flag.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.visitor_management.api.AdminVisitsResponse
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitsResponseItems
import mobi.ixtevan.raylibrary.features.visitor_management.data.VisitorManagementRepo
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitSettingsItems
import mobi.ixtevan.raylibrary.utils.S

class VisitManagementViewModel @Inject constructor(
    internal val visitManagementRepository: VisitorManagementRepo,

) : BaseViewModel() {
    /**
     * Each value holds only the most recently fetched page, not an accumulated list; the Boolean
     * is the server's has-more flag.
     */
    private val _visits = MutableLiveData<Pair<List<VisitItem>, Boolean>>()
    val visits: LiveData<Pair<List<VisitItem>, Boolean>> = _visits
    internal val _adminVisits = MutableLiveData<Pair<List<VisitItem>, Boolean>>()
    private val adminVisits: LiveData<Pair<List<VisitItem>, Boolean>> = _adminVisits
    /**
     * Next page to request; it advances only after a successful fetch, so a failed page is
     * requested again on the next call.
     */
    var pageNumber = 1
    /**
     * Most recently started list load, kept so a reset can cancel it.
     */
    var job: Job? = null
    /**
     * Set by getSettings; stays empty if that call fails or returns no terms.
     */
    var termsAndConditions: String = ""
    /**
     * Read on each admin pending-visits fetch, so a change applies from the next call.
     */
    var searchQuery: String? = null
    /**
     * A call with no arguments resolves to this getter rather than the loading overload below, so
     * it only returns the LiveData.
     */
    fun getAdminVisits() = adminVisits
    /**
     * Errors are dropped without a snackbar; the only effect is on termsAndConditions.
     */
    fun getSettings() {
        viewModelScope.launch {
            val response =
                visitManagementRepository.fetchVisitorManagementSettings(S.prefs.getUserID())
            if (response.succeeded) {
                val settings =
                    (response as Result.Success<MetaBaseResponse<VisitSettingsItems>>).data.response.settings
                termsAndConditions = settings.termsConditions ?: ""
            }
        }
    }

    /**
     * Without isReset this requests the next page. For example, after a reset, page 1 succeeds and
     * pageNumber becomes 2, so the next plain call asks for page 2.
     */
    fun getVisits(isReset: Boolean = false) {
        if (isReset) {
            showLoading.value = true
            _visits.value = Pair(emptyList(), false)
            pageNumber = 1
            // Cancelling keeps an older load from writing a stale page over the cleared list.
            job?.cancel()
        }
        job = viewModelScope.launch {
            val response = visitManagementRepository.fetchVisits(S.prefs.getUserID(), pageNumber)
            if (response.succeeded) {
                val items =
                    (response as Result.Success<MetaBaseResponse<VisitsResponseItems>>).data.response
                _visits.value =
                    Pair(items.visits, items.hasMore)
                pageNumber++
            } else {
                showSnackBar.postValue((response as? Result.Error)?.message)
            }
            showLoading.postValue(false)
            // On failure the list is still the empty pair set by the reset, so the flag reports no
            // data.
            if (isReset) {
                invalidateShowNoData()
            }

        }
    }

    /**
     * Same flow as getVisits against the history endpoint, sharing the visits LiveData and page
     * counter.
     */
    fun getVisitsHistory(isReset: Boolean = false) {
        if (isReset) {
            showLoading.value = true
            _visits.value = Pair(emptyList(), false)
            pageNumber = 1
            job?.cancel()
        }
        job = viewModelScope.launch {
            val response = visitManagementRepository.fetchHistoryVisits(S.prefs.getUserID(), pageNumber)
            if (response.succeeded) {
                val items =
                    (response as Result.Success<MetaBaseResponse<VisitsResponseItems>>).data.response
                _visits.value =
                    Pair(items.visits, items.hasMore)
                pageNumber++
            } else {
                showSnackBar.postValue((response as? Result.Error)?.message)
            }
            showLoading.postValue(false)
            if (isReset) {
                invalidateShowNoData()
            }

        }
    }

    fun getAdminVisits(isPast: Boolean = false, isReset: Boolean = false) {
        if (isReset) {
            showLoading.value = true
            _adminVisits.value = Pair(emptyList(), false)
            pageNumber = 1
            job?.cancel()
        }
        // The fetch body is AdminVisitsRequest, which receives the past flag, this view model and
        // the reset flag.
        job = viewModelScope.launch(block = AdminVisitsRequest(isPast, this, isReset))
    }

    fun getAdminPendingVisits(isReset: Boolean = false) {
        if (isReset) {
            showLoading.value = true
            _adminVisits.value = Pair(emptyList(), false)
            pageNumber = 1
            job?.cancel()
        }
        job = viewModelScope.launch {
            val response = visitManagementRepository.fetchAdminPendingVisits(pageNumber,searchQuery)
            if (response.succeeded) {
                // This response is read directly, without the MetaBaseResponse wrapper the user
                // endpoints use.
                val data = (response as Result.Success<AdminVisitsResponse>).data
                _adminVisits.value = Pair(data.items, data.hasMore)
                pageNumber++
            } else {
                showSnackBar.postValue((response as? Result.Error)?.message)
            }
            showLoading.postValue(false)
            if (isReset) {
               invalidateShowNoAdminData()
            }

        }
    }

    /**
     * True when the value is unset or its list is null or empty.
     */
    private fun invalidateShowNoData() {
        showNoData.postValue(
            if (_visits.value == null) true
            else _visits.value?.first.isNullOrEmpty()
        )
    }

    internal fun invalidateShowNoAdminData() {
        showNoData.postValue(
            if (_adminVisits.value == null) true
            else _adminVisits.value?.first.isNullOrEmpty()
        )
    }

}
