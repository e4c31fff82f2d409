/*
 * Shows the booking form for one coworking space and passes every user choice to a BookViewModel
 * shared with the hosting activity. The coworking and its location come from the arguments: they
 * are read in onCreate and pushed into the view model in onViewCreated, before the toolbar, lists
 * and observers are set up and booking fields are requested. Full-screen pickers for date range,
 * time, workspace and payment, and the image viewer, replace this fragment in the activity's
 * container and go on the back stack. Their selections return as fragment results that are written
 * into the view model. Booking starts only after the view model accepts the entered data; a
 * booking value opens the success screen and a multi-subscription value opens a choice dialog.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import dagger.hilt.android.AndroidEntryPoint
import java.sql.Date
import java.util.Calendar
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingBookBinding
import mobi.ixtevan.raylibrary.features.coworking.api.SubscriptionErrorResponse
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.DatePickerHelper
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.DateRangePickerHelper
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.DateRangePickerFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event
import mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.AddInviteesBottomFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.MainInviteeListener
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.MainInviteesAdapter
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BookingSuccessFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BtnListener
import mobi.ixtevan.raylibrary.features.coworking.utils.convertToUTC
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class BookFragment : Hilt_BookFragment() {

    private lateinit var _binding: FragmentCoworkingBookBinding
    /**
     * Assigned only when a single-day date dialog is opened, so it must not be read before
     * showDatePickerDialog has taken that branch.
     */
    private lateinit var datePicker: DatePickerHelper
    private lateinit var dateRangePicker: DateRangePickerHelper
    /**
     * Both lateinit values are filled from the arguments in onCreate and read later by
     * onViewCreated, toolbarConfig and the click handlers.
     */
    private lateinit var coworking: Coworking
    private lateinit var coworkingLocation: CoworkingLocation
    /**
     * Kept on the fragment instance rather than the view, so it survives view recreation while
     * this fragment waits on the back stack behind a picker.
     */
    private var defaultPaymentApplied = false
    /**
     * Bundle keys used by newInstance and onCreate; both sides must use the same instance values.
     */
    val ARG_COWORKING = "arg_coworking"
    val ARG_COWORKING_LOCATION = "arg_coworking_location"


    /**
     * Scoped to the activity, so the booking state outlives this fragment's view while picker
     * fragments replace it and is there again when the user navigates back.
     */
    override val viewModel: BookViewModel by activityViewModels()

    companion object {
        // Builds the fragment with both parcelables in its arguments. When no location is passed,
        // the coworking's category and that category's location must both be non-null, or the
        // default expression throws.
        @JvmStatic
        fun newInstance(
            coworking: Coworking,
            location: CoworkingLocation = coworking.category!!.location!!
        ) =
            BookFragment().apply {
                // Inside the inner apply the keys resolve to the new BookFragment, because Bundle
                // has no such members.
                arguments = Bundle().apply {
                    putParcelable(ARG_COWORKING_LOCATION, location)
                    putParcelable(ARG_COWORKING, coworking)
                }
            }
    }


    private fun openBottomSheet() {
        // Starts the sheet with the current contact list, or an empty one if contacts has no value
        // yet.
        val bottomSheet =
            AddInviteesBottomFragment(viewModel.contacts.value ?: emptyList())
        bottomSheet.show(
            requireActivity().supportFragmentManager,
            BookFragment::class.java.name
        )

    }

    override fun getGAName(): String {
        return "Coworking Book Screen"
    }

    private fun setupToolbar() {
        // The floor plan action is added only when the coworking has a floor plan URL; otherwise
        // the toolbar keeps no right-hand text.
        viewModel.coworking.value?.floorPlanUrl?.let { imageUrl ->
            _binding.toolbar.setRightText(
                getString(R.string.floor_plan),
                false
            ) {
                val fragmentManager = requireActivity().supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_left, R.anim.slide_out_right,
                    R.anim.back_slide_in_left, R.anim.back_slide_out_right
                )
                val fragment = FloorPlanFragment.newInstance(
                    getString(R.string.floor_plan),
                    imageUrl
                )

                transaction.replace(R.id.container, fragment)
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }


    private fun showDatePickerDialog() {
        // Daily bookings pick a start and end day on a full-screen range picker; other bookings
        // pick a single day in a dialog.
        val bool = viewModel.isDailyBooking()
        if (bool) {
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in_left, R.anim.slide_out_right,
                R.anim.back_slide_in_left, R.anim.back_slide_out_right
            )
            // The range comes back through the "date_range_bundle" result listener registered in
            // setupRecyclerAndObservers.
            val fragment = DateRangePickerFragment()
            transaction.replace(R.id.container, fragment)
            transaction.addToBackStack(null)
            transaction.commit()
        } else {
            datePicker = DatePickerHelper(requireContext(),
                object : DatePickerHelper.Callback {
                    // The chosen values overwrite day, month and year on a calendar set to now, so
                    // the time of day stays the current one. The month is placed straight into
                    // Calendar.MONTH, which counts from 0.
                    override fun onDateSelected(dayofMonth: Int, month: Int, year: Int) {
                        val instance = Calendar.getInstance()
                        instance[Calendar.DAY_OF_MONTH] = dayofMonth
                        instance[Calendar.MONTH] = month
                        instance[Calendar.YEAR] = year
                        viewModel.setDate(instance.time)
                        // Clears the event set by the time picker result, so a time chosen for an
                        // earlier day does not stay attached to the new date.
                        viewModel.setEvent(null)
                    }
                })
            // Uses the current moment as the lower bound, so days before today cannot be chosen.
            datePicker.setMinDate(Calendar.getInstance().timeInMillis)

            // Null when no date has been set yet; otherwise the dialog opens on the stored date.
            val selectedDate = viewModel.date.value?.let {
                Calendar.getInstance().apply {
                    time = it
                }
            }
            datePicker.showDialog(
                parentFragmentManager,
                selectedDate
            )
        }
    }


    /**
     * The arguments are read before super.onCreate; if there are no arguments, both lateinit
     * fields stay unset and the first later read throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            coworking = it.getParcelable(ARG_COWORKING)!!
            coworkingLocation = it.getParcelable(ARG_COWORKING_LOCATION)!!
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCoworkingBookBinding.inflate(inflater, container, false)
        _binding.viewModel = viewModel
        // Binds the layout's LiveData expressions to the view lifecycle, so they stop updating
        // once the view is destroyed.
        _binding.lifecycleOwner = viewLifecycleOwner
        return _binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The location and coworking must reach the view model before setupToolbar and the
        // observers read viewModel.coworking, and before the booking fields are requested.
        viewModel.setCoworkingLocation(coworkingLocation)
        viewModel.setCoworking(coworking)
        setupToolbar()
        setupRecyclerAndObservers()
        viewModel.getBookingFields_2()

    }


    private fun setupRecyclerAndObservers() {

        val mainAdapter = BookAdapter(BookListener(IgnoreFieldClick))


        _binding.recycler.adapter = mainAdapter
        _binding.recycler.setHasFixedSize(true)
        _binding.recycler.setNestedScrollingEnabledForRecycler(false)
        // Null lists are skipped, so the adapter keeps its last list until a real one arrives.
        viewModel.bookingFields.observe(viewLifecycleOwner) {
            it?.let {
                mainAdapter.submitList(it)
            }
        }

        viewModel.booking.observe(viewLifecycleOwner) {
            // Any non-null booking replaces this screen with the success screen; the button there
            // is wired to OpenMyBookingsAction for this fragment.
            it?.let { coworkingBooking ->
                val fragmentManager = requireActivity().supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_left, R.anim.slide_out_right,
                    R.anim.back_slide_in_left, R.anim.back_slide_out_right
                )
                val fragment = BookingSuccessFragment(
                    getString(R.string.booking_successful),
                    getString(R.string.my_bookings),
                    BtnListener(OpenMyBookingsAction(this@BookFragment)),
                    getString(R.string.coworking__booking_successful, coworking.name)
                )
                transaction.replace(R.id.container, fragment)
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }


        // A non-null value opens the option dialog built in showAlertDialog.
        viewModel.multiSubscription.observe(viewLifecycleOwner) {
            it?.let {
                showAlertDialog(it)

            }
        }

        // Checked once at setup: if the space is free at that point, price changes are never
        // observed and setTotalPrice is not called from here.
        if (!viewModel.isFree()) {
            viewModel.pricingMediatorLiveData.observe(viewLifecycleOwner) {
                // Only a true emission recalculates the total; false leaves the shown price
                // unchanged.
                if (it) {
                    viewModel.setTotalPrice()
                }
            }
        }
        // Each emission builds a new adapter with the full contact list and makes the invitee list
        // visible, even when the list is empty.
        viewModel.contacts.observe(viewLifecycleOwner) { contacts ->
            val mainAdapter = MainInviteesAdapter(
                MainInviteeListener(ConfirmRemoveInviteeAction(this@BookFragment))
            )
            _binding.recyclerInvitees.apply {
                adapter = mainAdapter
                mainAdapter.setList(contacts)
                visibility = View.VISIBLE
            }
        }
        _binding.coworkingImage.setOnClickListener {
            // Reuses the floor plan viewer to show the coworking's main image, titled with the
            // coworking name; nothing happens when there is no image URL.
            viewModel.coworking.value?.imageUrl?.let { imageUrl ->
                val fragmentManager = requireActivity().supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_left, R.anim.slide_out_right,
                    R.anim.back_slide_in_left, R.anim.back_slide_out_right
                )
                val fragment = FloorPlanFragment.newInstance(
                    coworking.name,
                    imageUrl
                )

                transaction.replace(R.id.container, fragment)
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        _binding.selectDateText.setOnClickListener {
            showDatePickerDialog()
        }
        _binding.payDropDownIcon.setOnClickListener {
            navigateToPaymentFragment()
        }
        _binding.paymentLayout.setOnClickListener {
            navigateToPaymentFragment()
        }
        _binding.bookLayout.setOnClickListener {
            // validateEnteredData decides whether to book; when it returns false, no booking
            // request is made.
            if (viewModel.validateEnteredData()) {
                viewModel.book()
            }
        }
        _binding.bookmarkImage.setOnClickListener {
            viewModel.onBookmarkClicked()
        }
        _binding.selectTimeText.setOnClickListener {
            // The time picker opens only after validateTime passes. It receives the chosen date
            // and the chosen sub-resource id, or -1 when no sub-resource is selected.
            if (viewModel.validateTime()) {
                val fragmentManager = requireActivity().supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_left, R.anim.slide_out_right,
                    R.anim.back_slide_in_left, R.anim.back_slide_out_right
                )
                val fragment =
                    TimePickerFragment.newInstance(
                        coworking = viewModel.coworking.value!!,
                        location = viewModel.coworkingLocation(),
                        selectedDate = viewModel.date.value!!,
                        subResourceId = viewModel.subResource.value?.id ?: -1
                    )
                transaction.replace(R.id.container, fragment)
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
        _binding.selectWorkspaceText.setOnClickListener {
            // For daily bookings the start and end dates are converted to UTC using the location's
            // timezone; for other bookings both are passed as null.
            if (viewModel.validateSubResourceFullDay()) {
                val fragmentManager = requireActivity().supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_left, R.anim.slide_out_right,
                    R.anim.back_slide_in_left, R.anim.back_slide_out_right
                )
                val fragment = SubResourcesFragment.newInstance(
                    coworking = viewModel.coworking.value!!,
                    subResource = viewModel.subResource.value,
                    startDate = if (viewModel.isDailyBooking()) {
                        convertToUTC(
                            viewModel.date.value,
                            viewModel.coworkingLocation().timezone
                        )
                    } else null,
                    endDate = if (viewModel.isDailyBooking()) {
                        convertToUTC(
                            viewModel.endDate.value,
                            viewModel.coworkingLocation().timezone
                        )
                    } else null
                )
                transaction.replace(R.id.container, fragment)
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
        _binding.inviteesLayout.setOnClickListener {
            openBottomSheet()
        }
        _binding.addInvitees.setOnClickListener {
            openBottomSheet()
        }
        _binding.fabAddInvitees.setOnClickListener {
            openBottomSheet()
        }
        // The time picker returns its choice under "event_request_bundle"; it is cast to Event and
        // stored, and a missing value changes nothing.
        setFragmentResultListener("event_request_key") { _, bundle ->
            bundle.getParcelable<Parcelable>("event_request_bundle")?.let { event ->
                viewModel.setEvent(event as Event)
            }
        }
        setFragmentResultListener("date_range_bundle") { _, bundle ->
            // The range arrives as a pair of date strings; a missing pair clears the selection
            bundle.get("date_range_bundle")?.let { dateRange ->
                (dateRange as Pair<*, *>).let {
                    // Date.valueOf parses the JDBC date form year-month-day, so each pair element
                    // must print in that form, for example 2024-05-01, or parsing throws.
                    viewModel.setDate(Date.valueOf(it.first.toString()))
                    viewModel.setDateEnd(Date.valueOf(it.second.toString()))
                }
            } ?: run {
                viewModel.setDate(null)
                viewModel.setDateEnd(null)
                _binding.selectDateText.setText(R.string.select_date)
            }
        }
        // A returned sub-resource replaces the current one; no value leaves the selection
        // unchanged.
        setFragmentResultListener("subresource_request_key") { _, bundle ->
            bundle.getParcelable<Parcelable>("subresource_request_bundle")?.let { subResource ->
                viewModel.setSubresource(subResource as CoworkingSubResource)
            }
        }
        // The stored default is applied once per fragment instance, before the payment listener
        // is registered, so a result delivered afterwards replaces it and a plain view recreation
        // keeps the current choice.
        if (!defaultPaymentApplied) {
            viewModel.setPaymentMethod(S.prefs.getDefaultPaymentMethod())
            defaultPaymentApplied = true
        }
        // The payment value is passed on even when the bundle holds none, so an empty result sets
        // the payment method to null.
        setFragmentResultListener("payment_request_key") { _, bundle ->
            bundle.getParcelable<Parcelable>("payment_request_bundle").let { paymentMethod ->
                viewModel.setPaymentMethod(paymentMethod as PaymentMethod?)
            }
        }
    }

    private fun navigateToPaymentFragment() {
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        transaction.setCustomAnimations(
            R.anim.slide_in_left, R.anim.slide_out_right,
            R.anim.back_slide_in_left, R.anim.back_slide_out_right
        )

        // Offers the coworking's payment methods, or an empty list if the coworking or its pricing
        // scheme is missing, with the current selection marked.
        val fragment = SelectPaymentFragment.Companion.newInstance(
            paymentMethods = (viewModel.coworking.value?.pricingScheme?.paymentMethodsList ?: emptyList()),
            paymentMethod = viewModel.selectedPaymentMethod.value
        )

        transaction.replace(R.id.container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * The toolbar title is the coworking name from the arguments, so it is available before the
     * view model is filled.
     */
    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            coworking.name,
            RayToolbar.Type.MAIN,
            true
        )
    }

    private fun bookConfirmation() {
        DialogUtils.showConfirmationWithNegativeBtnDialog(
            requireContext(),
            "",
            requireContext().getString(R.string.coworking__confirm_booking),
            requireContext().getString(R.string.confirm),
            { viewModel.book() },
            requireContext().getString(R.string.cancel),
            null
        )
    }

    private fun showAlertDialog(subscriptionErrorResponse: SubscriptionErrorResponse) {
        // Each option's title becomes one row of the single-choice list, in the same order as
        // data, so the tapped index maps back to the same option.
        val data = subscriptionErrorResponse.data
        val singleChoiceItems: Array<String> = data.map { it.title }.toTypedArray()
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(subscriptionErrorResponse.title)
        builder.setPositiveButton("OK", null)
        // Cancel clears the multi-subscription value in the view model; the dialog then closes by
        // the builder's default button handling.
        builder.setNegativeButton("Cancel") { dialog, which ->
            viewModel.clearMultiSubscription()
        }
        // Starts with no row checked (-1). Tapping row 1 of a two-option list stores
        // data[1].optionId through setSubscriptionChoice.
        builder.setSingleChoiceItems(singleChoiceItems, -1) { dialog, which ->
            val optionId = subscriptionErrorResponse.data[which].optionId
            viewModel.setSubscriptionChoice(optionId)
        }
        // With cancelling turned off, a back press or outside tap cannot close the dialog; only OK
        // or Cancel can.
        builder.setCancelable(false)
        val dialog = builder.create()
        // The positive button exists only once the dialog is shown, so its listener is replaced
        // here. This stops the builder's automatic dismiss on OK.
        dialog.setOnShowListener {
            // Keep the dialog open until the entered data is valid
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                // Books and closes only when validation passes; otherwise the dialog stays open so
                // the user can pick another option.
                if (viewModel.validateEnteredData()) {
                    viewModel.book()
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }
}
