/*
 * Loads the vehicle field settings for the current user, holds the text entered for a new vehicle,
 * and posts that vehicle through the repository. The settings decide which fields are required, so
 * getSettings must have succeeded before addNewVehicle can send anything. Each request sets
 * showLoading to true and clears it when it ends. The created vehicle is published through
 * addVehicleStatus, and a failed post sends its message to showSnackBar.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.visitor_management.api.AddNewVehicleBody
import mobi.ixtevan.raylibrary.features.visitor_management.api.AddNewVehiclePost
import mobi.ixtevan.raylibrary.features.visitor_management.data.VisitorManagementRepo
import mobi.ixtevan.raylibrary.features.visitor_management.model.FieldState
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle
import mobi.ixtevan.raylibrary.features.visitor_management.model.VehicleSettings
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitSettingsItems
import mobi.ixtevan.raylibrary.utils.S

@HiltViewModel
class AddVehicleViewModel @Inject constructor(
    private val visitManagementRepository: VisitorManagementRepo
): BaseViewModel() {

    /**
     * Stays unset until a settings fetch succeeds, and while it is unset every submission is
     * refused.
     */
    private val _vehicleSettings = MutableLiveData<VehicleSettings>()
    val vehicleSettings: LiveData<VehicleSettings>
        get() = _vehicleSettings

    //updated carInfo
    val vehicleSettingsModel = MutableLiveData<String>()
    val vehicleSettingsPlateNum = MutableLiveData<String>()
    val vehicleSettingsMake = MutableLiveData<String>()
    val vehicleSettingsColor = MutableLiveData<String>()
    val vehicleSettingsYear = MutableLiveData<String>()
    val vehicleSettingsNickname = MutableLiveData<String>()

    val isSubmission= MutableLiveData(false)

    /**
     * Receives the vehicle returned by the server after a successful post.
     */
    private val _addVehicleStatus= MutableLiveData<Vehicle>()
    val addVehicleStatus: LiveData<Vehicle>
        get() = _addVehicleStatus

    /**
     * A failed fetch keeps any earlier settings and shows no message, but the loading flag is
     * still cleared.
     */
    fun getSettings() {
        viewModelScope.launch {
            showLoading.value = true
            val userID = S.prefs.getUserID()
            val result = visitManagementRepository.fetchVisitorManagementSettings(userID)

            if (result.succeeded) {
                // Only the vehicle part of the visit settings response is kept.
                _vehicleSettings.value = (result as Result.Success<MetaBaseResponse<VisitSettingsItems>>).data.response.vehicleSettings
            }

            showLoading.postValue(false)
        }
    }

    fun addNewVehicle() {
        // If a required field is blank, the call does nothing at all: no loading state, no request
        // and no message.
        if (isRequiredFilled()){
            showLoading.value = true
            viewModelScope.launch {

                // Unset fields are sent as empty strings, so an optional field left blank or
                // holding only spaces is sent as "".
                val plateNum = vehicleSettingsPlateNum.value?.trim() ?: ""
                val make = vehicleSettingsMake.value?.trim() ?: ""
                val model = vehicleSettingsModel.value?.trim() ?: ""
                val color = vehicleSettingsColor.value?.trim() ?: ""
                val year = vehicleSettingsYear.value?.trim() ?: ""
                val nickname = vehicleSettingsNickname.value?.trim() ?: ""

                // The arguments start with nickname, not plate number, so they follow the
                // constructor's order rather than the order of the fields above.
                val addNewVehicleBody = AddNewVehicleBody(nickname, plateNum, make, model, color, year)
                val addNewVehiclePost = AddNewVehiclePost(vehicle = addNewVehicleBody)


                val result = visitManagementRepository.postVehicle(addNewVehiclePost)

                if (result.succeeded) {
                    val r =(result as Result.Success<Vehicle>).data
                    _addVehicleStatus.value = r
                }
                else {
                    // If the result is not a Result.Error, a null message is posted.
                    val errorMessage = (result as? Result.Error)?.message
                    showSnackBar.postValue(errorMessage)
                }

                showLoading.postValue(false)
            }
        }
    }

    /**
     * The returns inside the let blocks leave this whole function, so the first required field
     * that is blank ends the check with false. For example, a REQUIRED plate of "  " trims to ""
     * and gives false. Fields not marked REQUIRED are never looked at, and missing settings give
     * false through the elvis.
     */
    private fun isRequiredFilled(): Boolean =
        vehicleSettings.value?.let {
            it.plateNumFieldState.takeIf { state -> state == FieldState.REQUIRED }?.let {
                vehicleSettingsPlateNum.value.let { value ->
                    if (value?.trim().isNullOrEmpty())
                        return false
                }
            }
            it.makeFieldState.takeIf { state -> state == FieldState.REQUIRED }?.let {
                vehicleSettingsMake.value.let { value ->
                    if (value?.trim().isNullOrEmpty())
                        return false
                }
            }
            it.modelFieldState.takeIf { state -> state == FieldState.REQUIRED }?.let {
                vehicleSettingsModel.value.let { value ->
                    if (value?.trim().isNullOrEmpty())
                        return false
                }
            }
            it.colorFieldState.takeIf { state -> state == FieldState.REQUIRED }?.let {
                vehicleSettingsColor.value.let { value ->
                    if (value?.trim().isNullOrEmpty())
                        return false
                }
            }
            it.yearFieldState.takeIf { state -> state == FieldState.REQUIRED }?.let {
                vehicleSettingsYear.value.let { value ->
                    if (value?.trim().isNullOrEmpty())
                        return false
                }
            }
            it.nicknameFieldState.takeIf { state -> state == FieldState.REQUIRED }?.let {
                vehicleSettingsNickname.value.let { value ->
                    if (value?.trim().isNullOrEmpty())
                        return false
                }
            }
            // Reached only when every REQUIRED field holds some text after trimming.
            return true
        }?: false
}
