/*
 * Holds the state of the booking time picker for one coworking resource: the chosen coworking, an
 * optional sub-resource id, the selected event and the availability slots for a day. Set the
 * coworking, and the sub-resource if there is one, before calling getAvailability, because the
 * request reads its id, booking policy type and sub-resource flag from that state. Results and
 * errors reach the screen through LiveData.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingDurationUnit
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event

@HiltViewModel
class TimePickerViewModel @Inject constructor(
    private val coworkingRepository: CoworkingRepository
) : BaseViewModel() {

    private val _coworking = MutableLiveData<Coworking>()
    val coworking: LiveData<Coworking> = _coworking

    private val _event = MutableLiveData<Event?>()
    val event: LiveData<Event?> = _event

    private val _totalPrice = MutableLiveData<Int>()
    val totalPrice: LiveData<Int> = _totalPrice

    private val _availabilitySlots = MutableLiveData<List<Availability>>()
    val availabilitySlots: LiveData<List<Availability>> = _availabilitySlots

    /**
     * -1 means no sub-resource is chosen, and getAvailability then sends null in its place.
     */
    private var subResourceId = -1

    /**
     * Returns null while no coworking is set, so callers compare the result with true.
     */
    fun hasSubResources() = coworking.value?.hasSubResources()

    fun setCoworking(coworking: Coworking) {
        this._coworking.value = coworking
    }

    fun setSubResourceId(id: Int) {
        subResourceId = id
    }

    fun setEvent(event: Event?) {
        this._event.value = event
    }

    fun isFree(): Boolean {
        return coworking.value?.pricingScheme?.isFree == true
    }

    fun isMinutesScale(): Boolean {
        return coworking.value?.bookingPolicy
            ?.minDurationUnit == CoworkingDurationUnit.MINUTES
    }

    /**
     * Converts the policy minimum to minutes: a count of 30 with unit MINUTES gives 30, and a
     * count of 2 with any other unit gives 120. A missing count or coworking gives 60.
     */
    fun minBookTimeMinutes() = if (coworking.value?.bookingPolicy
            ?.minDurationUnit == CoworkingDurationUnit.MINUTES
    ) coworking.value?.bookingPolicy?.minDurationCount ?: 60
    else coworking.value?.bookingPolicy?.minDurationCount?.times(60) ?: 60

    /**
     * Uses the same conversion and fallback of 60 for the maximum.
     */
    fun maxBookTimeMinutes() = if (coworking.value?.bookingPolicy
            ?.maxDurationUnit == CoworkingDurationUnit.MINUTES
    ) coworking.value?.bookingPolicy?.maxDurationCount ?: 60
    else coworking.value?.bookingPolicy?.maxDurationCount?.times(60) ?: 60

    fun getAvailability(day: String){
        showLoading.value = true
        viewModelScope.launch {
            // With no coworking set, the result is null and falls to the empty else branch.
            val result = coworking.value?.id?.let {
                coworkingRepository.getResourceAvailability(
                    it, day, _coworking.value?.bookingPolicy?.type,
                    if (hasSubResources() == true) 2 else 1, if (subResourceId != -1) subResourceId else null
                )
            }
            when (result){
                is Result.Success -> _availabilitySlots.postValue(result.data as List<Availability>)
                is Result.Error -> showToastInt.postValue(R.string.an_error_has_occurred)
                else -> {}
            }
            // Runs after success, error or no request, so the loading indicator is always cleared.
            showLoading.postValue(false)
        }
    }
}
