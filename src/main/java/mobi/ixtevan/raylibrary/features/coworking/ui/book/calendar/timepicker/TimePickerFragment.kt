/*
 * Shows a one-day time grid for booking a coworking space and hands the chosen slot back to the
 * fragment that opened it. onCreate reads the arguments and sets shared class-level grid settings.
 * onCreateView binds the view model and subscribes to its availability. onViewCreated then asks
 * for availability for the selected date in UTC, and each emission rebuilds the adapter. The grid
 * reports each slot the user adds through onEventAdded into the view model, and the confirm button
 * publishes that event as a fragment result and pops the back stack.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingTimePickBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingDurationUnit
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.EventGridAdapter
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.EventGridView
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.TimeParams
import mobi.ixtevan.raylibrary.features.coworking.utils.convertToUTC
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Argument keys written by newInstance and read back in onCreate; both sides must use the same key
 * and value type.
 */
const val ARG_COWORKING = "arg_coworking"
const val ARG_COWORKING_LOCATION = "arg_coworking_location"
const val ARG_SELECTED_DATE = "arg_selected_date"
const val ARG_SUB_RESOURCE_ID = "arg_sub_resource_id"

/**
 * Result key the parent listens on, and the bundle key under which the chosen event travels.
 */
const val EVENT_REQUEST_KEY = "event_request_key"
const val EVENT_REQUEST_BUNDLE = "event_request_bundle"

@AndroidEntryPoint
class TimePickerFragment : Hilt_TimePickerFragment(), EventGridAdapter.AddEventCallback {

    override val viewModel: TimePickerViewModel by viewModels()
    private lateinit var _binding: FragmentCoworkingTimePickBinding

    private lateinit var _adapter: EventGridAdapter
    private lateinit var coworking: Coworking
    private lateinit var location: CoworkingLocation
    private lateinit var selectedDate: Date
    /**
     * Stays -1 only until onCreate copies the argument; the view model receives whichever value is
     * set by then.
     */
    private var selectedSubResourceId: Int = -1

