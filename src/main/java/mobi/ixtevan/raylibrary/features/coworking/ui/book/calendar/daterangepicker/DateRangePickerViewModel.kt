/*
 * Keeps the state of a date-range picker for booking a coworking space and turns day taps into a
 * checked selection. getAvailability reads the booking policy to decide whether to load a year of
 * per-day availability from the repository. When that list is loaded, a range counts only its
 * available days, looked up by tap index; otherwise it counts every calendar date. validateRange
 * handles each tap: the first tap sets the start, the second sets the end, and the day count is
 * then checked against minDay and maxDay, with out-of-bounds ranges posting a message and
 * resetting. The view watches the LiveData signals to redraw, reset, enable saving and show
 * messages, and calls loadCalendar to choose how each day is drawn.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import mobi.ixtevan.raylibrary.features.coworking.utils.CalendarSetup
import mobi.ixtevan.raylibrary.features.coworking.utils.convertToUTC
import mobi.ixtevan.rayui.calendar.model.CalendarDay
import mobi.ixtevan.rayui.calendar.model.DayOwner

class DateRangePickerViewModel @Inject constructor(
    @ApplicationContext val context : Context,
    private val coworkingRepository: CoworkingRepository
) : BaseViewModel() {

    /**
     * Fewest counted days a range may hold; 1 lets a single tap finish the selection. It must be
     * set before a tap reaches the branches that read it with !!.
     */
    var minDay : Int? = null

    /**
     * Most counted days a range may hold, checked only once an end day is chosen.
     */
    var maxDay : Int? = null

    /**
     * When true, loadCalendar returns the PREVIOUS_SELECTION cases, and a fresh first tap clears
     * selectedDateRangeUI and posts a redraw.
     */
    var hasRange : Boolean = false;

    var endDate : LocalDate? = null

    /**
     * Null means no selection is in progress; equal to endDate means a single-day selection.
     */
    var startDate : LocalDate? = null

    var showSnackbar : Boolean = false;

    /**
     * CalendarDay ends of the range, walked by updateCalendarDayRange when no availability list is
     * loaded.
     */
    var startDay : CalendarDay? = null

    var endDay : CalendarDay? = null

    // Index of the beginning of the range.
    var startIndex : Int? = null
    var rangeConfirmed = false

    /**
     * Available days in the current range, used when availability is loaded; its size is what the
     * bounds check uses, so unavailable days inside the range do not count.
     */
    var selectedDateRangeBasedOnAvailability: MutableList<Availability> = mutableListOf()

    /**
     * Every date from start to end, used when no availability list is loaded; its size is checked
     * against the bounds.
     */
    var selectedDateRangeWithoutConstraints: MutableList<LocalDate> = mutableListOf()

    var selectedDateRangeUI: MutableList<LocalDate> = mutableListOf()

    /**
     * Set by getAvailability; hasSubResources, isDailyBooking and getDayAvailability throw if they
     * run before it.
     */
    lateinit var _coworking: Coworking

    /**
     * Per-day availability whose positions match the tap index given to validateRange; it stays
     * null until a fetch succeeds, and null switches every method to the unconstrained path.
     */
    private val _availableDays = MutableLiveData<List<Availability>>()
    val availableDays: LiveData<List<Availability>> = _availableDays

    private val _hasAvailableDays = MutableLiveData<Boolean>()
    val hasAvailableDays : LiveData<Boolean> = _hasAvailableDays

    /**
     * Fixed when the view model is created; taps on earlier dates are ignored.
     */
    val today = LocalDate.now()

    /**
     * Posts 1 on each reset as a bare signal.
     */
    private val _resetCalendar = MutableLiveData<Int>()
    val resetCalendar : LiveData<Int> = _resetCalendar

    /**
     * Message text for the snackbar; cancelShowSnackBar posts null to clear it.
     */
    private val _showSnackbar = MutableLiveData<String>()
    val showSnackbarLiveData : LiveData<String> = _showSnackbar

    /**
     * Posted true only when a single tap completes a one-day selection.
     */
    private val _saveSelectionButton = MutableLiveData<Boolean>()
    val saveSelectionButton : LiveData<Boolean> = _saveSelectionButton

    private val _reloadCalendar = MutableLiveData<Boolean>()
    val reloadCalendar : LiveData<Boolean> = _reloadCalendar

    /**
     * Adds each available entry from startIndex to endIndex inclusive, skipping ones already held.
     * For example, indices 3 to 6 with day 5 unavailable add 3, 4 and 6, a size of 3.
     */
    fun updateDateRange(startIndex: Int?, endIndex: Int) {
        for(x in startIndex!!.rangeTo(endIndex)) {
            if (availableDays.value?.get(x)?.isAvailable!!) {
                if (!selectedDateRangeBasedOnAvailability.contains(availableDays.value?.get(x)!!)) {
                    selectedDateRangeBasedOnAvailability.add(availableDays.value?.get(x)!!)
                }
            }
        }
    }

    /**
     * Adds each date from start to end inclusive, one day at a time. For example, the 10th to the
     * 12th adds three dates; a start after the end adds none.
     */
    fun updateCalendarDayRange(startDay: CalendarDay, endDay: CalendarDay) {
        var startDate = startDay.date
        val endDate = endDay.date
        while (startDate.isBefore(endDate) || startDate.isEqual(endDate)) {
            if (!selectedDateRangeWithoutConstraints.contains(startDate)) {
                selectedDateRangeWithoutConstraints.add(startDate)
            }
            startDate = startDate.plusDays(1)
        }
    }

    /**
     * Clears every selection field and posts both the reset and reload signals; startIndex, minDay
     * and maxDay are kept.
     */
    fun resetCalendar() {
        startDate = null
        endDate = null
        startDay = null
        endDay = null
        selectedDateRangeUI.clear()
        selectedDateRangeBasedOnAvailability.clear()
        selectedDateRangeWithoutConstraints.clear()
        hasRange = false
        rangeConfirmed = false
        _resetCalendar.postValue(1)
        _reloadCalendar.postValue(true)
    }

    /**
     * Handles a tap on a day. Only days of the shown month that fall on or after today, and within
     * the availability list when there is one, are taken.
     * With minDay of 1, one tap selects a single day. Otherwise the first tap sets the start and
     * the second tap sets the end.
     */
    fun validateRange(day: CalendarDay, index: Int) {
        // Days from neighbouring months shown in the grid are ignored.
        if (day.owner == DayOwner.THIS_MONTH) {
            // The index limit applies only when availability is loaded; otherwise Int.MAX_VALUE
            // lets any index through.
            if ((day.date == today || day.date.isAfter(today)) && index < (availableDays.value?.size ?: Int.MAX_VALUE)) {
                val clickedDate = day.date
                // A new selection starts, so anything left from an earlier one is cleared.
                if (startDate == null) {
                    if (hasRange) {
                        selectedDateRangeUI.clear()
                        _reloadCalendar.postValue(true)
                    }
                    selectedDateRangeUI.clear()
                    selectedDateRangeBasedOnAvailability.clear()
                    selectedDateRangeWithoutConstraints.clear()
                    hasRange = false
                }
                // With minDay 1 the tapped day is both start and end, and saving is enabled at
                // once.
                if(startDate == null && minDay != null &&  minDay == 1) {
                    startDate = clickedDate
                    endDate = clickedDate
                    startDay = day
                    endDay = day
                    startIndex = index
                    if (availableDays.value != null) {
                        selectedDateRangeBasedOnAvailability.add(availableDays.value?.get(index)!!)
                    } else {
                        selectedDateRangeWithoutConstraints.add(clickedDate)
                    }
                    _saveSelectionButton.postValue(true)
                    _reloadCalendar.postValue(true)
                } else if(startDate == null && minDay!! > 1) {
                    startDate = clickedDate
                    startDay = day
                    endDay = null
                    endDate = null
                    startIndex = index
                    if (availableDays.value != null) {
                        selectedDateRangeBasedOnAvailability.add(availableDays.value?.get(index)!!)
                    }  else {
                        selectedDateRangeWithoutConstraints.add(clickedDate)
                    }
                    _reloadCalendar.postValue(true)
                } else if (startDate != null) {
                    // A tap on or before the start resets and replays this tap as a new start; the
                    // recursion ends because startDate is null after the reset.
                    if (clickedDate <= startDate!!) {
                        resetCalendar()
                        validateRange(day, index)
                    } else if (startDate != null && endDate != null && endDate != startDate) {
                        resetCalendar()
                        validateRange(day, index)
                    } else {
                        // Second tap after the start: the range is filled and its counted size
                        // checked.
                        endDate = clickedDate
                        endDay = day
                        if (availableDays.value != null) {
                            updateDateRange(startIndex, index);
                        } else {
                            updateCalendarDayRange(startDay!!, endDay!!)
                        }
                        if (availableDays.value != null) {
                            // Example: minDay 2, maxDay 5, start index 0 and end index 6 with all
                            // seven days available gives size 7, so the maximum message is posted
                            // and the selection resets.
                            if (minDay!! <= selectedDateRangeBasedOnAvailability.size && selectedDateRangeBasedOnAvailability.size <= maxDay!!) {
                                _reloadCalendar.postValue(true)
                            } else {
                                if (selectedDateRangeBasedOnAvailability.size > maxDay!!) {
                                    // The message is the resource text, a space, then the limit.
                                    _showSnackbar.postValue(context.getString(R.string.coworking__calendar_invalid_selection_maximum_days) + " " + maxDay.toString())
                                }
                                if (selectedDateRangeBasedOnAvailability.size < minDay!!) {
                                    _showSnackbar.postValue(context.getString(R.string.coworking__calendar_invalid_selection_minimum_days) + " " + minDay.toString())
                                }
                                resetCalendar()
                            }
                        } else  {
                            if (minDay!! <= selectedDateRangeWithoutConstraints.size && selectedDateRangeWithoutConstraints.size <= maxDay!!) {
                                // On the unconstrained path a valid range leaves hasRange false.
                                hasRange = false
                                _reloadCalendar.postValue(true)
                            } else {
                                if (selectedDateRangeWithoutConstraints.size > maxDay!!) {
                                    _showSnackbar.postValue(context.getString(R.string.coworking__calendar_invalid_selection_maximum_days) + " " + maxDay.toString())
                                }
                                if (selectedDateRangeWithoutConstraints.size < minDay!!) {
                                    _showSnackbar.postValue(context.getString(R.string.coworking__calendar_invalid_selection_minimum_days) + " " + minDay.toString())
                                }
                                resetCalendar()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses how the day at index is drawn; an index past the loaded list falls through to
     * SELECTION_WITHOUT_CONSTRAINTS, so with 365 entries index 400 gets that case.
     */
    fun loadCalendar(index: Int) : CalendarSetup {
        if (hasRange && availableDays.value != null && index < availableDays.value?.size!!) {
            return CalendarSetup.PREVIOUS_SELECTION_WITH_CONSTRAINTS
        } else if (hasRange && availableDays.value == null) {
            return CalendarSetup.PREVIOUS_SELECTION_WITHOUT_CONSTRAINTS
        } else if (!hasRange && availableDays.value != null && index < availableDays.value?.size!!) {
            return CalendarSetup.SELECTION_WITH_CONSTRAINTS
        } else if (!hasRange && availableDays.value == null) {
            return CalendarSetup.SELECTION_WITHOUT_CONSTRAINTS
        }
        return CalendarSetup.SELECTION_WITHOUT_CONSTRAINTS
    }

    /**
     * Posting null lets observers tell that the message was handled.
     */
    fun cancelShowSnackBar() {
        _showSnackbar.postValue(null)
    }

    fun hasSubResources() : Boolean {
        return _coworking.hasSubResources()
    }

    fun isDailyBooking() : Boolean {
        return _coworking.bookingPolicy?.bookingType == BookingType.DAILY
    }

    /**
     * Availability is fetched only for daily-booking coworkings without sub-resources.
     */
    fun shouldFetchDatAvailablity() : Boolean {
        return isDailyBooking() && !hasSubResources()
    }

    /**
     * Must run before the methods that read _coworking.
     */
    fun getAvailability(coworking: Coworking, coworkingLocation: CoworkingLocation) {
        _coworking = coworking
        if (shouldFetchDatAvailablity()) {
            _hasAvailableDays.postValue(true)
            // The window runs from now to the same moment one year later, both converted to UTC
            // strings for the location's time zone.
            val calendar: Calendar = Calendar.getInstance()
            val start = convertToUTC(calendar.time, coworkingLocation.timezone)
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1)
            val end = convertToUTC(calendar.time, coworkingLocation.timezone)
            // If either conversion gives null, nothing is fetched, though hasAvailableDays was
            // already posted true and availableDays stays null.
            if (start != null && end != null) {
                getDayAvailability(start, end)
            }
        } else {
            _hasAvailableDays.postValue(false)
        }
    }

    private fun getDayAvailability(startDate: String, endDate: String) {
        // Set directly before launching, then cleared with postValue when the request finishes.
        showLoading.value = true
        viewModelScope.launch {
            when (val response = coworkingRepository.getResourceAvailability(
                _coworking.id, null, 2, 1, null, startDate, endDate)) {
                    is Result.Success -> {
                        // A loaded list switches later taps and loadCalendar to the
                        // availability-based path.
                        _availableDays.postValue(response.data)
                        showLoading.postValue(false)
                    }
                    is Result.Error -> {
                        showToastInt.postValue(R.string.an_error_has_occurred)
                        showLoading.postValue(false)
                    }
                    else -> {}
                }
            }
    }
}
