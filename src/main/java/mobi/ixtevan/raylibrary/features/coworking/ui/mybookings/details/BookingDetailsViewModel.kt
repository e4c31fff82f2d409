/*
 * Holds one coworking booking for a details screen and picks the ViewMode the screen shows for it.
 * A booking arrives through setMyBooking or is fetched by getBookingById; both store it and then
 * set viewMode to CANCEL when canCancel holds, otherwise NORMAL. cancelBooking sends the stored
 * booking to the repository and moves viewMode to CANCELLED on success. The inherited showLoading
 * and showToastInt carry progress and error feedback for both network calls.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter

class BookingDetailsViewModel @Inject constructor(
    private val coworkingRepository: CoworkingRepository
) : BaseViewModel() {
    /**
     * Starts at NORMAL so observers have a mode before any booking is loaded.
     */
    private val _viewMode = MutableLiveData<ViewMode>(ViewMode.NORMAL)
    val viewMode: LiveData<ViewMode> = _viewMode


    private val _booking = MutableLiveData<MyBooking>()
    val booking: LiveData<MyBooking> = _booking

    /**
     * A missing booking or any null link in the chain gives false.
     */
    fun isFree() = _booking.value?.resource?.pricingScheme?.isFree ?: false
    fun hasSubResource() = _booking.value?.subResource != null
    fun isDailyBooking() =
        _booking.value?.resource?.bookingPolicy?.bookingType == BookingType.DAILY

    /**
     * With no booking loaded the left side is null, so this is true unless the profile id is null
     * as well.
     */
    fun isInvited(): Boolean =
        _booking.value?.userId != S.prefs.getUserProfile().id

    // A booking is active while it is not cancelled and its end time, in the location's timezone, is still ahead
    private fun isActiveBooking(): Boolean {
        return _booking.value?.let {
            if (!it.isCancelled()) {
                // A location without a timezone makes the booking count as inactive.
                val timezone = it.resource.category?.location?.timezone
                timezone?.let { zone ->
                    val endTime =
                        StringDateConverter.dateObjFromStrWithTimezones(
                            it.endTime,
                            StringDateConverter.API_DATE_FORMAT,
                            "UTC",
                            zone
                        )

                    val cEnd: Calendar = Calendar.getInstance(TimeZone.getTimeZone(zone))
                    cEnd.time = endTime

                    val cCurr: Calendar = Calendar.getInstance(TimeZone.getTimeZone(zone))

                    // Calendar ordering compares the underlying millisecond instants, not the zone
                    // fields, so a booking ending one minute from now gives true.
                    cCurr < cEnd
                } ?: false
            } else false
        } ?: false
    }

    /**
     * Cancelling needs an active booking whose userId matches the current profile.
     */
    fun canCancel(): Boolean = isActiveBooking() && !isInvited()

    fun cancelBooking() {
        showLoading.value = true
        viewModelScope.launch {
            // With no booking loaded, response is null and hits the empty else branch, so only the
            // loading flag changes.
            val response = _booking.value?.let {
                coworkingRepository.cancelBooking(it)
            }
            when (response) {
                is Result.Success -> {
                    _viewMode.postValue(ViewMode.CANCELLED)
                }
                is Result.Error -> {
                    showToastInt.value = R.string.an_error_has_occurred
                }
                else -> {}
            }
            // Runs after every outcome, so the loading indicator is always cleared.
            showLoading.postValue(false)
        }
    }

    fun getBookingById(bookingId: Int) {
        showLoading.value = true
        viewModelScope.launch {
            when (val res = coworkingRepository.getBooking(bookingId)) {
                is Result.Success -> {
                    // Assigned with value rather than postValue, so canCancel on the next line
                    // already reads the new booking.
                    _booking.value = res.data
                    if (canCancel()) _viewMode.value = ViewMode.CANCEL
                    else _viewMode.value = ViewMode.NORMAL
                }
                else -> {
                    // Any non-success result shows the generic error and leaves booking and
                    // viewMode unchanged.
                    showToastInt.value = R.string.an_error_has_occurred
                }
            }
            showLoading.postValue(false)
        }
    }

    fun setMyBooking(myBooking: MyBooking) {
        _booking.value = myBooking
        if (canCancel()) _viewMode.value = ViewMode.CANCEL
        else _viewMode.value = ViewMode.NORMAL
    }
}
