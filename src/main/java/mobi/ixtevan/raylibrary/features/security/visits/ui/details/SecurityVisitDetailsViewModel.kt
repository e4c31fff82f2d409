/*
 * Holds the one visit shown on a security details screen and runs check-in, check-out, vehicle
 * upload and valet status changes against two repositories. setVisit must come first, because
 * every action reads the visit's id or code from the stored value and shows an "invalid" snackbar
 * when they are missing. Each action sets showLoading to true at once, works inside viewModelScope
 * and posts false when it ends. Results reach the UI through the LiveData fields below and the
 * snackbar events from BaseViewModel. Check-out and upload can chain into editVehicleStatus, which
 * starts its own loading cycle.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui.details

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.features.security.valet.data.SecurityValetRepository
import mobi.ixtevan.raylibrary.features.security.visits.data.SecurityVisitsRepository
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle
import mobi.ixtevan.raylibrary.features.visitor_management.model.VehicleStatus
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitVehicleItem
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper

/**
 * Determines what elements should be displayed in UI.
 */

class SecurityVisitDetailsViewModel @Inject constructor(
    @ApplicationContext
    val context: Context,
    private val repository: SecurityVisitsRepository,
    private val valetRepository: SecurityValetRepository,
) : BaseViewModel() {

    private val _visit = MutableLiveData<VisitItem>()
    val visit: LiveData<VisitItem> = _visit

    /**
     * Returns false when there is no visit or no end time. The comparison is strict, so a visit
     * whose end equals the current millisecond still counts as not expired.
     */
    fun isVisitExpired(): Boolean {
        return _visit.value?.endTimeUtc?.let {
            DateManipulationHelper.currentTimeUtcAsLong() > DateManipulationHelper.millisFromUtcDateStr(it)
        } ?: false
    }

    /**
     * A null argument is ignored and keeps the previous visit and vehicle state. Otherwise the
     * plate, status, data flag and file path are reset so nothing from an earlier visit carries
     * over.
     */
    fun setVisit(visitItem: VisitItem?) {
        visitItem?.let {
            _visit.value = visitItem
            plateNumber.value = ""
            _vehicleStatusUpdate.value = null
            _vehicleDataUpdate.value = false
            vehicleFilePath = null
        }
    }

    /**
     * A null or empty input returns "" without calling the helper. Otherwise the date is converted
     * from UTC to the domain timezone as weekday, month and day.
     */
    fun getVisitDateMonthDayFormat(dateStr: String?): String {
        return if (!dateStr.isNullOrEmpty()) {
            DateManipulationHelper.strDateFromUtcToDomainTimezone(dateStr, "EEE, MMM d")
        } else ""
    }

    /**
     * Uses a 12-hour clock with a two-digit hour and an AM/PM marker.
     */
    fun getVisitDateHourFormat(dateStr: String?): String {
        return if (!dateStr.isNullOrEmpty()) {
            DateManipulationHelper.strDateFromUtcToDomainTimezone(dateStr, "hh:mm aa")
        } else ""
    }

    /**
     * A one-shot event: true after a successful check-in, false after a successful check-out.
     */
    private val _checkInOut = SingleLiveEvent<Boolean?>()
    val checkInOut: LiveData<Boolean?> = _checkInOut

    fun checkInVisit() {
        val code = _visit.value?.code
        val id = _visit.value?.id
        if (code.isNullOrEmpty() || id == null) {
            showSnackBarInt.value = R.string.invalid
            return
        }
        showLoading.value = true
        viewModelScope.launch {
            val result = repository.checkInVisit(code, id)
            if (result.succeeded) {
                _checkInOut.value = true
            } else {
                // A failure that is not a Result.Error posts a null message.
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoading.postValue(false)
        }
    }

    /**
     * The pair's first value decides whether to hand off, and the second is the vehicle id. For
     * example, Pair(true, 42) calls editVehicleStatus("42", HANDED_OVER, id), but only after
     * check-out succeeds.
     */
    fun checkOutVisit(handOffVehicle: Pair<Boolean, Int>? = null) {
        val code = _visit.value?.code
        val id = _visit.value?.id
        if (code.isNullOrEmpty() || id == null) {
            showSnackBarInt.value = R.string.invalid
            return
        }
        showLoading.value = true
        viewModelScope.launch {
            val result = repository.checkOutVisit(code, id)
            if (result.succeeded) {
                _checkInOut.value = false
                handOffVehicle?.let {
                    if (it.first) {
                        editVehicleStatus(it.second.toString(), VehicleStatus.HANDED_OVER, id)
                    }
                }
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoading.postValue(false)
        }
    }

    // =============== Vehicle ============
    val plateNumber: MutableLiveData<String> = MutableLiveData()
    /**
     * Set from outside. A non-null path lets an upload go ahead even without a plate.
     */
    var vehicleFilePath: String? = null
    private val _vehicleDataUpdate = MutableLiveData<Boolean?>()
    val vehicleDataUpdate: LiveData<Boolean?> = _vehicleDataUpdate
    fun updateVehicleData(plateNum: String?, dropOffOnSuccess: Boolean = false) {
        val visitId = _visit.value?.id
        // Needs a visit id and either a non-blank plate or a file path. A blank but non-null plate
        // with a file still sends a Vehicle.
        if (visitId == null || (plateNum.isNullOrBlank() && vehicleFilePath == null)) {
            showSnackBarInt.value = R.string.invalid
            return
        }
        showLoading.value = true
        viewModelScope.launch {
            // A null plate sends no Vehicle object, only the file.
            val vehicle = if (plateNum == null) null else Vehicle(plateNum = plateNum)
            val result = repository.uploadVehicleData(visitId, vehicle, vehicleFilePath)
            if (result.succeeded) {
                // The cast assumes a succeeded result is a Result.Success<Vehicle>.
                val data = (result as Result.Success<Vehicle>).data
                // Changes the stored visit object in place, without re-emitting visit. Its vehicle
                // list is replaced by one item wrapping the returned vehicle, with its ids set to
                // -1. Observers learn of the change through vehicleDataUpdate.
                _visit.value?.visitVehicles = listOf(
                    VisitVehicleItem(
                        vehicleId = -1,
                        visitorId = -1,
                        visitId = -1,
                        vehicle = data
                    )
                )
                _vehicleDataUpdate.value = true
                if (dropOffOnSuccess) {
                    // Drop-off uses the id of the vehicle the server returned.
                    editVehicleStatus(data.id.toString(), VehicleStatus.DROPPED_OFF, visitId)
                }
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoading.postValue(false)
        }
    }

    private val _vehicleStatusUpdate = MutableLiveData<VehicleStatus?>()
    val vehicleStatusUpdate: LiveData<VehicleStatus?> = _vehicleStatusUpdate

    /**
     * Success is checked with an is Result.Success test. On success, vehicleStatusUpdate takes the
     * requested status and a fixed snackbar text is shown.
     */
    fun editVehicleStatus(
        vehicleId: String,
        nextVehicleStatus: VehicleStatus,
        visitId: Int? = null,
    ) {
        showLoading.value = true
        viewModelScope.launch {
            val editVehicleResult =
                valetRepository.editVehicle(vehicleId, nextVehicleStatus, visitId)
            if (editVehicleResult is Result.Success) {
                _vehicleStatusUpdate.value = nextVehicleStatus
                showSnackBarInt.value = R.string.valet__car_status_updated
            } else {
                showSnackBar.postValue((editVehicleResult as? Result.Error)?.message)
            }
            showLoading.postValue(false)
        }
    }

}
