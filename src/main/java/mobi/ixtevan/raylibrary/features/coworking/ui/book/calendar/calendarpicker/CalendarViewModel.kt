/*
 * Keeps the state of a tap-driven date-range picker for booking coworking space and checks each
 * tap against a per-day availability list or, when that list is null, the operating weekdays. The
 * view calls validateRange with each tapped day and that day's offset from today. That method sets
 * or moves startDate and endDate, fills the selection lists through updateDateRange or
 * updateCalendarDayRange, and enforces the minimum, maximum and slot size. Results reach the view
 * only through posted LiveData: reload and save-button flags, snackbar text and a reset signal.
 * loadCalendar then tells the view which setup applies to each day index.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import javax.inject.Inject
import kotlin.math.ceil
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.BookingPolicy
import mobi.ixtevan.raylibrary.features.coworking.utils.CalendarMode
import mobi.ixtevan.raylibrary.features.coworking.utils.CalendarSetup
import mobi.ixtevan.raylibrary.features.coworking.utils.isValidBookingPeriod
import mobi.ixtevan.rayui.calendar.model.CalendarDay
import mobi.ixtevan.rayui.calendar.model.DayOwner

class CalendarViewModel @Inject constructor(
    @ApplicationContext val context: Context
) : BaseViewModel() {

    /**
     * Per-day availability, read at a day's offset from today (see getIndex); a null list switches
     * every check to operating weekdays instead.
     */
    var newAvailability: MutableList<Availability>? =
        null
    /**
     * Available entries inside the current selection, filled only when newAvailability is set; its
     * size is what the min/max check counts.
     */
    var selectedDateRangeBasedOnAvailability = mutableListOf<Availability>()
    /**
     * Operating-weekday dates inside the selection, filled only when newAvailability is null.
     */
    var selectedDateRangeWithoutConstraints = mutableListOf<LocalDate>()
    var selectedDateRangeUI = mutableListOf<LocalDate>()
    var confirmedDateRangeUI = mutableListOf<LocalDate>()
    /**
     * Bounds on how many days a selection may hold; they must be non-null whenever validateRange
     * reaches a check that force-unwraps them.
     */
    var newMinSelections: Int? = 1
    var newMaxSelections: Int? = 1
    /**
     * Only tested for null here: if either is set, a second tap can extend a single-day start.
     */
    var minDay: Int? = null
    var maxDay: Int? = null
    /**
     * Slot length in days used to round up range extensions; it must be non-null once a multi-day
     * range is extended.
     */
    var slotSelection: Int? = null
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    var startDay: CalendarDay? = null
    var endDay: CalendarDay? = null
    /**
     * When true, a tap with no start first calls resetCalendar, and loadCalendar reports the
     * previous-selection setups.
     */
    var hasRange = false
    var rangeConfirmed = false
    /**
     * Availability index of the start day; updateDateRange begins its walk here.
     */
    var startIndex: Int? = null
    var mode: CalendarMode = CalendarMode.SIMPLE
    var timeZone: String? = null
    var bookingPolicy: BookingPolicy? = null
    var showSnackbar = false
    var operatingDaysOfWeek: List<DayOfWeek>? = null
    /**
     * Set when the view model is created, so both past-day rejection and getIndex measure from
     * that date.
     */
    var today = LocalDate.now()

    /**
     * Gets 1 on every reset so observers can clear the drawn selection.
     */
    private val _resetCalendar = MutableLiveData<Int>()
    val resetCalendar: LiveData<Int> = _resetCalendar

    private val _showSnackbar = MutableLiveData<String>()
    val showSnackbarLiveData: LiveData<String> = _showSnackbar

    private val _saveSelectionButton = MutableLiveData<Boolean>()
    val saveSelectionButton: LiveData<Boolean> = _saveSelectionButton

    private val _reloadCalendar = MutableLiveData<Boolean>()
    val reloadCalendar: LiveData<Boolean> = _reloadCalendar

    /**
     * Adds each available entry from startIndex to endIndex inclusive and skips entries already
     * present, so calls over overlapping spans add nothing twice; startIndex and newAvailability
     * must be non-null.
     */
    private fun updateDateRange(startIndex: Int?, endIndex: Int) {
        for (i in startIndex!!..endIndex) {
            if (newAvailability?.get(i)?.isAvailable!! &&
                !selectedDateRangeBasedOnAvailability.contains(newAvailability?.get(i)!!)
            ) {
                selectedDateRangeBasedOnAvailability.add(newAvailability?.get(i)!!)
            }
        }
    }

    /**
     * Walks from startDay to endDay inclusive, one day at a time, and adds only operating weekdays
     * that are not yet present; a null operatingDaysOfWeek adds nothing.
     */
    private fun updateCalendarDayRange(startDay: CalendarDay, endDay: CalendarDay) {
        var currentDate = startDay.date
        while (currentDate.isBefore(endDay.date) ||
            currentDate.isEqual(
                endDay.date
            )
        ) {
            if (!selectedDateRangeWithoutConstraints.contains(
                    currentDate
                ) &&
                operatingDaysOfWeek?.contains(
                    currentDate.dayOfWeek
                ) == true
            ) {
                selectedDateRangeWithoutConstraints.add(currentDate)
            }
            currentDate = currentDate.plusDays(1)
        }
    }

    /**
     * Clears every selection field and list, then posts the reset signal and a reload and hides
     * the save button; startIndex, today and the constraints are kept.
     */
    fun resetCalendar() {
        startDate = null
        endDate = null
        startDay = null
        endDay = null
        selectedDateRangeUI.clear()
        confirmedDateRangeUI.clear()
        selectedDateRangeBasedOnAvailability.clear()
        selectedDateRangeWithoutConstraints.clear()
        hasRange = false
        rangeConfirmed = false

        _resetCalendar.postValue(1)
        _reloadCalendar.postValue(true)
        _saveSelectionButton.postValue(false)
    }

    /**
     * True when each of the days indices from startIndex passes isDayAvailable; e.g. startIndex 4
     * with days 3 checks 4, 5 and 6. Zero days gives true.
     */
    private fun isRangeAvailable(
        startIndex: Int,
        days: Int
    ): Boolean {
        for (i in 0 until days) {
            if (!isDayAvailable(
                    startIndex + i
                )
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Does the same without an availability list: checks the i days starting at date, date
     * included, against the operating weekdays.
     */
    private fun isOperatingRange(
        date: LocalDate,
        i: Int
    ): Boolean {
        for (i in 0 until i) {
            val currentDate = date.plusDays(i.toLong())
            if (!isOperatingDay(currentDate.dayOfWeek)) {
                return false
            }
        }
        return true
    }

    /**
     * The two start-date modes select a single day and never extend a range.
     */
    fun isStartDateMode(): Boolean {
        return mode in listOf(CalendarMode.SIMPLE_START_DATE, CalendarMode.CUSTOM_START_DATE)
    }

    fun isOperatingDay(week: DayOfWeek?): Boolean {
        return operatingDaysOfWeek?.contains(week) == true
    }

    /**
     * With a null list every index counts as available; otherwise the index must be inside the
     * list, not booked and not flagged unavailable.
     */
    fun isDayAvailable(index: Int): Boolean {
        if (newAvailability != null && index !in newAvailability!!.indices) {
            return false
        }

        if (newAvailability?.get(index)?.isBooked != null && newAvailability?.get(index)?.isBooked!!) {
            return false
        }

        if (newAvailability != null && newAvailability?.get(index)?.isAvailable == false) {
            return false
        }

        return true
    }

    /**
     * Handles one tap. Taps outside the shown month, before today, or on an unavailable or
     * non-operating day are ignored. With no start yet, the tap opens a selection whose size
     * depends on mode and newMinSelections. With a start already set, a later tap may extend the
     * range, and any other tap restarts the selection from the tapped day.
     */
    fun validateRange(day: CalendarDay, index: Int) {
        var date = day.date
        // No start date yet: clear any previous selection
        if (startDate == null) {
            if (hasRange) {
                resetCalendar()
            }

            selectedDateRangeUI.clear()
            selectedDateRangeBasedOnAvailability.clear()
            selectedDateRangeWithoutConstraints.clear()
            hasRange = false
        }

        if (day.owner != DayOwner.THIS_MONTH) {
            return
        }

        if (day.date.isBefore(today)) {
            return
        }

        if (newAvailability != null && !isDayAvailable(index)) {
            return
        }

        if (newAvailability == null && !isOperatingDay(day.date.dayOfWeek)) {
            return
        }

        // In start-date modes a valid tap becomes a one-day selection and the method returns, so
        // the range branches below never run in these modes.
        if (isStartDateMode()) {
            // isValidBookingPeriod receives the day's midnight in the booking time zone as a Date;
            // only CUSTOM_START_DATE runs that check.
            val dateMilli =
                Date.from(date.atStartOfDay(ZoneId.of(timeZone)).toInstant())

            if (mode != CalendarMode.SIMPLE_START_DATE &&
                !isValidBookingPeriod(
                    dateMilli,
                    newAvailability,
                    bookingPolicy?.bookingType,
                    timeZone,
                    newMinSelections ?: 1
                )
            ) {
                showSnackBarInt.postValue(R.string.invalid_selection)
                resetCalendar()
                return
            }

            startDate = date
            endDate = date
            startDay = day
            endDay = day
            startIndex = index
            // Replaces the list object with one holding just the tapped date.
            selectedDateRangeUI = mutableListOf(date)
            if (newAvailability != null) {
                updateDateRange(startIndex, index)
            } else {
                updateCalendarDayRange(startDay!!, endDay!!)
            }

            _saveSelectionButton.postValue(true)
            _reloadCalendar.postValue(true)
            return
        }

        // Minimum of one day: the tapped day is the whole selection
        if (startDate == null && newMinSelections == 1) {
            startDate = date
            endDate = date
            startDay = day
            endDay = day

            startIndex = index
            selectedDateRangeUI.clear()
            if (newAvailability != null) {
                updateDateRange(startIndex, index)
            } else {
                updateCalendarDayRange(startDay!!, endDay!!)
            }

            _saveSelectionButton.postValue(true)
            _reloadCalendar.postValue(true)
            return
        }

        // Minimum above one day: select the minimum range starting at the tapped day
        if (startDate == null && newMinSelections!! > 1) {
            // The whole minimum span must be free before any state is set; e.g. a minimum of 3
            // from index 5 checks indices 5 to 7. On failure the snackbar shows the minimum and
            // the state stays unchanged.
            val isRangeAvailable = if (newAvailability != null) {
                isRangeAvailable(
                    index,
                    newMinSelections!!
                )
            } else {
                isOperatingRange(
                    date,
                    newMinSelections!!
                )
            }

            if (!isRangeAvailable) {
                _showSnackbar.postValue(
                    (context.getString(R.string.coworking__calendar_invalid_selection_minimum_days) + " " + newMinSelections)
                )
                return
            } else {
                // Updating UI
                startDate = date
                startDay = day
                startIndex = index
                selectedDateRangeUI.clear()

                // The end is the start plus the minimum minus one, so tapping the 10th with a
                // minimum of 3 selects the 10th to the 12th.
                endDate = date.plusDays((newMinSelections!! - 1).toLong())
                endDay = CalendarDay(endDate!!, day.owner)

                if (newAvailability != null) {
                    updateDateRange(startIndex, getIndex(endDate!!))
                } else {
                    updateCalendarDayRange(startDay!!, endDay!!)
                }
                _saveSelectionButton.postValue(true)
                _reloadCalendar.postValue(true)
                return
            }
        }

        startDate?.let {
            // A tap after the start and not before the end extends the selection only when a range already spans more than one day,
            // or when a single-day start exists with no range yet and a minDay or maxDay is set.
            // Any other tap restarts selection from the tapped day.
            if (date > it && !date.isBefore(endDate ?: it) &&
                (endDate != startDate || !hasRange && (minDay != null || maxDay != null))
            ) {
                // Calculate the total selected count dynamically
                val currentCount = ChronoUnit.DAYS.between(startDate, endDate).toInt() + 1
                // A range already at the maximum cannot grow, so after the reset the tap is
                // handled again as a new start; startDate is then null, so the second call takes a
                // start branch.
                if (newMaxSelections != null && currentCount == newMaxSelections) {
                    resetCalendar()
                    return validateRange(day, index)
                }

                if (endDate != null && endDate != startDate) {
                    // Extend the range by whole slots, rounding up the days
                    // between the current end date and the tapped day
                    val numberOfDaysFromEndDateToNextClick =
                        ChronoUnit.DAYS.between(endDate, date).toDouble()
                    val roundOffAndAdd = ceil(
                        (numberOfDaysFromEndDateToNextClick / slotSelection!!)
                    ).toInt()
                    val next =
                        roundOffAndAdd * slotSelection!!

                    // Checks next + 1 days from the current end day's index, the end day included;
                    // e.g. end the 12th, tap the 16th, slot 3: 4 / 3 rounds up to 2 slots, next is
                    // 6, and the 12th to the 18th are checked.
                    val isRangeAvailable = if (newAvailability != null) {
                        isRangeAvailable(
                            getIndex(endDate!!),
                            next + 1
                        )
                    } else {
                        isOperatingRange(endDate!!, next + 1)
                    }

                    if (!isRangeAvailable) {
                        _showSnackbar.postValue(context.getString(R.string.coworking__calendar_invalid_selection))
                        resetCalendar()
                        return
                    } else {
                        // The days between start and end, plus next, plus one give the count after
                        // extending: start the 10th, end the 12th and next 6 give 2 + 6 + 1 = 9,
                        // which is accepted if the maximum is at least 9 and moves the end to the
                        // 18th.
                        if ((ChronoUnit.DAYS.between(
                                startDate,
                                endDate
                            ) + next + 1) <= newMaxSelections!!
                        ) {
                            endDate = endDate!!.plusDays(next.toLong())

                            endDay = CalendarDay(endDate!!, day.owner)

                            if (newAvailability != null) {
                                updateDateRange(startIndex, getIndex(endDate!!))
                            } else {
                                updateCalendarDayRange(startDay!!, endDay!!)
                            }

                            _saveSelectionButton.postValue(true)
                            _reloadCalendar.postValue(true)
                        } else {
                            _showSnackbar.postValue(
                                (context.getString(R.string.coworking__calendar_invalid_selection_maximum_days) + " " + newMaxSelections)
                            )
                            resetCalendar()
                        }

                        return
                    }
                } else {
                    // With a single-day start, the tapped day becomes the end before any check; if
                    // a check fails, resetCalendar clears it again.
                    endDate = date
                    endDay = day

                    val totalDays = ChronoUnit.DAYS.between(startDate, endDate).toInt() + 1

                    // Every day from the start to the tap must pass, counted inclusively: start
                    // the 10th and tap the 14th gives 5 days.
                    val isRangeAvailable = if (newAvailability != null) {
                        isRangeAvailable(
                            getIndex(startDate!!),
                            totalDays
                        )
                    } else {
                        isOperatingRange(startDate!!, totalDays)
                    }

                    if (!isRangeAvailable) {
                        _showSnackbar.postValue(context.getString(R.string.coworking__calendar_invalid_selection))
                        resetCalendar()
                    } else {
                        if (newAvailability != null) {
                            // The span runs from the startIndex saved at the first tap to the
                            // tapped index.
                            updateDateRange(startIndex, index)

                            // The collected count is compared with both bounds: over the maximum
                            // posts the maximum message, otherwise the minimum message, and either
                            // way the selection resets.
                            if (newMinSelections!! > selectedDateRangeBasedOnAvailability.size ||
                                selectedDateRangeBasedOnAvailability.size > newMaxSelections!!
                            ) {
                                val message =
                                    if (selectedDateRangeBasedOnAvailability.size > newMaxSelections!!) {
                                        context.getString(R.string.coworking__calendar_invalid_selection_maximum_days) + " " + newMaxSelections
                                    } else {
                                        context.getString(R.string.coworking__calendar_invalid_selection_minimum_days) + " " + newMinSelections
                                    }
                                _showSnackbar.postValue(message)
                                resetCalendar()
                            }
                        } else {
                            updateCalendarDayRange(startDay!!, endDay!!)

                            if (newMinSelections!! > selectedDateRangeWithoutConstraints.size ||
                                selectedDateRangeWithoutConstraints.size > newMaxSelections!!
                            ) {
                                val message =
                                    if (selectedDateRangeWithoutConstraints.size > newMaxSelections!!) {
                                        context.getString(R.string.coworking__calendar_invalid_selection_maximum_days) + " " + newMaxSelections
                                    } else {
                                        context.getString(R.string.coworking__calendar_invalid_selection_minimum_days) + " " + newMinSelections
                                    }
                                _showSnackbar.postValue(message)
                                resetCalendar()
                            }
                        }
                    }
                }

                // Only the single-day-start branch reaches this line; the extension branch returns
                // earlier.
                _reloadCalendar.postValue(true)
                return
            }

            // Taps on or before the start, inside the current range, or failing the extension rule
            // restart the selection from the tapped day.
            resetCalendar()
            return validateRange(day, index)
        }
    }

    /**
     * Counts the days from today to date, negative for past dates; availability entries are read
     * at this offset.
     */
    fun getIndex(date: LocalDate): Int {
        return ChronoUnit.DAYS.between(today, date).toInt()
    }

    /**
     * Picks the drawing setup for one day index. The with-constraints setups need a non-null list
     * and an index below its size. Any other case falls back to SELECTION_WITHOUT_CONSTRAINTS,
     * including an index past the end of the list while hasRange is set.
     */
    fun loadCalendar(index: Int): CalendarSetup {

        if (hasRange) {
            if (newAvailability != null && newAvailability?.size != null && index < newAvailability?.size!!) {
                return CalendarSetup.PREVIOUS_SELECTION_WITH_CONSTRAINTS
            }
        }

        if (hasRange && newAvailability == null) {
            return CalendarSetup.PREVIOUS_SELECTION_WITHOUT_CONSTRAINTS
        }

        if (!hasRange && newAvailability != null &&
            newAvailability?.size != null && index < newAvailability?.size!!
        ) {

            return CalendarSetup.SELECTION_WITH_CONSTRAINTS
        }

        return if (!hasRange && newAvailability == null) {
            CalendarSetup.SELECTION_WITHOUT_CONSTRAINTS
        } else {
            CalendarSetup.SELECTION_WITHOUT_CONSTRAINTS
        }
    }

    /**
     * Posts null so observers clear the snackbar message.
     */
    fun cancelShowSnackBar() {
        _showSnackbar.postValue(null)
    }
}
