/*
 * Runs a date or date-range picker for bookings, backed by CalendarViewModel. newInstance packs
 * every input into nested argument bundles, and setupViewModelData unpacks them into the view
 * model before any other setup in onCreateView, since the header, policy texts, month span and
 * summary all read those values. The day binder paints each cell through one of four paths, chosen
 * by the view model: with or without per-day availability, and for a live or a restored selection.
 * Taps go through DayViewContainer to validateRange and then bindSummaryViews. Results leave only
 * through OnSelectionDoneListener, on save or on clear.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker

import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.sql.Date
import java.text.NumberFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.DateRangePickerFragmentBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.BookingPolicy
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.utils.getLocalCountWithUnit
import mobi.ixtevan.raylibrary.features.coworking.utils.CalendarMode
import mobi.ixtevan.raylibrary.features.coworking.utils.CalendarSetup
import mobi.ixtevan.raylibrary.features.coworking.utils.daysOfWeekArr
import mobi.ixtevan.raylibrary.features.coworking.utils.setTextColorRes
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setInvisible
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler
import mobi.ixtevan.raylibrary.view.RayToolbar
import mobi.ixtevan.rayui.calendar.model.CalendarDay
import mobi.ixtevan.rayui.calendar.model.CalendarMonth
import mobi.ixtevan.rayui.calendar.model.DayOwner
import mobi.ixtevan.rayui.calendar.ui.DayBinder
import mobi.ixtevan.rayui.calendar.ui.MonthHeaderFooterBinder
import mobi.ixtevan.rayui.calendar.utils.convertToLocalDate

/**
 * Argument keys. Bundle keys are case-sensitive, so values that differ only in the case of one
 * letter name separate entries.
 */
const val CALENDAR_MODE = "calendarmode"
const val HASERANGE = "hasRange"
const val RANGECONFIRMED = "rangeConfirmed"
const val SELECTEDDATERANGEWITHOUTCONSTRAINTS = "selectedDateRangeWithConstraints"
const val SELECTEDDATERANGEUI = "selectedDateRangeui"

const val SELECTED_START_DATE = "selectedstartdate"
const val SELECTED_END_DATE =
    "selectedenddate"
const val STARTDATE = "startDate"
const val SELECTEDDATERANGEWITHCONSTRAINTS =
    "selectedDateRangewithConstraints"
const val MAX_SELECTION_DURATION = "maxselectionduration"
const val MIN_SELECTION_DURATION = "minselectionduration"
const val SLOT_DURATION = "slotduration"
const val AVAILABLE_DAYS_OF_WEEK = "availabledaysofweek"
const val DAY_AVAILABILITY =
    "dayavailability"
const val TIMEZONE = "timezone"
private const val BOOKING_POLICY = "bookingpolicy"

/**
 * The listener is given by newInstance and unset when the system recreated the screen (rotation,
 * process restore) through the no-argument constructor: it can't be kept in the arguments, so
 * onCreate then closes the screen.
 */
