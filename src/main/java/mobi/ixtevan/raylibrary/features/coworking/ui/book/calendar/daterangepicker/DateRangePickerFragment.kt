/*
 * Shows a month calendar in which the user picks a booking date range for the coworking held by
 * the shared BookViewModel, and draws each day from its availability and the current selection.
 * onCreateView binds the layout, starts the LiveData observers and requests availability. When
 * availableDays arrives, handleAvailableDays sets the month span, installs the day binder and
 * wires the save button. Each bound day goes through setCalendarUI to one of four drawing methods
 * chosen by loadCalendar; those methods also append selected days to selectedDateRangeUI, which
 * retrieveTextUI reads for the summary. Both view models are activity-scoped, so selection state
 * outlives this view unless it is reset.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.DateRangePickerFragmentBinding
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel
import mobi.ixtevan.raylibrary.features.coworking.utils.CalendarSetup
import mobi.ixtevan.raylibrary.features.coworking.utils.daysOfWeekFromLocale
import mobi.ixtevan.raylibrary.features.coworking.utils.makeInVisible
import mobi.ixtevan.raylibrary.features.coworking.utils.makeVisible
import mobi.ixtevan.raylibrary.features.coworking.utils.setTextColorRes
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar
import mobi.ixtevan.rayui.calendar.model.CalendarDay
import mobi.ixtevan.rayui.calendar.model.DayOwner
import mobi.ixtevan.rayui.calendar.ui.DayBinder

/**
 * A fragment that owns no selection state of its own. Every start date, end date, flag and list it
 * reads or writes lives in DateRangePickerViewModel or BookViewModel, which are shared with the
 * hosting activity.
 */
@AndroidEntryPoint
class DateRangePickerFragment : Hilt_DateRangePickerFragment() {

    /**
     * Assigned in onCreateView. Every method that touches it runs from that point on, through
     * observers, the day binder, click listeners or onViewCreated, so it is always initialised
     * when read.
     */
    private lateinit var binding: DateRangePickerFragmentBinding

    // shared booking viewModel
    override val viewModel by activityViewModels<BookViewModel>()

    // viewModel for the date range picker
    internal val dateRangePickerViewModel by activityViewModels<DateRangePickerViewModel>()

    /**
     * Supplies the title string, toolbar type and flag that the overridden base-class hook
     * expects.
     */
    override fun toolbarConfig() = ToolbarConfig(R.string.select_date, RayToolbar.Type.MAIN, true)

    override fun getGAName() = "Coworking Book Screen"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root itself. Setting
        // viewModel and lifecycleOwner lets the layout's data-binding expressions read
        // dateRangePickerViewModel and refresh only while this view is alive.
        binding = DateRangePickerFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = dateRangePickerViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // viewLifecycleOwner already exists when onCreateView runs, so every observer registered
        // here is tied to this view instance and is dropped when the view is destroyed.
        setupObservers()

