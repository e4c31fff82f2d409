/*
 * Backs the security valet screen. It loads pages of vehicles through the valet repository, using
 * page and filter state kept here, updates one vehicle's status, and looks up a visit by code
 * through the visits repository. Results reach the UI through LiveData for cars, the visit item
 * and status-update success. Loading, snackbar and no-data flags go through the inherited base
 * fields. addStatusLabel turns vehicles into a mixed list of status label strings and vehicles for
 * display.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.security.valet.api.SecurityValetResponse
import mobi.ixtevan.raylibrary.features.security.valet.data.SecurityValetRepository
import mobi.ixtevan.raylibrary.features.security.visits.api.SecurityVisitResponseItem
import mobi.ixtevan.raylibrary.features.security.visits.data.SecurityVisitsRepository
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle
import mobi.ixtevan.raylibrary.features.visitor_management.model.VehicleStatus
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem

@HiltViewModel
class SecurityValetViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val repository: SecurityValetRepository,
    private val securityVisitsRepository: SecurityVisitsRepository
) : BaseViewModel() {
    /**
     * Next page to request. It starts at 1, goes back to 1 on reset and advances only after a
     * successful fetch.
     */
    var pageNumber = 1
    /**
     * Read when each fetch launches, so a change takes effect on the next fetchValet call.
     */
    var valetFilterMode = ValetFilterCriteria.ALL
    var job: Job? = null

    private val _cars = MutableLiveData<Pair<List<Vehicle>, Boolean>>()
    val cars: LiveData<Pair<List<Vehicle>, Boolean>>
        get() = _cars

    private val _visitItem = MutableLiveData<VisitItem>()
    val visitItem: LiveData<VisitItem>
        get() = _visitItem

    private val _carStatusUpdate = MutableLiveData<Boolean>()
    val carStatusUpdate: LiveData<Boolean>
        get() = _carStatusUpdate


    fun fetchValet(isReset: Boolean = false) {

        if (isReset) {
            showLoading.value = true
            _cars.value = Pair(emptyList(), false)
            pageNumber = 1
            job?.cancel()
        }
        // Skips the call while a fetch is still running, so pages are not requested twice. A reset
        // cancels the running job first, so a reset always starts a new fetch.
        if (job?.isActive == true) return
        job = viewModelScope.launch {
            // Keeps the page number the request was made with.
            val mPageNumber = pageNumber

            // ALL sends a null filter. Any other mode sends its numeric code, for example READY
            // sends 5.
            val result =
                repository.fetchValet(mPageNumber, if (valetFilterMode == ValetFilterCriteria.ALL) null else valetFilterMode.filter)
            if (result.succeeded) {
                (result as Result.Success<SecurityValetResponse>).data.let {
                    // Holds only this page's items plus the hasMore flag, not the pages loaded
                    // before.
                    _cars.value = Pair(it.items, it.hasMore)
                    // Advances only on success, so a failed page is requested again on the next
                    // call.
                    pageNumber += 1
                }
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoading.postValue(false)
            // Runs after either outcome, so the no-data state is updated after both success and
            // failure.
            invalidateShowNoData()
        }
    }

    fun editVehicleStatus(vehicleId: String, nextVehicleStatus: VehicleStatus) {
        showLoading.value = true
        viewModelScope.launch {
            when (val result = repository.editVehicle(vehicleId, nextVehicleStatus)) {
                is Result.Success -> {
                    // The status update reports only true, and only on success. Failures show up
                    // as a snackbar message.
                    _carStatusUpdate.value = true
                    showSnackBarInt.value = R.string.valet__car_status_updated
                }
                else -> {
                    showSnackBar.postValue((result as? Result.Error)?.message)
                }
            }
        }
        showLoading.postValue(false)
    }

    fun fetchVisitByCode(code: String) {
        showLoading.value = true
        job = viewModelScope.launch {
            val result = securityVisitsRepository.fetchVisitByCode(code)
            if (result.succeeded) {
                // Takes the visit nested in the response's meta wrapper.
                _visitItem.value =
                    (result as Result.Success<MetaBaseResponse<SecurityVisitResponseItem>>).data.response.visit
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoading.postValue(false)
        }
    }

    // Groups vehicles by status, putting a status label before each group unless it is already shown.
    fun addStatusLabel(items: List<Vehicle>, allItems: List<Any> = mutableListOf()): List<Any> {
        val result = mutableListOf<Any>()
        // groupBy keeps groups in the order each status first appears in items.
        items.groupBy { it.vehicleStatus }.forEach { label ->
            val itemStatus = when (label.key) {
                VehicleStatus.READY -> context.getString(R.string.ready)
                VehicleStatus.REQUESTED -> context.getString(R.string.requested)
                VehicleStatus.PREPARING -> context.getString(R.string.preparing)
                else -> context.getString(R.string.parked)
            }
            // Example: items are [parked A, ready B, parked C] and allItems already holds the
            // parked label. The groups are parked [A, C] and ready [B], so the result is [A, C,
            // ready label, B]: no parked label is added, but a ready label is.
            val instance = allItems.firstOrNull { it is String && it == itemStatus }
            if (instance == null && !result.contains(itemStatus)) {
                result.add(itemStatus)
            }
            label.value.forEach {
                result.add(it)
            }
        }
        return result
    }

    private fun invalidateShowNoData() {
        // True when the current list is null or empty, for example after a reset followed by an
        // empty first page.
        showNoData.postValue(_cars.value?.first.isNullOrEmpty())
    }
}