@AndroidEntryPoint
class CalendarFragment() :
    BaseFragment<CalendarViewModel>() {

    /**
     * Set only through the secondary constructor, so an instance built through the no-argument
     * path leaves it uninitialized. Save, clear and the onCreate check all depend on it.
     */
    lateinit var listener: OnSelectionDoneListener
        private set

    constructor(listener: OnSelectionDoneListener) : this() {
        this.listener = listener
    }

    private lateinit var binding: DateRangePickerFragmentBinding
    /**
     * Start dates print as day, short month and a trailing dash, so a start, a space and an end
     * joined together read as a range label. DecimalStyle localizes the digits to the current
     * locale.
     */
    private val startDateFormatter =
        DateTimeFormatter.ofPattern("dd MMM -").withDecimalStyle(DecimalStyle.of(LanguageHandler.getCurrentLocale()))
    /**
     * End dates add a comma and the year; a single-day selection uses only this formatter.
     */
    private val endDateFormatter = DateTimeFormatter.ofPattern("dd MMM, yyyy")
        .withDecimalStyle(DecimalStyle.of(LanguageHandler.getCurrentLocale()))
    /**
     * Grouping is off so a four-digit year in the month header prints without a thousands
     * separator.
     */
    private val numberFormatter = NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).also {
        it.isGroupingUsed = false
    }

    /**
     * Scoped to this fragment, so the selection state lives only as long as this screen.
     */
    override val viewModel: CalendarViewModel by viewModels()

    /**
     * The title is left null here and filled in setupToolbar.
     */
    override fun toolbarConfig() =
        ToolbarConfig(
            null,
            RayToolbar.Type.MAIN,
            true,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::listener.isInitialized) parentFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Order matters: setupViewModelData must run first, because every following step reads
        // mode, policy, availability or the restored selection from the view model.
        binding = DateRangePickerFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        setupViewModelData()
        setupHeader()
        setupObservers()
        handleAvailableDays()
        // Restores the summary texts and save button state for a selection passed in through the
        // arguments.
        retrieveTextUI()
        binding.calendarView.setSelectionRadius()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding.calendarView.setSelectionRadius()
    }

    private fun setupHeader() {
        // SIMPLE mode hides both the header and the bottom text. Start-date mode keeps the header
        // but hides the bottom text, and any other mode shows both.
        if (viewModel.mode == CalendarMode.SIMPLE) {
            binding.headerLinearLayout.visibility = View.GONE
            binding.bottomText.visibility = View.GONE
        } else {
            if (viewModel.isStartDateMode()) {
                binding.bottomText.visibility = View.GONE
            }
        }

        // The legend lists short localized day names from Monday to Sunday in fixed order.
        val legend = binding.legendLayout
        legend.legendText1.text =
            DayOfWeek.MONDAY.getDisplayName(
                TextStyle.SHORT,
                LanguageHandler.getCurrentLocale(),
            )
        legend.legendText2.text =
            DayOfWeek.TUESDAY.getDisplayName(
                TextStyle.SHORT,
                LanguageHandler.getCurrentLocale(),
            )
        legend.legendText3.text =
            DayOfWeek.WEDNESDAY.getDisplayName(
                TextStyle.SHORT,
                LanguageHandler.getCurrentLocale(),
            )
        legend.legendText4.text =
            DayOfWeek.THURSDAY.getDisplayName(
                TextStyle.SHORT,
                LanguageHandler.getCurrentLocale(),
            )
        legend.legendText5.text =
            DayOfWeek.FRIDAY.getDisplayName(
                TextStyle.SHORT,
                LanguageHandler.getCurrentLocale(),
            )
        legend.legendText6.text =
            DayOfWeek.SATURDAY.getDisplayName(
                TextStyle.SHORT,
                LanguageHandler.getCurrentLocale(),
            )
        legend.legendText7.text =
            DayOfWeek.SUNDAY.getDisplayName(
                TextStyle.SHORT,
                LanguageHandler.getCurrentLocale(),
            )
    }

    private fun setupObservers() {
        // A reset disables saving, shows the empty-selection texts and asks the calendar to redraw
        // every cell against the cleared view model state.
        viewModel.resetCalendar.observe(viewLifecycleOwner) {
            binding.saveButton.isEnabled = false
            binding.saveButton.isClickable = false
            binding.dateRange.text = resources.getString(R.string.coworking__calendar_no_date_range_selected)
            binding.numberOfDays.text = resources.getString(R.string.coworking__calendar_zero_days_selected)
            binding.calendarView.notifyCalendarChanged()
        }

        // A reload redraws the cells and refreshes the summary, and bindSummaryViews then sets the
        // save button.
        viewModel.reloadCalendar.observe(viewLifecycleOwner) {
            binding.calendarView.notifyCalendarChanged()
            bindSummaryViews()
        }

        viewModel.saveSelectionButton.observe(viewLifecycleOwner) { enable: Boolean ->
            binding.saveButton.isEnabled = enable
            binding.saveButton.isClickable = enable
        }

        // Null messages are ignored.
        viewModel.showSnackbarLiveData.observe(viewLifecycleOwner) { it ->
            it?.let {
                showSnackbar(it)
            }
        }
    }

    private fun handleAvailableDays() {
        // Slot size text from the booking policy. With no policy, both arguments are null and
        // getLocalCountWithUnit decides what is shown.
        binding.calSlotInfoText.text = getString(
            R.string.coworking__calendar_slot_info_v1,
            requireContext().getLocalCountWithUnit(
                viewModel.bookingPolicy?.slotDurationCount,
                viewModel.bookingPolicy?.slotDurationUnit_2,
            ),
        )

        // Retrieve the current month.
        val currentMonth = YearMonth.now()
        // Set up policy.
        binding.minMaxDaysText.text =
            StringBuilder()
                .append(
                    resources.getString(
                        R.string.min_booking_is_v1,
                        requireContext().getLocalCountWithUnit(
                            viewModel.bookingPolicy?.minDurationCount,
                            viewModel.bookingPolicy?.minDurationUnit_2,
                        ),
                    ),
                )
                .append(" | ")
                .append(
                    resources.getString(
                        R.string.max_booking_is_v1,
                        requireContext().getLocalCountWithUnit(
                            viewModel.bookingPolicy?.maxDurationCount,
                            viewModel.bookingPolicy?.maxDurationUnit_2,
                        ),
                    ),
                ).toString()

        // With per-day availability, the visible range is sized from the number of days in the
        // list rather than a fixed year. The calendar spans from the current month to the month
        // that holds the last listed day, and never ends before the current month.
        if (viewModel.newAvailability != null) {
            // Example: a one-day list gives plusDays(0), so the span is just the current month. An
            // empty list gives plusDays(-1), which may fall in the previous month, and maxOf then
            // keeps the current month as the end.
            val lastAvailableMonth =
                YearMonth.from(LocalDate.now().plusDays((viewModel.newAvailability?.size ?: 0) - 1L))
            binding.calendarView.setup(
                currentMonth,
                maxOf(currentMonth, lastAvailableMonth),
                daysOfWeekArr().first(),
            )
        } else {
            // Without a per-day list the calendar covers twelve months: the current one plus
            // eleven.
            binding.calendarView.setup(
                currentMonth,
                currentMonth.plusMonths(11),
                daysOfWeekArr().first(),
            )
        }
        binding.calendarView.scrollToMonth(currentMonth)
        binding.calendarView.dayBinder =
            object : DayBinder<DayViewContainer> {
                override fun create(
                    view: View,
                ) = DayViewContainer(this@CalendarFragment, view)

                override fun bind(
                    container: DayViewContainer,
                    day: CalendarDay,
                ) {
                    // The date and index are stored on the container so its click listener works
                    // on the cell's current day. Containers are reused across months, hence the
                    // reset of text, background and round view before painting.
                    container.day = day
                    val textView = container.binding.dayText
                    val roundBackgroundView = container.binding.roundBackground
                    textView.text = null
                    textView.background = null
                    roundBackgroundView.setInvisible()
                    // index is the day's position in the per-day availability list; the
                    // constrained paths read that list at this index.
                    val index = viewModel.getIndex(day.date)
                    container.index = index

                    // Start and end are read fresh on every bind, so cells reflect the latest
                    // validateRange outcome.
                    val startDate = viewModel.startDate
                    val endDate = viewModel.endDate
                    setCalendarUI(day, textView, roundBackgroundView, index, startDate, endDate)
                }
            }
        binding.calendarView.monthHeaderBinder =
            object : MonthHeaderFooterBinder<MonthViewContainer> {
                override fun create(view: View) = MonthViewContainer(view)

                override fun bind(
                    container: MonthViewContainer,
                    month: CalendarMonth,
                ) {
                    // Header text is the full localized month name, a space and the year formatted
                    // without grouping.
                    container.textView.text =
                        (
                            month.yearMonth.month.getDisplayName(
                                TextStyle.FULL,
                                LanguageHandler.getCurrentLocale(),
                            ) +
                                " " +
                                numberFormatter.format(month.year)
                        )
                }
            }

        binding.saveButton.setOnClickListener {
            val startGson = viewModel.startDate
            val endGson = viewModel.endDate
            // Both conversions need both ends: if either start or end is null, both results are
            // null and the listener gets a pair of nulls. LocalDate.toString yields the ISO form
            // that Date.valueOf parses, and java.sql.Date is a java.util.Date, so it fits the pair
            // type.
            val startDate: Date? =
                if (startGson != null && endGson != null) {
                    Date.valueOf(startGson.toString())
                } else {
                    null
                }
            val endDate: Date? =
                if (startGson != null && endGson != null) {
                    Date.valueOf(endGson.toString())
                } else {
                    null
                }

            val selectedDateRange: Pair<java.util.Date?, java.util.Date?> = Pair(startDate, endDate)
            // Both flags are stored as true on the view model, and the current UI selection
            // becomes the confirmed one, before the listener is called with them.
            viewModel.hasRange = true
            viewModel.rangeConfirmed = true
            viewModel.confirmedDateRangeUI = viewModel.selectedDateRangeUI
            listener.onDoneListener(
                selectedDateRange,
                viewModel.hasRange,
                viewModel.rangeConfirmed,
                viewModel.selectedDateRangeBasedOnAvailability,
                viewModel.selectedDateRangeWithoutConstraints,
                viewModel.confirmedDateRangeUI,
            )
            // The screen closes only after the listener has run.
            parentFragmentManager.popBackStack()
        }
    }

    private fun setCalendarUI(
        day: CalendarDay,
        textView: TextView,
        roundBackgroundView: View,
        index: Int,
        startDate: LocalDate?,
        endDate: LocalDate?,
    ) {
        // Only days of the shown month get a number and styling; leading and trailing days from
        // neighbouring months stay blank because bind cleared them.
        if (day.owner == DayOwner.THIS_MONTH) {
            textView.text = NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).format(day.day)
            // Days before viewModel.today are greyed. The weekday filter applies only without a
            // per-day list, since with one the list's flags decide. Greyed days skip loadCalendar
            // entirely.
            if (day.date.isBefore(viewModel.today) ||
                (viewModel.newAvailability == null && !viewModel.isOperatingDay(day.date.dayOfWeek))
            ) {
                textView.setTextColor(
                    ColorStateList.valueOf(
                        MaterialColors.getColor(textView, R.attr.colorSurfaceVariant),
                    ),
                )
            } else {
                // loadCalendar picks one of four painting paths for this day's index.
                when (viewModel.loadCalendar(index)) {
                    CalendarSetup.SELECTION_WITHOUT_CONSTRAINTS -> {
                        setSelectionUIWithoutConstraints(
                            day,
                            textView,
                            roundBackgroundView,
                            startDate,
                            endDate,
                        )
                    }
                    CalendarSetup.SELECTION_WITH_CONSTRAINTS -> {
                        setSelectionUIWithConstraints(
                            day,
                            textView,
                            roundBackgroundView,
                            startDate,
                            endDate,
                            index,
                        )
                    }
                    CalendarSetup.PREVIOUS_SELECTION_WITHOUT_CONSTRAINTS -> {
                        retrievePreviousSelectionWithoutConstraint(
                            day,
                            textView,
                            roundBackgroundView,
                        )
                    }
                    CalendarSetup.PREVIOUS_SELECTION_WITH_CONSTRAINTS -> {
                        retrievePreviousSelectionWithConstraint(
                            day,
                            textView,
                            roundBackgroundView,
                            index,
                        )
                    }
                }
            }
            // The snackbar flag is raised by the constrained paths when a booked day lies inside
            // the range; checking at the end date shows the message once the range has been
            // painted up to its end.
            if (day.date == endDate && viewModel.showSnackbar) {
                showSnackbar(resources.getString(R.string.coworking__calendar_booked_day_in_range))
            }
        }
    }

    /**
     * Refreshes the summary after each tap, in three cases: a single day, a range, or nothing
     * complete. Example: a start and end on the same day are 0 days apart, plus 1 gives 1, so the
     * one-day text shows.
     */
    internal fun bindSummaryViews() {
        if (viewModel.startDate != null && viewModel.endDate != null && viewModel.startDate == viewModel.endDate) {
            binding.dateRange.text = endDateFormatter.format(viewModel.endDate)
            binding.numberOfDays.text =
                when (ChronoUnit.DAYS.between(viewModel.startDate, viewModel.endDate) + 1) {
                    1L -> resources.getString(R.string.one_day)
                    else ->
                        resources.getString(
                            R.string.v1_days,
                            NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).format(
                                (ChronoUnit.DAYS.between(viewModel.startDate, viewModel.endDate) + 1),
                            ),
                        )
                }
            binding.saveButton.isEnabled =
                (viewModel.endDate != null || (viewModel.startDate == null && viewModel.endDate == null))
        } else if (viewModel.startDate != null && viewModel.endDate != null) {
            // The range label joins the dash-ended start, a space and the end with its year.
            binding.dateRange.text =
                (
                    StringBuilder(startDateFormatter.format(viewModel.startDate))
                        .append(" ")
                        .append(endDateFormatter.format(viewModel.endDate))
                    ).toString()

            // Range counts come from the view model's lists, not from date arithmetic. With
            // per-day availability only the entries of selectedDateRangeBasedOnAvailability count,
            // otherwise those of selectedDateRangeWithoutConstraints; a list of 1 gets the one-day
            // text.
            if (viewModel.newAvailability != null) {
                binding.numberOfDays.text =
                    when (viewModel.selectedDateRangeBasedOnAvailability.size) {
                        1 -> resources.getString(R.string.one_day)
                        else ->
                            resources.getString(
                                R.string.v1_days,
                                NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).format(
                                    viewModel.selectedDateRangeBasedOnAvailability.size,
                                ),
                            )
                    }
            } else {
                binding.numberOfDays.text =
                    when (viewModel.selectedDateRangeWithoutConstraints.size) {
                        1 -> resources.getString(R.string.one_day)
                        else ->
                            resources.getString(
                                R.string.v1_days,
                                NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).format(
                                    viewModel.selectedDateRangeWithoutConstraints.size,
                                ),
                            )
                    }
            }
            binding.saveButton.isEnabled =
                (viewModel.endDate != null || (viewModel.startDate == null && viewModel.endDate == null))
            binding.saveButton.isClickable =
                (viewModel.endDate != null || (viewModel.startDate == null && viewModel.endDate == null))
        } else {
            // With no complete range the placeholder texts show, and the save button is left as it
            // was.
            binding.dateRange.text = resources.getString(R.string.coworking__calendar_no_date_range_selected)
            binding.numberOfDays.text = resources.getString(R.string.coworking__calendar_zero_days_selected)
        }
    }

    /**
     * Restores the summary from a selection handed in through the arguments. With hasRange, the
     * first and last entries of selectedDateRangeUI are taken as start and end, and its size is
     * the day count. Example: three entries give the first date with a dash, then the last date,
     * and the three-days text. An empty list leaves the texts untouched.
     */
    private fun retrieveTextUI() {
        if (viewModel.hasRange) {
            if (viewModel.selectedDateRangeUI.size == 1) {
                binding.dateRange.text = endDateFormatter.format(viewModel.selectedDateRangeUI[0])
                binding.numberOfDays.text = resources.getString(R.string.one_day)
            } else if (viewModel.selectedDateRangeUI.size > 1) {
                binding.dateRange.text =
                    StringBuilder(startDateFormatter.format(viewModel.selectedDateRangeUI[0]))
                        .append(" ")
                        .append(
                            endDateFormatter.format(
                                viewModel.selectedDateRangeUI[viewModel.selectedDateRangeUI.size - 1],
                            ),
                        ).toString()
                binding.numberOfDays.text =
                    resources.getString(
                        R.string.v1_days,
                        NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).format(
                            viewModel.selectedDateRangeUI.size,
                        ),
                    )
            }

            // Saving is enabled only when the view model also holds both ends.
            if (viewModel.startDate != null && viewModel.endDate != null) {
                binding.saveButton.isEnabled = true
                binding.saveButton.isClickable = true
            }
        } else {
            // Without a prior range only a same-day pick gets a summary; anything else starts with
            // saving disabled.
            if (viewModel.startDate != null && viewModel.endDate != null && viewModel.startDate == viewModel.endDate) {
                binding.dateRange.text = endDateFormatter.format(viewModel.endDate)
                binding.numberOfDays.text =
                    when (ChronoUnit.DAYS.between(viewModel.startDate, viewModel.endDate) + 1) {
                        1L -> resources.getString(R.string.one_day)
                        else ->
                            resources.getString(
                                R.string.v1_days,
                                NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).format(
                                    (ChronoUnit.DAYS.between(viewModel.startDate, viewModel.endDate) + 1),
                                ),
                            )
                    }
                binding.saveButton.isEnabled =
                    (viewModel.endDate != null || (viewModel.startDate == null && viewModel.endDate == null))
            } else {
                binding.saveButton.isEnabled = false
                binding.saveButton.isClickable = false
            }
        }
    }

    /**
     * Paints a day of the live selection from the per-day list. Precondition: newAvailability is
     * non-null and holds index, otherwise the !! or the lookup throws. Each painted selected day
     * is added to selectedDateRangeUI unless it is already there, because the same cell is bound
     * many times while scrolling.
     */
    private fun setSelectionUIWithConstraints(
        day: CalendarDay,
        textView: TextView,
        roundBackgroundView: View,
        startDate: LocalDate?,
        endDate: LocalDate?,
        index: Int,
    ) {
        val isBooked = viewModel.newAvailability?.get(index)!!.isBooked
        val isAvailable = viewModel.newAvailability?.get(index)!!.isAvailable
        if (startDate == day.date && endDate == null) {
            // A start that is booked and unavailable gets the error colour and is not added to the
            // selection.
            if (isBooked && !isAvailable) {
                textView.setTextColor(
                    ColorStateList.valueOf(
                        MaterialColors.getColor(textView, R.attr.colorErrorContainer),
                    ),
                )
            } else {
                // Reached when the day is not both booked and unavailable: an unavailable day gets
                // plain grey, an available one gets the single-selection circle.
                if (!isAvailable) {
                    textView.setTextColorRes(R.color.color_BEBEBE)
                } else if (isAvailable) {
                    textView.setTextColorRes(R.color.white)
                    roundBackgroundView.setVisible()
                    roundBackgroundView.setBackgroundResource(R.drawable.single_selection_background)
                    if (!viewModel.selectedDateRangeUI.contains(day.date)) {
                        viewModel.selectedDateRangeUI.add(day.date)
                    }
                }
            }
        } else if (day.date == startDate && day.date == endDate) {
            // Start equals end, a one-day range, drawn as a single circle without checking
            // availability.
            textView.setTextColorRes(R.color.white)
            roundBackgroundView.setVisible()
            roundBackgroundView.setBackgroundResource(R.drawable.single_selection_background)
            if (!viewModel.selectedDateRangeUI.contains(day.date)) {
                viewModel.selectedDateRangeUI.add(day.date)
            }
        } else if (day.date == startDate) {
            if (isAvailable) {
                textView.setTextColorRes(R.color.white)
                textView.background = getStartDayBackground()
                if (!viewModel.selectedDateRangeUI.contains(day.date)) {
                    viewModel.selectedDateRangeUI.add(day.date)
                }
            } else if (isBooked && !isAvailable) {
                textView.setTextColor(
                    ColorStateList.valueOf(
                        MaterialColors.getColor(textView, R.attr.colorErrorContainer),
                    ),
                )
            } else {
                if (!isAvailable) {
                    textView.setTextColorRes(R.color.color_BEBEBE)
                }
            }
        } else if (startDate != null &&
            endDate != null &&
            day.date > startDate &&
            day.date < endDate
        ) {
            // Inside the range, an available day gets the middle band and joins the selection. A
            // booked day empties all of selectedDateRangeUI and raises the snackbar flag, which
            // setCalendarUI turns into a message when the end day is bound. An unavailable but
            // unbooked day gets the unavailable drawable and leaves the selection as it is.
            if (isAvailable) {
                textView.setTextColor(
                    ColorStateList.valueOf(
                        MaterialColors.getColor(textView, R.attr.colorOnSurfaceVariant),
                    ),
                )
                textView.setBackgroundResource(
                    R.drawable.contnuous_selected_background_middle,
                )
                if (!viewModel.selectedDateRangeUI.contains(day.date)) {
                    viewModel.selectedDateRangeUI.add(day.date)
                }
            } else if (isBooked) {
                textView.setTextColorRes(R.color.white)
                textView.setBackgroundResource(R.drawable.booked_background_selected)
                viewModel.selectedDateRangeUI.clear()
                if (!viewModel.showSnackbar) {
                    viewModel.showSnackbar = true
                }
            } else if (!isAvailable) {
                textView.setTextColorRes(R.color.white)
                textView.setBackgroundResource(R.drawable.unavailable_drawable)
            }
        } else if (day.date == endDate) {
            if (isAvailable) {
                textView.setTextColorRes(R.color.white)
                textView.background = getEndDayBackground()
                if (!viewModel.selectedDateRangeUI.contains(day.date)) {
                    viewModel.selectedDateRangeUI.add(day.date)
                }
            } else if (isBooked && !isAvailable) {
                textView.setTextColor(
                    ColorStateList.valueOf(
                        MaterialColors.getColor(textView, R.attr.colorErrorContainer),
                    ),
                )
            } else {
                if (!isAvailable) {
                    textView.setTextColorRes(R.color.white)
                    textView.setBackgroundResource(R.drawable.unavailable_drawable)
                }
            }
        } else {
            // Outside the selection only today gets the round marker, and its colour follows the
            // availability flags.
            when (day.date) {
                viewModel.today -> {
                    if (isAvailable) {
                        textView.setTextColor(
                            ColorStateList.valueOf(
                                MaterialColors.getColor(textView, R.attr.colorOnSurface),
                            ),
                        )
                        roundBackgroundView.setVisible()
                        roundBackgroundView.setBackgroundResource(R.drawable.today_background)
                    } else {
                        if (isBooked && !isAvailable) {
                            textView.setTextColor(
                                ColorStateList.valueOf(
                                    MaterialColors.getColor(textView, R.attr.colorErrorContainer),
                                ),
                            )
                            roundBackgroundView.setBackgroundResource(R.drawable.today_background)
                            roundBackgroundView.setVisible()
                            textView.setOnClickListener(null) // No clicks for disabled
                        } else {
                            if (!isAvailable) {
                                textView.setTextColor(
                                    ColorStateList.valueOf(
                                        MaterialColors.getColor(textView, R.attr.colorSurfaceVariant),
                                    ),
                                )
                                roundBackgroundView.setBackgroundResource(R.drawable.today_background)
                                roundBackgroundView.setVisible()
                                textView.setOnClickListener(null) // No clicks for disabled
                            }
                        }
                    }
                }
                else -> {
                    // Other days start with the muted colour, then the flags override it: the
                    // error colour for booked and unavailable, grey for unavailable, the normal
                    // colour for available.
                    textView.setTextColor(
                        ColorStateList.valueOf(
                            MaterialColors.getColor(textView, R.attr.colorSurfaceVariant),
                        ),
                    )
                    if (viewModel.newAvailability?.get(index)!!.isBooked &&
                        !viewModel.newAvailability?.get(index)!!.isAvailable
                    ) {
                        textView.setTextColor(
                            ColorStateList.valueOf(
                                MaterialColors.getColor(textView, R.attr.colorErrorContainer),
                            ),
                        )
                    } else if (!viewModel.newAvailability?.get(index)!!.isAvailable) {
                        textView.setTextColorRes(R.color.color_BEBEBE)
                    } else {
                        textView.setTextColor(
                            ColorStateList.valueOf(
                                MaterialColors.getColor(textView, R.attr.colorOnSurface),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Same order of cases as the constrained path but with no availability lookup, so every
     * painted day of a range joins selectedDateRangeUI.
     */
    private fun setSelectionUIWithoutConstraints(
        day: CalendarDay,
        textView: TextView,
        roundBackgroundView: View,
        startDate: LocalDate?,
        endDate: LocalDate?,
    ) {
        // A start with no end yet and a start equal to the end both draw the single circle.
        if ((startDate == day.date && endDate == null) || (day.date == startDate && day.date == endDate)) {
            textView.setTextColorRes(R.color.white)
            roundBackgroundView.setVisible()
            roundBackgroundView.setBackgroundResource(R.drawable.single_selection_background)
            if (!viewModel.selectedDateRangeUI.contains(day.date)) {
                viewModel.selectedDateRangeUI.add(day.date)
            }
        } else if (day.date == startDate) {
            textView.setTextColorRes(R.color.white)
            textView.background = getStartDayBackground()
            if (!viewModel.selectedDateRangeUI.contains(day.date)) {
                viewModel.selectedDateRangeUI.add(day.date)
            }
        } else if (startDate != null &&
            endDate != null &&
            day.date > startDate &&
            day.date < endDate
        ) {
            textView.setTextColor(
                ColorStateList.valueOf(
                    MaterialColors.getColor(textView, R.attr.colorOnSurfaceVariant),
                ),
            )
            textView.setBackgroundResource(
                R.drawable.contnuous_selected_background_middle,
            )
            if (!viewModel.selectedDateRangeUI.contains(day.date)) {
                viewModel.selectedDateRangeUI.add(day.date)
            }
        } else if (day.date == endDate) {
            textView.setTextColorRes(R.color.white)
            textView.background = getEndDayBackground()
            if (!viewModel.selectedDateRangeUI.contains(day.date)) {
                viewModel.selectedDateRangeUI.add(day.date)
            }
        } else {
            when (day.date) {
                viewModel.today -> {
                    textView.setTextColor(
                        ColorStateList.valueOf(
                            MaterialColors.getColor(textView, R.attr.colorOnSurface),
                        ),
                    )
                    roundBackgroundView.setVisible()
                    roundBackgroundView.setBackgroundResource(R.drawable.today_background)
                }
                else -> {
                    textView.setTextColor(
                        ColorStateList.valueOf(
                            MaterialColors.getColor(textView, R.attr.colorOnSurface),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Repaints a restored selection from selectedDateRangeUI alone, taking its first entry as
     * start and its last as end. The list must not be empty, as the branches index it. Example:
     * with three entries the first gets the start shape, the middle one the band and the last the
     * end shape, while a single entry gets the circle. Days outside the range match no branch and
     * keep the cleared look from bind.
     */
    private fun retrievePreviousSelectionWithoutConstraint(
        day: CalendarDay,
        textView: TextView,
        roundBackgroundView: View,
    ) {
        when {
            viewModel.selectedDateRangeUI.size == 1 && day.date == viewModel.selectedDateRangeUI[0] -> {
                textView.setTextColorRes(R.color.white)
                roundBackgroundView.setVisible()
                roundBackgroundView.setBackgroundResource(R.drawable.single_selection_background)
            }
            // Reached only when the list has more than one entry, or when the day is not its
            // single entry.
            day.date == viewModel.selectedDateRangeUI[0] -> {
                roundBackgroundView.setVisible()
                textView.setTextColorRes(R.color.white)
                textView.background = getStartDayBackground()
            }
            day.date == viewModel.selectedDateRangeUI[viewModel.selectedDateRangeUI.size - 1] -> {
                roundBackgroundView.setVisible()
                textView.setTextColorRes(R.color.white)
                textView.background = getEndDayBackground()
            }
            day.date > viewModel.selectedDateRangeUI[0] && day.date < viewModel.selectedDateRangeUI[viewModel.selectedDateRangeUI.size - 1] -> {
                roundBackgroundView.setVisible()
                textView.setTextColor(
                    ColorStateList.valueOf(
                        MaterialColors.getColor(textView, R.attr.colorOnSurfaceVariant),
                    ),
                )
                textView.setBackgroundResource(
                    R.drawable.contnuous_selected_background_middle,
                )
            }
        }
    }

    /**
     * Tries the live start and end first, with the same rules as setSelectionUIWithConstraints,
     * then falls back to the restored selectedDateRangeUI for days that match neither. The per-day
     * list must be present and hold index. The fallback branches after today also index
     * selectedDateRangeUI, so an empty list throws there.
     */
    private fun retrievePreviousSelectionWithConstraint(
        day: CalendarDay,
        textView: TextView,
        roundBackgroundView: View,
        index: Int,
    ) {
        val isBooked = viewModel.newAvailability?.get(index)!!.isBooked
        val isAvailable = viewModel.newAvailability?.get(index)!!.isAvailable
        if (viewModel.startDate == day.date && viewModel.endDate == null) {
            if (isBooked && !isAvailable) {
                textView.setTextColor(
                    ColorStateList.valueOf(
                        MaterialColors.getColor(textView, R.attr.colorErrorContainer),
                    ),
                )
            } else {
                if (!isAvailable) {
                    textView.setTextColorRes(R.color.color_BEBEBE)
                } else if (isAvailable) {
                    textView.setTextColorRes(R.color.white)
                    roundBackgroundView.setVisible()
                    roundBackgroundView.setBackgroundResource(R.drawable.single_selection_background)
                    if (!viewModel.selectedDateRangeUI.contains(day.date)) {
                        viewModel.selectedDateRangeUI.add(day.date)
                    }
                }
            }
        } else if (day.date == viewModel.startDate && day.date == viewModel.endDate) {
            textView.setTextColorRes(R.color.white)
            roundBackgroundView.setVisible()
            roundBackgroundView.setBackgroundResource(R.drawable.single_selection_background)
            if (!viewModel.selectedDateRangeUI.contains(day.date)) {
                viewModel.selectedDateRangeUI.add(day.date)
            }
        } else if (day.date == viewModel.startDate) {
            if (isAvailable) {
                textView.setTextColorRes(R.color.white)
                textView.background = getStartDayBackground()
                if (!viewModel.selectedDateRangeUI.contains(day.date)) {
                    viewModel.selectedDateRangeUI.add(day.date)
                }
            } else if (isBooked && !isAvailable) {
                textView.setTextColor(
                    ColorStateList.valueOf(
                        MaterialColors.getColor(textView, R.attr.colorErrorContainer),
                    ),
                )
            } else {
                if (!isAvailable) {
                    textView.setTextColorRes(R.color.color_BEBEBE)
                }
            }
        } else if (viewModel.startDate != null && viewModel.endDate != null &&
            day.date > viewModel.startDate!! && day.date < viewModel.endDate!!
        ) {
            if (isAvailable) {
                textView.setTextColor(
                    ColorStateList.valueOf(
                        MaterialColors.getColor(textView, R.attr.colorOnSurfaceVariant),
                    ),
                )
                textView.setBackgroundResource(
                    R.drawable.contnuous_selected_background_middle,
                )
                if (!viewModel.selectedDateRangeUI.contains(day.date)) {
                    viewModel.selectedDateRangeUI.add(day.date)
                }
            } else if (isBooked) {
                textView.setTextColorRes(R.color.white)
                textView.setBackgroundResource(R.drawable.booked_background_selected)
                viewModel.selectedDateRangeUI.clear()
                if (!viewModel.showSnackbar) {
                    viewModel.showSnackbar = true
                }
            } else if (!isAvailable) {
                textView.setTextColorRes(R.color.white)
                textView.setBackgroundResource(R.drawable.unavailable_drawable)
            }
        } else if (day.date == viewModel.endDate) {
            if (isAvailable) {
                textView.setTextColorRes(R.color.white)
                textView.background = getEndDayBackground()
                if (!viewModel.selectedDateRangeUI.contains(day.date)) {
                    viewModel.selectedDateRangeUI.add(day.date)
                }
            } else if (isBooked && !isAvailable) {
                textView.setTextColor(
                    ColorStateList.valueOf(
                        MaterialColors.getColor(textView, R.attr.colorErrorContainer),
                    ),
                )
            } else {
                if (!isAvailable) {
                    textView.setTextColorRes(R.color.white)
                    textView.setBackgroundResource(R.drawable.unavailable_drawable)
                }
            }
        } else {
            when {
                day.date == viewModel.today -> {
                    if (isAvailable) {
                        textView.setTextColor(
                            ColorStateList.valueOf(
                                MaterialColors.getColor(textView, R.attr.colorOnSurface),
                            ),
                        )
                        roundBackgroundView.setVisible()
                        roundBackgroundView.setBackgroundResource(R.drawable.today_background)
                    } else {
                        if (isBooked && !isAvailable) {
                            textView.setTextColor(
                                ColorStateList.valueOf(
                                    MaterialColors.getColor(textView, R.attr.colorErrorContainer),
                                ),
                            )
                            roundBackgroundView.setBackgroundResource(R.drawable.today_background)
                            roundBackgroundView.setVisible()
                            textView.setOnClickListener(null) // No clicks for disabled
                        } else {
                            if (!isAvailable) {
                                textView.setTextColorRes(
                                    R.color.color_BEBEBE,
                                )
                                roundBackgroundView.setBackgroundResource(R.drawable.today_background)
                                roundBackgroundView.setVisible()
                                textView.setOnClickListener(null) // No clicks for disabled
                            }
                        }
                    }
                }
                // Restored single-day and range shapes. The single-entry case comes first because
                // a one-entry list has the same date as its first and last element.
                day.date == viewModel.selectedDateRangeUI[0] && viewModel.selectedDateRangeUI.size == 1 -> {
                    textView.setTextColorRes(R.color.white)
                    roundBackgroundView.setVisible()
                    roundBackgroundView.setBackgroundResource(R.drawable.single_selection_background)
                }
                day.date == viewModel.selectedDateRangeUI[0] -> {
                    roundBackgroundView.setVisible()
                    textView.setTextColorRes(R.color.white)
                    textView.background = getStartDayBackground()
                }
                day.date == viewModel.selectedDateRangeUI[viewModel.selectedDateRangeUI.size - 1] -> {
                    roundBackgroundView.setVisible()
                    textView.setTextColorRes(R.color.white)
                    textView.background = getEndDayBackground()
                }
                day.date > viewModel.selectedDateRangeUI[0] && day.date < viewModel.selectedDateRangeUI[viewModel.selectedDateRangeUI.size - 1] && isAvailable -> {
                    roundBackgroundView.setVisible()
                    textView.setTextColor(
                        ColorStateList.valueOf(
                            MaterialColors.getColor(textView, R.attr.colorOnSurfaceVariant),
                        ),
                    )
                    textView.setBackgroundResource(
                        R.drawable.contnuous_selected_background_middle,
                    )
                }
                // Unavailable days inside the restored range get the unavailable drawable instead
                // of the band.
                day.date > viewModel.selectedDateRangeUI[0] && day.date < viewModel.selectedDateRangeUI[viewModel.selectedDateRangeUI.size - 1] && !isAvailable -> {
                    roundBackgroundView.setVisible()
                    textView.setTextColorRes(R.color.white)
                    textView.setBackgroundResource(R.drawable.unavailable_drawable)
                }
                else -> {
                    // Days outside any selection take the muted colour first, then the day's flags
                    // override it.
                    textView.setTextColor(
                        ColorStateList.valueOf(
                            MaterialColors.getColor(textView, R.attr.colorSurfaceVariant),
                        ),
                    )
                    if (viewModel.newAvailability?.get(index)!!.isBooked &&
                        !viewModel.newAvailability?.get(index)!!.isAvailable
                    ) {
                        textView.setTextColor(
                            ColorStateList.valueOf(
                                MaterialColors.getColor(
                                    textView,
                                    R.attr.colorErrorContainer,
                                ),
                            ),
                        )
                    } else if (!viewModel.newAvailability?.get(index)!!.isAvailable) {
                        textView.setTextColorRes(R.color.color_BEBEBE)
                    } else {
                        textView.setTextColor(
                            ColorStateList.valueOf(
                                MaterialColors.getColor(textView, R.attr.colorOnSurface),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * In right-to-left layouts the range start sits on the right, so the start day takes the
     * drawable shaped for the end edge; getEndDayBackground mirrors this.
     */
    private fun getStartDayBackground(): GradientDrawable {
        return if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.calendarView.endBackground
        } else {
            binding.calendarView.startBackground
        }
    }

    private fun getEndDayBackground(): GradientDrawable {
        return if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.calendarView.startBackground
        } else {
            binding.calendarView.endBackground
        }
    }

    private fun setupToolbar() {
        // Start-date mode asks the user to pick a start date; other modes show the start-date
        // title.
        val toolbarTitle = if (viewModel.isStartDateMode()) R.string.select_start_date else R.string.start_date
        toolbar?.setmTitleBig(getString(toolbarTitle))
        // Clear empties the view model's selection lists and flags and reports an all-null, false
        // result to the listener at once. The screen stays open for a new choice.
        binding.toolbar.setRightText(resources.getString(R.string.clear), false) {
            viewModel.resetCalendar()
            val selectedDateRange: Pair<java.util.Date?, java.util.Date?> = Pair(null, null)
            viewModel.hasRange = false
            viewModel.rangeConfirmed = false
            viewModel.selectedDateRangeUI.clear()
            viewModel.confirmedDateRangeUI.clear()
            viewModel.selectedDateRangeBasedOnAvailability.clear()
            viewModel.selectedDateRangeWithoutConstraints.clear()
            listener.onDoneListener(
                selectedDateRange,
                viewModel.hasRange,
                viewModel.rangeConfirmed,
                viewModel.selectedDateRangeBasedOnAvailability,
                viewModel.selectedDateRangeWithoutConstraints,
                viewModel.confirmedDateRangeUI,
            )
        }

        // Going back without a confirmed selection resets the view model, while a confirmed one is
        // kept. In both cases the listener is not called.
        binding.toolbar.backButton.setOnClickListener {
            if (viewModel.confirmedDateRangeUI.isEmpty()) {
                viewModel.resetCalendar()
            }
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * When the snackbar actually appears it wipes the selection: saving is disabled, the
     * placeholder texts show and the view model resets. The flag is lowered right after show, so
     * later binds of the end day do not queue another snackbar.
     */
    private fun showSnackbar(message: String) {
        val snackbar =
            Snackbar.make(
                binding.root,
                message,
                Snackbar.LENGTH_LONG,
            )
                .addCallback(
                    object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        override fun onShown(transientBottomBar: Snackbar?) {
                            super.onShown(transientBottomBar)
                            binding.saveButton.isEnabled = false
                            binding.saveButton.isClickable = false
                            binding.dateRange.text = resources.getString(R.string.coworking__calendar_no_date_range_selected)
                            binding.numberOfDays.text = resources.getString(R.string.coworking__calendar_zero_days_selected)
                            viewModel.resetCalendar()
                            viewModel.cancelShowSnackBar()
                        }
                    },
                )
        snackbar.show()
        viewModel.showSnackbar = false
    }

    companion object {
        /**
         * Stores only non-null inputs, each in its own nested bundle under one key that
         * setupViewModelData checks with containsKey; hasRange and the calendar mode are always
         * stored. minSelections, maxSelections and slotSelection default to 1, so their keys are
         * present unless null is passed.
         */
        fun newInstance(
            hasRange: Boolean,
            listener: OnSelectionDoneListener,
            rangeConfirmed: Boolean? = null,
            selectedDateRangeBasedOnAvailability: List<Availability>? = null,
            selectedDateRangeWithoutConstraints: List<LocalDate>? = null,
            allSelectedDates: List<LocalDate>? = null,
            startDate: LocalDate? = null,
            selectedStartDate: java.util.Date? = null,
            selectedEndDate: java.util.Date? = null,
            minSelections: Int? = 1,
            maxSelections: Int? = 1,
            slotSelection: Int? = 1,
            newAvailability: List<Availability>? = null,
            operatingDaysOfWeek: List<DayOfWeek>? = null,
            calendarType: CalendarMode,
            timeZone: String?,
            bookingPolicy: BookingPolicy?,
        ): CalendarFragment {
            val args = Bundle()
            // Built through the listener constructor, the only path that sets listener.
            val fragment = CalendarFragment(listener)
            if (allSelectedDates != null) {
                args.putBundle(
                    "selectedDateRangewithConstraints",
                    bundleOf("selectedDateRangewithConstraints" to allSelectedDates.toMutableList()),
                )
            }

            if (selectedDateRangeBasedOnAvailability != null) {
                args.putBundle(
                    "selectedDateRangeWithConstraints",
                    bundleOf("selectedDateRangeWithConstraints" to selectedDateRangeBasedOnAvailability.toMutableList()),
                )
            }

            if (allSelectedDates != null) {
                args.putBundle(
                    "selectedDateRangeui",
                    bundleOf("selectedDateRangeui" to allSelectedDates.toMutableList()),
                )
            }

            if (rangeConfirmed != null) {
                args.putBoolean("rangeConfirmed", rangeConfirmed)
            }

            if (selectedDateRangeWithoutConstraints != null) {
                args.putBundle(
                    "selectedDateRangewithConstraints",
                    bundleOf("selectedDateRangewithConstraints" to selectedDateRangeWithoutConstraints.toMutableList()),
                )
            }

            args.putBoolean("hasRange", hasRange)
            if (selectedStartDate != null) {
                args.putBundle(
                    "selectedstartdate",
                    bundleOf("selectedstartdate" to selectedStartDate),
                )
            }

            if (selectedEndDate != null) {
                args.putBundle(
                    "selectedenddate",
                    bundleOf("selectedenddate" to selectedEndDate),
                )
            }

            if (startDate != null) {
                args.putBundle(
                    "startDate",
                    bundleOf("startDate" to startDate),
                )
            }

            if (minSelections != null) {
                args.putInt("minselectionduration", minSelections)
            }
            if (maxSelections != null) {
                args.putInt("maxselectionduration", maxSelections)
            }
            if (slotSelection != null) {
                args.putInt("slotduration", slotSelection)
            }

            if (newAvailability != null) {
                args.putBundle(
                    "dayavailability",
                    bundleOf("dayavailability" to newAvailability.toMutableList()),
                )
            }

            if (operatingDaysOfWeek != null) {
                args.putBundle(
                    "availabledaysofweek",
                    bundleOf("availabledaysofweek" to operatingDaysOfWeek.toMutableList()),
                )
            }
            args.putBundle(
                "calendarmode",
                bundleOf("calendarmode" to calendarType),
            )

            if (timeZone != null) {
                args.putBundle(
                    "timezone",
                    bundleOf("timezone" to timeZone),
                )
            }

            if (bookingPolicy != null) {
                args.putBundle(
                    "bookingpolicy",
                    bundleOf("bookingpolicy" to bookingPolicy),
                )
            }

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Copies each present argument into the view model; absent keys leave the view model's own
     * defaults. The casts are unchecked, so a value of another type, or an outer key whose inner
     * bundle lacks the entry, throws here during onCreateView.
     */
    private fun setupViewModelData() {
        arguments?.let {
            if (it.containsKey("selectedDateRangeWithConstraints")) {
                viewModel.selectedDateRangeBasedOnAvailability =
                    it.getBundle("selectedDateRangeWithConstraints")?.get("selectedDateRangeWithConstraints") as MutableList<Availability>
            }
            if (it.containsKey("selectedDateRangewithConstraints")) {
                viewModel.selectedDateRangeWithoutConstraints =
                    it.getBundle("selectedDateRangewithConstraints")?.get("selectedDateRangewithConstraints") as MutableList<LocalDate>
            }
            if (it.containsKey("selectedDateRangeui")) {
                viewModel.selectedDateRangeUI =
                    it.getBundle("selectedDateRangeui")?.get("selectedDateRangeui") as MutableList<LocalDate>
            }
            if (it.containsKey("hasRange")) {
                viewModel.hasRange = it.getBoolean("hasRange")
            }

            if (it.containsKey("rangeConfirmed")) {
                viewModel.rangeConfirmed = it.getBoolean("rangeConfirmed")
            }

            if (it.containsKey("startDate")) {
                // The startDate argument replaces viewModel.today, the cut-off before which
                // setCalendarUI greys days out.
                viewModel.today = it.getBundle("startDate")?.get("startDate") as LocalDate
            }

            if (it.containsKey("selectedstartdate")) {
                // java.util.Date arguments become LocalDate for the view model's comparisons.
                viewModel.startDate =
                    (it.getBundle("selectedstartdate")?.get("selectedstartdate") as java.util.Date)
                        .convertToLocalDate()
            }
            if (it.containsKey("selectedenddate")) {
                viewModel.endDate =
                    (it.getBundle("selectedenddate")?.get("selectedenddate") as java.util.Date)
                        .convertToLocalDate()
            }
            if (it.containsKey("minselectionduration")) {
                // The minimum fills both minDay and newMinSelections, and the maximum below does
                // the same for its pair.
                viewModel.minDay = it.getInt("minselectionduration")
                viewModel.newMinSelections = it.getInt("minselectionduration")
            }
            if (it.containsKey("maxselectionduration")) {
                viewModel.maxDay = it.getInt("maxselectionduration")
                viewModel.newMaxSelections = it.getInt("maxselectionduration")
            }
            if (it.containsKey("slotduration")) {
                viewModel.slotSelection = it.getInt("slotduration")
            }
            if (it.containsKey("calendarmode")) {
                viewModel.mode = it.getBundle("calendarmode")?.get("calendarmode") as CalendarMode
            }

            if (it.containsKey("dayavailability")) {
                viewModel.newAvailability =
                    it.getBundle("dayavailability")?.get("dayavailability") as MutableList<Availability>
            }

            if (it.containsKey("availabledaysofweek")) {
                viewModel.operatingDaysOfWeek =
                    it.getBundle("availabledaysofweek")?.get("availabledaysofweek") as MutableList<DayOfWeek>
            }
            if (it.containsKey("timezone")) {
                viewModel.timeZone = it.getBundle("timezone")?.get("timezone") as String
            }

            if (it.containsKey("bookingpolicy")) {
                viewModel.bookingPolicy = it.getBundle("bookingpolicy")?.get("bookingpolicy") as BookingPolicy
            }
        }
    }
}