        // collect availability data for the selected coworking
        viewModel.coworking.value?.let{
            // No request is made when no coworking is set on BookViewModel. In that case the
            // calendar is only set up through whatever the hasAvailableDays and availableDays
            // observers receive.
            dateRangePickerViewModel.getAvailability(
                coworking = it,
                coworkingLocation = viewModel.coworkingLocation()
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // The same call is repeated after every availableDays emission, because the observer runs
        // setup() on the calendar again.
        binding.calendarView.setSelectionRadius()
    }

    private fun setupObservers() {

        // Each emission rebuilds the whole calendar: the month span, the binder and the save
        // listener. It then refreshes the summary and turns off the loading flag. postValue
        // delivers that flag on the main thread asynchronously, not inline. Finally it shows the
        // calendar that the hasAvailableDays observer may have hidden.
        dateRangePickerViewModel.availableDays.observe(viewLifecycleOwner){
            handleAvailableDays()
            retrieveTextUI()
            dateRangePickerViewModel.showLoading.postValue(false)
            binding.calendarView.setSelectionRadius()
            binding.calendarView.visibility = View.VISIBLE
        }

        dateRangePickerViewModel.hasAvailableDays.observe(viewLifecycleOwner){
            // true is treated as "data is on its way": the loader is shown and the calendar hidden
            // until the availableDays observer reveals it. Any other value, false or null, draws
            // the calendar straight away; if availableDays.value is null, it uses the twelve-month
            // fallback span.
            if(it == true){
                dateRangePickerViewModel.showLoading.postValue(true)
                binding.calendarView.visibility = View.GONE
            } else {
                handleAvailableDays()
                retrieveTextUI()
            }

        }

        // Puts the screen back to its empty state. Save is disabled, the placeholder texts are
        // shown and every day is rebound. The dates already passed to BookViewModel are cleared,
        // so the booking flow no longer holds a range.
        dateRangePickerViewModel.resetCalendar.observe(viewLifecycleOwner) {
            binding.saveButton.isEnabled = false
            binding.saveButton.isClickable = false
            binding.dateRange.text = resources.getString(R.string.coworking__calendar_no_date_range_selected)
            binding.numberOfDays.text = resources.getString(R.string.coworking__calendar_zero_days_selected)
            binding.calendarView.notifyCalendarChanged()
            viewModel.setDateEnd(null)
            viewModel.setDate(null)
        }

        dateRangePickerViewModel.reloadCalendar.observe(viewLifecycleOwner) {
            // Rebinding every day runs the drawing methods again, which add days to
            // selectedDateRangeUI. The summary is then rebuilt from the updated state.
            binding.calendarView.notifyCalendarChanged()
            retrieveTextUI()
        }

        dateRangePickerViewModel.saveSelectionButton.observe(viewLifecycleOwner) {
            // The view model's boolean alone decides whether save can be pressed. Other code paths
            // also write these two properties, so the last writer wins.
            binding.saveButton.isEnabled = it
            binding.saveButton.isClickable = it
        }

        dateRangePickerViewModel.showSnackbarLiveData.observe(viewLifecycleOwner) {
            // Null messages are ignored. Any non-null message opens a snackbar, and once it is on
            // screen the selection is reset.
            it?.let {
                showSnackbar(it)
            }
        }
    }

    override fun onDestroyView() {
        // reset the calendar if the selected range was not confirmed
        if (dateRangePickerViewModel.rangeConfirmed.not())
            dateRangePickerViewModel.resetCalendar()
        super.onDestroyView()
    }

    /** Sets up constraints, ranges, calendar UI and selection handling, based on whether or not available days were loaded */
    private fun handleAvailableDays() {
        // The calendar always starts at the month of the system clock's current date. Day
        // positions, however, are measured from dateRangePickerViewModel.today.
        val firstMonth = YearMonth.now()

        // Both limits come from the coworking's booking policy and are null when the coworking or
        // its policy is missing. They are stored on the view model so the selection logic there
        // can use them.
        dateRangePickerViewModel.minDay = viewModel.coworking.value?.bookingPolicy?.minDurationCount
        dateRangePickerViewModel.maxDay = viewModel.coworking.value?.bookingPolicy?.maxDurationCount

        binding.minMaxDaysText.text =
            resources.getString(R.string.coworking__calendar_min_booking_is) + " " + dateRangePickerViewModel.minDay + " days" +
                    " | " + resources.getString(R.string.coworking__calendar_max_booking_is) + " " + dateRangePickerViewModel.maxDay + " days"

        // The end month comes from the list length. Example: with today on the 20th of a 30-day
        // month and 15 entries, the last entry is today plus 14 days, the 4th of the next month,
        // so two months are shown. An empty list gives plusDays(-1), which is yesterday, and maxOf
        // keeps the span at the current month alone.
        if (dateRangePickerViewModel.availableDays.value != null) {

            // The last month shown is the month of the last day in the availability list, counted
            // from today, and never earlier than the current month.
            binding.calendarView.setup(firstMonth,
                maxOf(firstMonth, YearMonth.from(dateRangePickerViewModel.today.plusDays((dateRangePickerViewModel.availableDays.value!!.size - 1).toLong()))),
                daysOfWeekFromLocale().first()
            )
        } else {
            // Without availability data the calendar covers the current month plus the eleven
            // months after it, twelve in all.
            binding.calendarView.setup(
                firstMonth,
                firstMonth.plusMonths(11),
                daysOfWeekFromLocale().first()
            )
        }
        binding.calendarView.scrollToMonth(firstMonth)


        // create builds one container per day cell. bind runs for every cell the calendar shows,
        // and again for every cell on each notifyCalendarChanged call, which is how selection
        // changes are redrawn.
        binding.calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(this@DateRangePickerFragment, view)

            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.binding.dayText
                val roundBgView = container.binding.roundBackground

                // Cells are reused between days, so text, background and the round view are
                // cleared first. Without this, a recycled cell would keep the previous day's
                // number or selection drawing. Text colour is not cleared here; every branch that
                // draws a current-month day sets its own colour.
                textView.text = null
                textView.background = null
                roundBgView.makeInVisible()

                // Offset in days from today: today is 0, tomorrow 1, yesterday -1. For the days
                // that are drawn, this offset is also the index into availableDays, whose first
                // entry is treated as today.
                val dayLifePosition = ChronoUnit.DAYS.between(
                    dateRangePickerViewModel.today, day.date
                ).toInt()

                // The offset is stored on the container next to the day.
                container.index = dayLifePosition
                val startDate = dateRangePickerViewModel.startDate
                val endDate = dateRangePickerViewModel.endDate

                setCalendarUI(day, textView, roundBgView, dayLifePosition, startDate, endDate)
            }
        }
        // Month headers are drawn by MonthHeaderBinder; this fragment holds no state for them.
        binding.calendarView.monthHeaderBinder = MonthHeaderBinder()