    companion object {
        @JvmStatic
        fun newInstance(
            coworking: Coworking,
            location: CoworkingLocation,
            selectedDate: Date,
            subResourceId: Int
        ) =
            TimePickerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_COWORKING, coworking)
                    putParcelable(ARG_COWORKING_LOCATION, location)
                    putSerializable(ARG_SELECTED_DATE, selectedDate)
                    putInt(ARG_SUB_RESOURCE_ID, subResourceId)
                }
            }
    }

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.select_time_slot),
            RayToolbar.Type.MAIN,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With no arguments, the lateinit fields stay unset and setupViewScalingConstraints throws
        // on its first read of coworking, so newInstance is the supported way to create this
        // fragment.
        arguments?.let {
            coworking = it.getParcelable(ARG_COWORKING)!!
            location = it.getParcelable(ARG_COWORKING_LOCATION)!!
            selectedDate = it.getSerializable(ARG_SELECTED_DATE) as Date
            selectedSubResourceId = it.getInt(ARG_SUB_RESOURCE_ID)
        }
        super.onCreate(savedInstanceState)
        setupViewScalingConstraints()
    }

    private fun setupViewScalingConstraints() {
        // Sets static grid parameters from the booking policy. For a 15-minute policy, minuteStep
        // is 15 and stepDimens is 60 / 15 = 4. For an hourly policy with a count of 1, minuteStep
        // is 60 and stepDimens is 60 / 60 = 1.
        if (coworking.bookingPolicy?.minDurationUnit == CoworkingDurationUnit.MINUTES) {
            EventGridView.isMinScale = true
            TimeParams.minuteStep = coworking.bookingPolicy?.minDurationCount ?: 15
            TimeParams.scale = 120
            TimeParams.stepDimens = 60 / (coworking.bookingPolicy?.minDurationCount ?: 15)
        } else {
            EventGridView.isMinScale = true
            TimeParams.minuteStep = (coworking.bookingPolicy?.minDurationCount ?: 1) * 60
            TimeParams.scale = 120
            TimeParams.stepDimens = 60 / ((coworking.bookingPolicy?.minDurationCount ?: 1) * 60)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCoworkingTimePickBinding.inflate(inflater, container, false)
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        // The coworking and sub-resource must reach the view model before the observers below can
        // receive availability.
        viewModel.setCoworking(coworking)
        viewModel.setSubResourceId(selectedSubResourceId)
        setupObservers()
        return _binding.root
    }

    private fun setupObservers() {

        // Each emission builds a new adapter, so earlier grid contents are replaced rather than
        // merged.
        viewModel.availabilitySlots.observe(viewLifecycleOwner) {
            setupView(selectedDate, it, location.timezone)
        }

        _binding.confirmButton.setOnClickListener {
            // Sends whatever event the grid last reported through onEventAdded. If none was added,
            // the value sent is the view model's current value.
            val result = viewModel.event.value
            parentFragmentManager.setFragmentResult(
                EVENT_REQUEST_KEY,
                bundleOf(EVENT_REQUEST_BUNDLE to result)
            )
            parentFragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selected date is converted from the location's time zone to UTC for the request. The
        // !! throws if the conversion yields null.
        viewModel.getAvailability(convertToUTC(selectedDate, location.timezone)!!)
    }

    /**
     * Called by the adapter when the user places a slot; the stored event is what the confirm
     * button later returns.
     */
    override fun onEventAdded(event: Event) {
        viewModel.setEvent(event)
    }

    override fun getGAName(): String = "Coworking Book Time Screen"

    private fun setupView(
        selectedDate: Date,
        bookedSlots: List<Availability>,
        timeZone: String
    ) {
        // Min and max booking lengths from the view model are passed in, together with the scale
        // flag set in onCreate.
        _adapter = EventGridAdapter(
            requireContext(),
            this,
            selectedDate,
            timeZone,
            viewModel.minBookTimeMinutes(),
            viewModel.maxBookTimeMinutes(),
            EventGridView.isMinScale
        )
        _binding.eventGridView.apply {
            adapter = _adapter
            setScale(0, 24)
        }
        _binding.eventGridView.setVisible()
        selectedDate.let { showEvents(it, bookedSlots, timeZone) }
    }

    private fun showEvents(day: Date, bookedSlots: List<Availability>, timeZone: String) {

        val defaultTextColor = ContextCompat.getColor(requireContext(), R.color.color_black)

        val bookedColor = ContextCompat.getColor(requireContext(), R.color.booked_op_40)
        val bookedFillColor = ContextCompat.getColor(requireContext(), R.color.booked_op_20)

        val unavailableColor = ContextCompat.getColor(requireContext(), R.color.unavailable_op_40)
        val unavailableFillColor = ContextCompat.getColor(requireContext(), R.color.unavailable_op_20)

        // Slot times arrive as UTC strings in API_DATE_FORMAT and are shifted into the location's
        // zone. Booked slots get the booked colours and all others the unavailable colours. Every
        // event uses id 1 and an empty title.
        val events: MutableList<Event> = bookedSlots.map {
            val startTime =
                StringDateConverter.dateObjFromStrWithTimezones(it.startTime, StringDateConverter.API_DATE_FORMAT, "UTC", timeZone)!!
            val endTime =
                StringDateConverter.dateObjFromStrWithTimezones(it.endTime, StringDateConverter.API_DATE_FORMAT, "UTC", timeZone)!!

            Event(
                1,
                startTime,
                endTime,
                "",
                if (it.isBooked) bookedFillColor else unavailableFillColor,
                defaultTextColor,
                if (it.isBooked) bookedColor else unavailableColor
            )
        }.toMutableList()


        // when the selected day is today, mark the time from midnight up to the
        // current (step-rounded) moment as unavailable
        val rightNow = Calendar.getInstance().apply { timeInMillis = day.time }
        // Holds the current time, rounded down to the booking step. With a step of 15, 10:37
        // becomes 10:30:00.000. With a count of 1, the minutes are unchanged. Despite its name,
        // rightNow holds the selected day.
        val startToNow = Calendar.getInstance().apply {
            val currentMinute = this.get(Calendar.MINUTE)
            val newDummyCurrentMinutes = currentMinute / (coworking.bookingPolicy?.minDurationCount ?: 1)
            this.set(Calendar.MINUTE, newDummyCurrentMinutes * (coworking.bookingPolicy?.minDurationCount ?: 1))
            this.set(Calendar.SECOND, 0)
            this.set(Calendar.MILLISECOND, 0)

        }
        // Only the day-of-year fields are compared. On a match, the block runs from 00:00 of the
        // current day to the rounded current time.
        if (rightNow.get(Calendar.DAY_OF_YEAR) == startToNow.get(Calendar.DAY_OF_YEAR)) {
            val endTime = startToNow.time
            startToNow.let { it.set(Calendar.HOUR_OF_DAY, 0); it.set(Calendar.MINUTE, 0) }
            val startTime = startToNow.time
            events.add(
                Event(
                    1,
                    startTime,
                    endTime,
                    "",
                    unavailableFillColor,
                    defaultTextColor,
                    unavailableColor
                )
            )
        }

        // Booked slots and the past-time block are merged into one start-ordered list before the
        // adapter draws them for the given day.
        _adapter.replace(events.sortedBy { it.startTime }, day)
    }

}