        // The listener is replaced on every availableDays emission, because this method runs again
        // each time.
        binding.saveButton.setOnClickListener {
            dateRangePickerViewModel.startDate.let { start ->
                dateRangePickerViewModel.endDate.let { end ->
                    if (start != null && end != null) {
                        val result = Pair(start, end)
                        // The request key and the bundle key are the same string. The Pair holds
                        // two LocalDate values, and bundleOf stores the Pair as a Serializable.
                        parentFragmentManager.setFragmentResult(
                            "date_range_bundle",
                            bundleOf("date_range_bundle" to result)
                        )
                        // hasRange makes retrieveTextUI build the summary from selectedDateRangeUI
                        // on later visits. rangeConfirmed makes onDestroyView keep the selection.
                        dateRangePickerViewModel.hasRange = true
                        dateRangePickerViewModel.rangeConfirmed = true
                    }
                }
            }
            parentFragmentManager.popBackStack()
        }
    }

    /** Algorithm that decides calendar UI Depending on the case of the selection */
    private fun setCalendarUI(
        day: CalendarDay,
        textView: TextView,
        roundBgView: View,
        dayLifePosition: Int,
        startDate: LocalDate?,
        endDate: LocalDate?
    ) {
        // Leading and trailing cells from neighbouring months keep the empty text set in bind, so
        // only days of the shown month get a number and styling.
        if (day.owner == DayOwner.THIS_MONTH) {
            textView.text = day.day.toString()
            val today = dateRangePickerViewModel.today
            when {
                // Past days, and days beyond the availability list, are always greyed and never get
                // selection styling. This also keeps such positions away from the availability lookups.
                day.date.isBefore(today) || dayLifePosition >= (dateRangePickerViewModel.availableDays.value?.size ?: Int.MAX_VALUE) -> setTextColorRes(
                    textView,
                    R.color.color_BEBEBE,
                )

                else -> {
                    // When the list is loaded, dayLifePosition here is between 0 and size-1,
                    // because of the guard above. When the list is null, it can be any value of 0
                    // or more. Any result outside the four listed cases leaves the day with just
                    // its number.
                    when (dateRangePickerViewModel.loadCalendar(dayLifePosition)) {
                        CalendarSetup.SELECTION_WITHOUT_CONSTRAINTS -> {
                            setSelectionUIWithoutConstraints(day, textView, roundBgView, startDate, endDate)
                        }

                        // This branch and the previous-selection-with-constraints branch read
                        // availableDays.value with !!, so they rely on loadCalendar choosing them
                        // only while the list is loaded.
                        CalendarSetup.SELECTION_WITH_CONSTRAINTS -> {
                            setSelectionUIWithConstraints(
                                day, textView, roundBgView, startDate, endDate, dayLifePosition
                            )
                        }

                        CalendarSetup.PREVIOUS_SELECTION_WITHOUT_CONSTRAINTS -> {
                            retrievePreviousSelectionWithoutConstraint(day, textView, roundBgView)
                        }

                        CalendarSetup.PREVIOUS_SELECTION_WITH_CONSTRAINTS -> {
                            retrievePreviousSelectionWithConstraint(day, textView, roundBgView, dayLifePosition)
                        }

                        else -> {}
                    }
                }
            }

            // The flag is set while drawing a booked day inside the range and checked only when
            // the end-date cell binds. The message therefore appears when that cell binds with the
            // flag already set, not at the moment the booked day is drawn. showSnackbar clears the
            // flag, so rebinding the same cell does not queue a second message.
            if (day.date == endDate && dateRangePickerViewModel.showSnackbar)
                showSnackbar(resources.getString(R.string.coworking__calendar_booked_day_in_range))
        }
    }

    /**
     * This method binds text summary in the calendar
     */
    internal fun bindSummaryViews() {
        // Single-day selection: DAYS.between is 0, so the count shows "1 Day", and only the end
        // date is shown, formatted day, short month and year.
        if (dateRangePickerViewModel.startDate != null && dateRangePickerViewModel.endDate != null && dateRangePickerViewModel.startDate == dateRangePickerViewModel.endDate) {
            val formatter = DateTimeFormatter.ofPattern("dd MMM, yyyy")
            val formattedEndDate = formatter.format(dateRangePickerViewModel.endDate)
            binding.dateRange.text = formattedEndDate
            binding.numberOfDays.text = (ChronoUnit.DAYS.between(dateRangePickerViewModel.startDate, dateRangePickerViewModel.endDate) + 1).toString() + " " + "Day"

            // In this branch endDate is non-null, so the expression is true and save is enabled.
            binding.saveButton.isEnabled = (dateRangePickerViewModel.endDate != null || (dateRangePickerViewModel.startDate == null && dateRangePickerViewModel.endDate == null))

        } else if (dateRangePickerViewModel.startDate != null && dateRangePickerViewModel.endDate != null) {
            // The first pattern prints day and short month followed by a literal hyphen. The
            // second adds the year to the end date, giving "start - end, year". Month names follow
            // the default locale.
            val monthFormatter = DateTimeFormatter.ofPattern("dd MMM -")
            val dateFormatter = DateTimeFormatter.ofPattern("dd MMM, yyyy")
            val formattedTop = monthFormatter.format(dateRangePickerViewModel.startDate) + " ${dateFormatter.format(dateRangePickerViewModel.endDate)}"

            binding.dateRange.text = formattedTop
            // The day count comes from one of two view-model lists, chosen by whether availability
            // data is loaded. Because these lists are counted, the number can differ from the
            // calendar distance between the two dates.
            if (dateRangePickerViewModel.availableDays.value != null) {
                binding.numberOfDays.text = dateRangePickerViewModel.selectedDateRangeBasedOnAvailability.size.toString() + " " + "Days"
            } else {
                binding.numberOfDays.text = dateRangePickerViewModel.selectedDateRangeWithoutConstraints.size.toString() + " " + "Days"
            }
            binding.saveButton.isEnabled = (dateRangePickerViewModel.endDate != null || (dateRangePickerViewModel.startDate == null && dateRangePickerViewModel.endDate == null))
            binding.saveButton.isClickable = (dateRangePickerViewModel.endDate != null || (dateRangePickerViewModel.startDate == null && dateRangePickerViewModel.endDate == null))
        } else {
            // Reached whenever either end is null, including the case where only a start date has
            // been picked.
            binding.dateRange.text = resources.getString(R.string.coworking__calendar_no_date_range_selected)
            binding.numberOfDays.text = resources.getString(R.string.coworking__calendar_zero_days_selected)
        }
    }

    /**
     * This method fills the date summary view with correct data
     */
    @SuppressLint("SetTextI18n")
    private fun retrieveTextUI() {
        // Once a range has been saved, the summary is built from selectedDateRangeUI rather than
        // from startDate and endDate. The list must be non-empty here, since the multi-day path
        // reads index 0 and the last index.
        if (dateRangePickerViewModel.hasRange) {
            if (dateRangePickerViewModel.selectedDateRangeUI.size == 1) {
                val formatter = DateTimeFormatter.ofPattern("dd MMM, yyyy")
                // A one-element list means the saved range is a single day; its first element is
                // both the start and the end.
                val formattedTop = formatter.format(dateRangePickerViewModel.selectedDateRangeUI[0])
                binding.dateRange.text = formattedTop
                binding.numberOfDays.text =
                    "${dateRangePickerViewModel.selectedDateRangeUI.size} Day"

            } else {
                val monthFormatter = DateTimeFormatter.ofPattern("dd MMM -")
                val dateFormatter = DateTimeFormatter.ofPattern("dd MMM, yyyy")
                // The first and last list elements are used as the range ends. Insertion order
                // therefore matters: the drawing methods add a day only when it is missing, so
                // each date appears once.
                val startDate =
                    dateRangePickerViewModel.selectedDateRangeUI[0]
                val endDate =
                    dateRangePickerViewModel.selectedDateRangeUI[dateRangePickerViewModel.selectedDateRangeUI.size - 1]
                val formattedTop =
                    monthFormatter.format(startDate) + " ${dateFormatter.format(endDate)}"

                binding.dateRange.text = formattedTop
                binding.numberOfDays.text =
                    "${dateRangePickerViewModel.selectedDateRangeUI.size} Days"

                // Only the multi-day path pushes dates into BookViewModel. LocalDate.toString
                // gives the ISO yyyy-mm-dd form that java.sql.Date.valueOf parses, so both dates
                // must be non-null at this point.
                viewModel.setDate(
                    java.sql.Date.valueOf(dateRangePickerViewModel.startDate.toString()))
                viewModel.setDateEnd(
                    java.sql.Date.valueOf(dateRangePickerViewModel.endDate.toString()))
            }

        } else if (dateRangePickerViewModel.startDate != null && dateRangePickerViewModel.endDate != null && dateRangePickerViewModel.startDate == dateRangePickerViewModel.endDate) {
            // Unsaved single-day selection, handled the same way as in bindSummaryViews. If no
            // range is saved and the two dates differ or either is null, this method changes
            // nothing and the current text stays.
            val formatter = DateTimeFormatter.ofPattern("dd MMM, yyyy")
            val formattedEndDate =
                formatter.format(dateRangePickerViewModel.endDate)
            binding.dateRange.text = formattedEndDate
            binding.numberOfDays.text =
                (ChronoUnit.DAYS.between(
                    dateRangePickerViewModel.startDate,
                    dateRangePickerViewModel.endDate
                ) + 1).toString() + " " + "Day"

            binding.saveButton.isEnabled =
                (dateRangePickerViewModel.endDate != null || (dateRangePickerViewModel.startDate == null && dateRangePickerViewModel.endDate == null))
        }
    }

    /**
     * This method is called when availability data exists. Each day is
     * checked against its availability and the current selection, and its
     * UI is updated according to the matching case
     */
    private fun setSelectionUIWithConstraints(
        day: CalendarDay,
        textView: TextView,
        roundBgView: View,
        startDate: LocalDate?,
        endDate: LocalDate?,
        dayLifePosition: Int
    ) {
        // The index is valid because setCalendarUI routes here only for days from today up to
        // size-1. Every branch below checks the same three states in order: booked and not
        // available gets color_FFC3C3, not available gets color_BEBEBE, and available gets the
        // selection drawing.
        val daysBooked = dateRangePickerViewModel.availableDays.value!![dayLifePosition].isBooked
        val daysAvailable =
            dateRangePickerViewModel.availableDays.value!![dayLifePosition].isAvailable

        // The order of branches decides overlaps. A day that is both today and the start date gets
        // start styling, and an unfinished selection (end null) is checked before the single-day
        // case. Only available days are added to selectedDateRangeUI, so that list counts the
        // bookable days of the range.
        when {
            // ONLY START DATE SELECTED, NO END DATE YET
            startDate == day.date && endDate == null -> {
                // FULLY BOOKED DAY
                if (daysBooked && !daysAvailable) {
                    setTextColorRes(textView, R.color.color_FFC3C3)
                }// UNAVAILABLE DAY
                else if (!daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_BEBEBE
                    )
                }
                // AVAILABLE DAY
                else if (daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.white
                    )
                    roundBgView.makeVisible()
                    roundBgView.setBackgroundResource(R.drawable.single_selection_background)
                    // Adding only missing dates keeps the list free of duplicates even though the
                    // same cell is bound many times.
                    if (!dateRangePickerViewModel.selectedDateRangeUI.contains(day.date))
                        dateRangePickerViewModel.selectedDateRangeUI.add(day.date)
                }
            }
            // SELECT THIS ONE WHEN A USER SELECTS ONLY ONE DAY
            day.date == startDate && day.date == endDate -> {
                setTextColorRes(
                    textView,
                    R.color.white
                )
                roundBgView.makeVisible()
                roundBgView.setBackgroundResource(R.drawable.single_selection_background)
                if (!dateRangePickerViewModel.selectedDateRangeUI.contains(day.date))
                    dateRangePickerViewModel.selectedDateRangeUI.add(day.date)
            }
            // START DATE ITEM SELECTION
            day.date == startDate -> {
                // START DATE SELECTED AND AVAILABLE
                if (daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.white
                    )
                    // startBackground and endBackground come from the calendar view, so the range
                    // ends are drawn with whatever shapes it provides.
                    textView.background = binding.calendarView.startBackground
                    if (!dateRangePickerViewModel.selectedDateRangeUI.contains(day.date))
                        dateRangePickerViewModel.selectedDateRangeUI.add(day.date)
                }
                // START DATE SELECTED AND FULLY BOOKED
                else if (daysBooked && !daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_FFC3C3
                    )
                }
                // START DATE SELECTED AND UN AVAILABLE
                else if (!daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_BEBEBE
                    )
                }

            }
            // DAYS BETWEEN START DATE AND END DATE
            startDate != null && endDate != null && day.date > startDate && day.date < endDate -> {
                if (daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_app
                    )
                    // A middle day counts towards the range only when it is available.
                    textView.setBackgroundResource(R.drawable.contnuous_selected_background_middle)
                    if (!dateRangePickerViewModel.selectedDateRangeUI.contains(day.date))
                        dateRangePickerViewModel.selectedDateRangeUI.add(day.date)
                } // STOP COUNTING SELECTION WHEN ANY OF THE SELECTED ITEMS CANNOT BE SELECTED
                else if (daysBooked) {

                    setTextColorRes(textView, R.color.white)
                    textView.setBackgroundResource(R.drawable.booked_background_selected)
                    // A booked day inside the range empties the list and raises the snackbar flag.
                    // The end-date bind in setCalendarUI then shows the message, and its onShown
                    // resets the whole selection. Days bound after the clear can add themselves
                    // again until that reset happens.
                    dateRangePickerViewModel.selectedDateRangeUI.clear()
                    if (!dateRangePickerViewModel.showSnackbar) {
                        dateRangePickerViewModel.showSnackbar = true
                    }
                } else if (!daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.white
                    )
                    // An unavailable but unbooked middle day is marked but does not break the
                    // range; it is simply left out of the list. Example: a five-day range with one
                    // such day leaves four entries, and the saved summary reads "4 Days".
                    textView.setBackgroundResource(R.drawable.unavailable_drawable)
                }
            }
            // END DATE ITEM SELECTION
            day.date == endDate -> {
                if (daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.white
                    )
                    // The end date is added to the list only when available, so an unavailable end
                    // day is never counted.
                    textView.background = binding.calendarView.endBackground
                    if (!dateRangePickerViewModel.selectedDateRangeUI.contains(day.date))
                        dateRangePickerViewModel.selectedDateRangeUI.add(day.date)
                } else if (daysBooked && !daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_FFC3C3
                    )
                } else if (!daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.white
                    )
                    textView.setBackgroundResource(R.drawable.unavailable_drawable)
                }
            }
            // TODAY'S ITEM
            day.date == dateRangePickerViewModel.today -> {
                // Today gets its ring only when it is not part of the selection, because every
                // selection branch is tested first.
                if (daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.black_de
                    )
                    roundBgView.makeVisible()
                    roundBgView.setBackgroundResource(R.drawable.today_background)
                } else if (daysBooked && !daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_FFC3C3
                    )
                    roundBgView.setBackgroundResource(R.drawable.today_background)
                    roundBgView.makeVisible()
                    // For a today cell that cannot be booked, any click listener on the text view
                    // is removed.
                    textView.setOnClickListener(null)
                } else if (!daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_BEBEBE
                    )
                    roundBgView.setBackgroundResource(R.drawable.today_background)
                    roundBgView.makeVisible()
                    textView.setOnClickListener(null)
                }
            }

            else -> {
                // color_474747 is always overwritten by one of the three colours below, so the
                // final colour depends only on the day's booking state.
                setTextColorRes(
                    textView,
                    R.color.color_474747
                )
                if (dateRangePickerViewModel.availableDays.value!![dayLifePosition].isBooked && !dateRangePickerViewModel.availableDays.value!![dayLifePosition].isAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_FFC3C3
                    )
                } else if (!dateRangePickerViewModel.availableDays.value!![dayLifePosition].isAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_BEBEBE
                    )
                } else {
                    setTextColorRes(
                        textView,
                        R.color.black_de
                    )
                }
            }
        }
    }

    /**
     *  Used when no availability data exists; the selection is drawn
     *  without availability constraints
     */
    private fun setSelectionUIWithoutConstraints(
        day: CalendarDay,
        textView: TextView,
        roundBgView: View,
        startDate: LocalDate?,
        endDate: LocalDate?
    ) {
        // Same order of branches as the constrained version, without availability checks. Every
        // start, middle and end day is added to selectedDateRangeUI, so the list covers the whole
        // range.
        when {
            startDate == day.date && endDate == null-> {
                setTextColorRes(textView, R.color.white)
                roundBgView.makeVisible()
                roundBgView.setBackgroundResource(R.drawable.single_selection_background)
                if (!dateRangePickerViewModel.selectedDateRangeUI.contains(day.date))
                    dateRangePickerViewModel.selectedDateRangeUI.add(day.date)
            }

            day.date == startDate && day.date == endDate-> {
                setTextColorRes(textView, R.color.white)
                roundBgView.makeVisible()
                roundBgView.setBackgroundResource(R.drawable.single_selection_background)
                if (!dateRangePickerViewModel.selectedDateRangeUI.contains(day.date))
                    dateRangePickerViewModel.selectedDateRangeUI.add(day.date)
            }
            day.date == startDate -> {
                setTextColorRes(textView, R.color.white)
                    textView.background = binding.calendarView.startBackground
                if (!dateRangePickerViewModel.selectedDateRangeUI.contains(day.date))
                    dateRangePickerViewModel.selectedDateRangeUI.add(day.date)
            }

            startDate != null && endDate != null && day.date > startDate && day.date < endDate -> {
                setTextColorRes(textView, R.color.color_app)
                textView.setBackgroundResource(R.drawable.contnuous_selected_background_middle)
                if (!dateRangePickerViewModel.selectedDateRangeUI.contains(day.date))
                    dateRangePickerViewModel.selectedDateRangeUI.add(day.date)
            }

            day.date == endDate -> {
                setTextColorRes(textView, R.color.white)
                    textView.background = binding.calendarView.endBackground
                if (!dateRangePickerViewModel.selectedDateRangeUI.contains(day.date))
                    dateRangePickerViewModel.selectedDateRangeUI.add(day.date)
            }

            day.date == dateRangePickerViewModel.today-> {
                setTextColorRes(textView, R.color.black_de)
                roundBgView.makeVisible()
                roundBgView.setBackgroundResource(R.drawable.today_background)
            }

            else -> {
                setTextColorRes(textView, R.color.black_de)
            }
        }
    }


    /**
     * Redraws the previous selection stored in selectedDateRangeUI,
     * highlighting its first, last and middle days in the calendar.
     */
    private fun retrievePreviousSelectionWithoutConstraint(
        day: CalendarDay,
        textView: TextView,
        roundBgView: View
    ) {

        // Draws only from the stored list, using index 0 and the last index, so the list must be
        // non-empty when loadCalendar picks this case. Days outside the stored range match no
        // branch and keep just their number.
        when {

            // A single stored day gets the round single-selection style, and is handled before the
            // start-of-range branch that would also match it.
            dateRangePickerViewModel.selectedDateRangeUI.size == 1 && day.date == dateRangePickerViewModel.selectedDateRangeUI[0] -> {
                setTextColorRes(textView, R.color.white)
                roundBgView.makeVisible()
                roundBgView.setBackgroundResource(R.drawable.single_selection_background)
            }

            day.date == dateRangePickerViewModel.selectedDateRangeUI[0] -> {
                roundBgView.makeVisible()
                setTextColorRes(textView, R.color.white)
                textView.background = binding.calendarView.startBackground
            }

            day.date == dateRangePickerViewModel.selectedDateRangeUI[dateRangePickerViewModel.selectedDateRangeUI.size - 1] -> {
                roundBgView.makeVisible()
                setTextColorRes(textView, R.color.white)
                textView.background = binding.calendarView.endBackground
            }

            // Comparisons are strict, so the stored ends are never painted as middle days.
            day.date > dateRangePickerViewModel.selectedDateRangeUI[0] && day.date < dateRangePickerViewModel.selectedDateRangeUI[dateRangePickerViewModel.selectedDateRangeUI.size - 1] -> {
                roundBgView.makeVisible()
                setTextColorRes(textView, R.color.color_app)
                textView.setBackgroundResource(R.drawable.contnuous_selected_background_middle)
            }
        }
    }

    /** This is the same thing as retrievePreviousSelection only this method includes availability constraints */
    private fun retrievePreviousSelectionWithConstraint(
        day: CalendarDay,
        textView: TextView,
        roundBgView: View,
        dayLifePosition: Int
    ) {
        // The same index rule as in setSelectionUIWithConstraints applies. The start and end dates
        // are read directly from the view model here, not passed in as parameters.
        val daysBooked = dateRangePickerViewModel.availableDays.value!![dayLifePosition].isBooked
        val daysAvailable =
            dateRangePickerViewModel.availableDays.value!![dayLifePosition].isAvailable

        // The first seven branches mirror setSelectionUIWithConstraints for a live selection. Only
        // days that none of them match fall through to the stored selectedDateRangeUI drawing
        // below.
        when {
            dateRangePickerViewModel.startDate == day.date && dateRangePickerViewModel.endDate == null -> {
                // FULLY BOOKED DAY
                if (daysBooked && !daysAvailable) {
                    setTextColorRes(textView, R.color.color_FFC3C3)
                }// UNAVAILABLE DAY
                else if (!daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_BEBEBE
                    )
                }
                // AVAILABLE DAY
                else if (daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.white
                    )
                    roundBgView.makeVisible()
                    roundBgView.setBackgroundResource(R.drawable.single_selection_background)
                    if (!dateRangePickerViewModel.selectedDateRangeUI.contains(day.date))
                        dateRangePickerViewModel.selectedDateRangeUI.add(day.date)
                }
            }
            // SELECT THIS ONE WHEN A USER SELECTS ONLY ONE DAY
            day.date == dateRangePickerViewModel.startDate && day.date == dateRangePickerViewModel.endDate -> {
                setTextColorRes(
                    textView,
                    R.color.white
                )
                roundBgView.makeVisible()
                roundBgView.setBackgroundResource(R.drawable.single_selection_background)
                if (!dateRangePickerViewModel.selectedDateRangeUI.contains(day.date))
                    dateRangePickerViewModel.selectedDateRangeUI.add(day.date)
            }
            // START DATE ITEM SELECTION
            day.date == dateRangePickerViewModel.startDate -> {
                // START DATE SELECTED AND AVAILABLE
                if (daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.white
                    )
                    textView.background = binding.calendarView.startBackground
                    if (!dateRangePickerViewModel.selectedDateRangeUI.contains(day.date))
                        dateRangePickerViewModel.selectedDateRangeUI.add(day.date)
                }
                // START DATE SELECTED AND FULLY BOOKED
                else if (daysBooked && !daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_FFC3C3
                    )
                }
                // START DATE SELECTED AND UN AVAILABLE
                else if (!daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_BEBEBE
                    )
                }

            }
            // DAYS BETWEEN START DATE AND END DATE
            dateRangePickerViewModel.startDate != null && dateRangePickerViewModel.endDate != null && day.date > dateRangePickerViewModel.startDate!! && day.date < dateRangePickerViewModel.endDate!! -> {
                if (daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_app
                    )
                    textView.setBackgroundResource(R.drawable.contnuous_selected_background_middle)
                    if (!dateRangePickerViewModel.selectedDateRangeUI.contains(day.date))
                        dateRangePickerViewModel.selectedDateRangeUI.add(day.date)
                } // STOP COUNTING SELECTION WHEN ANY OF THE SELECTED ITEMS CANNOT BE SELECTED
                else if (daysBooked) {
                    setTextColorRes(textView, R.color.white)
                    textView.setBackgroundResource(R.drawable.booked_background_selected)
                    dateRangePickerViewModel.selectedDateRangeUI.clear()
                    if (!dateRangePickerViewModel.showSnackbar) {
                        dateRangePickerViewModel.showSnackbar = true
                    }
                } else if (!daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.white
                    )
                    textView.setBackgroundResource(R.drawable.unavailable_drawable)
                }
            }
            // END DATE ITEM SELECTION
            day.date == dateRangePickerViewModel.endDate -> {
                if (daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.white
                    )
                    textView.background = binding.calendarView.endBackground
                    if (!dateRangePickerViewModel.selectedDateRangeUI.contains(day.date))
                        dateRangePickerViewModel.selectedDateRangeUI.add(day.date)
                } else if (daysBooked && !daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_FFC3C3
                    )
                } else if (!daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.white
                    )
                    textView.setBackgroundResource(R.drawable.unavailable_drawable)
                }
            }
            // TODAY'S ITEM
            day.date == dateRangePickerViewModel.today -> {
                if (daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.black_de
                    )
                    roundBgView.makeVisible()
                    roundBgView.setBackgroundResource(R.drawable.today_background)
                } else if (daysBooked && !daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_FFC3C3
                    )
                    roundBgView.setBackgroundResource(R.drawable.today_background)
                    roundBgView.makeVisible()
                    textView.setOnClickListener(null)
                } else if (!daysAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_BEBEBE
                    )
                    roundBgView.setBackgroundResource(R.drawable.today_background)
                    roundBgView.makeVisible()
                    textView.setOnClickListener(null)
                }
            }

            // These stored-selection branches run only for days not already matched as start, end,
            // inside the range, or today. They read the first and last elements of
            // selectedDateRangeUI, and match nothing while that list is empty.
            day.date == dateRangePickerViewModel.selectedDateRangeUI.firstOrNull() && dateRangePickerViewModel.selectedDateRangeUI.size == 1 -> {
                setTextColorRes(textView, R.color.white)
                roundBgView.makeVisible()
                roundBgView.setBackgroundResource(R.drawable.single_selection_background)
            }

            // If the list has more than one entry, its first element is drawn as the start of the
            // stored range.
            day.date == dateRangePickerViewModel.selectedDateRangeUI.firstOrNull() -> {
                roundBgView.makeVisible()
                setTextColorRes(textView, R.color.white)
                textView.background = binding.calendarView.startBackground
            }

            day.date == dateRangePickerViewModel.selectedDateRangeUI.lastOrNull() -> {
                roundBgView.makeVisible()
                setTextColorRes(textView, R.color.white)
                textView.background = binding.calendarView.endBackground
            }

            // Stored middle days are split by today's availability: available ones get the
            // continuous middle drawing, unavailable ones the unavailable drawable.
            dateRangePickerViewModel.selectedDateRangeUI.isNotEmpty() && day.date > dateRangePickerViewModel.selectedDateRangeUI[0] && day.date < dateRangePickerViewModel.selectedDateRangeUI[dateRangePickerViewModel.selectedDateRangeUI.size - 1] && daysAvailable -> {
                roundBgView.makeVisible()
                setTextColorRes(textView, R.color.color_app)
                textView.setBackgroundResource(R.drawable.contnuous_selected_background_middle)
            }
            dateRangePickerViewModel.selectedDateRangeUI.isNotEmpty() && day.date > dateRangePickerViewModel.selectedDateRangeUI[0] && day.date < dateRangePickerViewModel.selectedDateRangeUI[dateRangePickerViewModel.selectedDateRangeUI.size - 1] && !daysAvailable -> {
                roundBgView.makeVisible()
                setTextColorRes(textView, R.color.white)
                textView.setBackgroundResource(R.drawable.unavailable_drawable)
            }
            else -> {
                setTextColorRes(
                    textView,
                    R.color.color_474747
                )
                // As in the constrained drawing, the final colour depends only on whether the day
                // is booked and available.
                if (dateRangePickerViewModel.availableDays.value!![dayLifePosition].isBooked && !dateRangePickerViewModel.availableDays.value!![dayLifePosition].isAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_FFC3C3
                    )
                } else if (!dateRangePickerViewModel.availableDays.value!![dayLifePosition].isAvailable) {
                    setTextColorRes(
                        textView,
                        R.color.color_BEBEBE
                    )
                } else {
                    setTextColorRes(
                        textView,
                        R.color.black_de
                    )
                }
            }

        }
    }

    /**
     * The Clear action calls the same view-model reset that onDestroyView and the snackbar
     * callback call.
     */
    private fun setupToolbar() {
        binding.toolbar.setRightText(resources.getString(R.string.clear),
            false,
        ) {
            dateRangePickerViewModel.resetCalendar()
        }
    }

    /**
     * Displays a pink snack bar with the given message.
     * Once shown, it disables the save button, clears the summary view
     * and resets the calendar entirely, including all fields and ui.
     */
    private fun showSnackbar(message: String) {
        // The snackbar is anchored to mainLayout and shown with LENGTH_LONG. All the reset work
        // happens in onShown, which runs after show() once the bar is displayed, not inside this
        // method.
        val snackBar =
            Snackbar.make(
                binding.mainLayout,
                message,
                Snackbar.LENGTH_LONG
            )
                .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onShown(transientBottomBar: Snackbar) {
                        super.onShown(transientBottomBar)
                        // The screen is cleared the same way as in the resetCalendar observer, and
                        // then the view model's own reset runs.
                        binding.saveButton.isEnabled = false
                        binding.saveButton.isClickable = false
                        binding.dateRange.text =
                            resources.getString(R.string.coworking__calendar_no_date_range_selected)
                        binding.numberOfDays.text =
                            resources.getString(R.string.coworking__calendar_zero_days_selected)

                        dateRangePickerViewModel.resetCalendar()
                        // Called after resetCalendar, as the last step of the callback.
                        dateRangePickerViewModel.cancelShowSnackBar()
                    }
                })

        val view: View = snackBar.view
        view.setBackgroundColor(resources.getColor(R.color.color_FBE8EA))
        snackBar.setTextColor(resources.getColor(R.color.color_D91A30))
        snackBar.show()
        // Cleared right after show() so the end-date cell, if rebound before onShown runs, does
        // not open a second snackbar.
        dateRangePickerViewModel.showSnackbar = false
    }

    companion object {
        @JvmStatic
        fun newInstance(): DateRangePickerFragment {
            // The arguments bundle is empty, and this class never reads its arguments.
            val args = Bundle()
            val fragment = DateRangePickerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
