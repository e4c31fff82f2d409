/*
 * Shows one appointment's details: the first visitor's initials, the first vehicle's plate and
 * image link, check-in and check-out times, and the contact type. onCreateView reads the arguments
 * written by newInstance or openScheduleDetails and pushes each one present into
 * ScheduleDetailsViewModel. onViewCreated then fills the views at once if the view model already
 * holds a booking. Otherwise it asks the view model to fetch the appointment by code and fills
 * them when mediatorLiveData emits true. setupViews reads LiveData values directly, so it must run
 * only after those setters or that fetch have filled them.
 */
@file:JvmName("SchedulesDetailsFragmentKt")

package mobi.ixtevan.raylibrary.features.schedule.ui.details

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.ImageZoomInOutActivity
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentScheduleDetailsBinding
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitorContact
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setImageOrInitials
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.kotlin.makeLinksWithSpan
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * These values equal the literal keys used in onCreateView and the companion factories, so
 * changing a value here alone leaves those literals unchanged.
 */
const val ARG_VISIT_CODE = "arg_visit_code"
const val BOOKING_ARGS = "booking_item"
const val CONTACT_ARGS = "contact_item"

@AndroidEntryPoint
class SchedulesDetailsFragment : Hilt_SchedulesDetailsFragment<ScheduleDetailsViewModel>() {

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentScheduleDetailsBinding
    private var bookingItem: MyBooking? = null
    private var visitItem: VisitItem? = null
    private var contact: VisitorContact? = null
    /**
     * Scoped to this fragment, so the same instance survives configuration changes while the
     * fragment lives.
     */
    override val viewModel: ScheduleDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScheduleDetailsBinding.inflate(inflater, container, false)
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel

        // The booking, visit and contact blocks are independent, so any mix of them may be absent.
        // From API 33 the typed getParcelable is used. Older versions use the untyped call with a
        // safe cast, so a wrong type yields null and the setter is skipped.
        arguments?.let { bookingArg ->
            val bookingItemArg =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bookingArg.getParcelable("booking_item", MyBooking::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bookingArg.getParcelable("booking_item") as? MyBooking
                }
            if (bookingItemArg != null) {
                bookingItem = bookingItemArg
                viewModel.setBooking(bookingItemArg)
            }
        }
        arguments?.let { visitArg ->
            val visitItemArg =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    visitArg.getParcelable("arg_visit_item", VisitItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    visitArg.getParcelable("arg_visit_item") as? VisitItem
                }
            if (visitItemArg != null) {
                visitItem = visitItemArg
                viewModel.setVisit(visitItemArg)
            }
        }
        // Null unless the fragment came from openScheduleDetails; the view model receives that
        // null unchanged.
        viewModel.setBookingCode(arguments?.getString("arg_visit_code"))
        arguments?.let { contactArg ->
            val contactItemArg =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    contactArg.getParcelable("contact_item", VisitorContact::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    contactArg.getParcelable("contact_item") as? VisitorContact
                }
            if (contactItemArg != null) {
                contact = contactItemArg
                viewModel.setContact(contactItemArg)
            }
        }
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        // A booking passed through newInstance skips the fetch. The observer set up just above
        // also covers the case where the fetch completes later.
        if (viewModel.selectedBookingLiveData.value != null) {
            setupViews()
        } else {
            viewModel.visitCode?.also {
                viewModel.getAppointmentByCode(it)
            } ?: run {
                viewModel.showErrorAndFinishActivityDialog.value
                resources.getString(R.string.an_error_has_occurred)
            }
        }
    }

    private fun setupViews() {
        // Passing null as the image source leaves the first visitor's initials, or the placeholder
        // when no initials exist.
        _binding.profileIcon.itemIconImage.setImageOrInitials(
            _binding.profileIcon,
            null,
            viewModel.selectedVisitLiveData.value?.visitVisitors?.firstOrNull()?.initials,
            R.drawable.ic_person_placeholder
        )
        // This hides only the card. The vehicle text lookups below then find null values and hide
        // their own views too.
        if (viewModel.selectedVisitLiveData.value?.visitVehicles.isNullOrEmpty())
            _binding.vehicleCard.setGone()
        val imageUrl = viewModel.selectedVisitLiveData.value?.visitVehicles?.firstOrNull()?.vehicle?.imageUrl
        if (!imageUrl.isNullOrEmpty()) {
            // Tapping the secondary info text opens the vehicle image
            _binding.vehicleSecondaryInfoText.makeLinksWithSpan(
                arrayOf(_binding.vehicleSecondaryInfoText.text.toString()),
                arrayOf(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // imageUrl is captured when setupViews runs, so a later change in the
                            // view model does not reach this click.
                            ImageZoomInOutActivity.openImage(
                                requireContext(), R.string.vehicle, imageUrl
                            )
                        }
                    }
                )
            )
            _binding.vehicleSecondaryInfoText.setVisible()
        } else {
            _binding.vehicleSecondaryInfoText.setGone()
        }
        // Trimming turns a blank plate such as "   " into an empty string, so the primary text is
        // hidden rather than shown blank.
        val plateNum = viewModel.selectedVisitLiveData.value?.visitVehicles?.firstOrNull()?.vehicle?.plateNum?.trim()
        if (!plateNum.isNullOrEmpty()) {
            _binding.vehiclePrimaryInfoText.text = plateNum
            _binding.vehiclePrimaryInfoText.setVisible()
        } else {
            _binding.vehiclePrimaryInfoText.setGone()
        }
        // Only the first visitor's times are shown, and the view model formats them. With no
        // visitors, the date texts keep their layout values.
        viewModel.selectedVisitLiveData.value?.visitVisitors?.firstOrNull()?.let {
            _binding.visitorStartDateDayMonthText.text = viewModel.getVisitDateMonthDayFormat(it.checkedInOn)
            _binding.visitorStartDateHourText.text = viewModel.getVisitDateHourFormat(it.checkedInOn)
            _binding.visitorEndDateDayMonthText.text = viewModel.getVisitDateMonthDayFormat(it.checkedOutOn)
            _binding.visitorEndDateHourText.text = viewModel.getVisitDateHourFormat(it.checkedOutOn)
        }
        // With no contact or no type, the text is set to null and shows as empty.
        _binding.visitorTypeText.text = viewModel.contactLiveData.value?.type?.name
    }

    private fun setupObservers() {
        // Runs on every emission while the view is alive. A false value changes nothing, so the
        // loading state stays until a true value arrives.
        viewModel.mediatorLiveData.observe(viewLifecycleOwner) { bookingNotNull ->
            if (bookingNotNull) {
                viewModel.showLoading.value = false
                setupViews()
            }
        }
    }

    /**
     * Title uses the appointment details string, with the MAIN toolbar type.
     */
    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.appointment_details),
            RayToolbar.Type.MAIN,
            true
        )
    }

    companion object {

        /**
         * Booking and visit are always put, even as null, and read back as null. The contact key
         * is written only when a contact exists.
         */
        fun newInstance(
            bookingItem: MyBooking? = null,
            visitItem: VisitItem? = null,
            contact: VisitorContact? = null
        ): SchedulesDetailsFragment {
            return SchedulesDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("booking_item", bookingItem)
                    putParcelable("arg_visit_item", visitItem)
                    contact?.also {
                        putParcelable("contact_item", it)
                    }
                }
            }
        }

        /**
         * Only the visit code is bundled, so onCreateView makes no setBooking, setVisit or
         * setContact calls. The screen then depends on the fetch started in onViewCreated.
         */
        fun openScheduleDetails(context: Context, visitCode: String) {
            val args = Bundle().apply {
                putString("arg_visit_code", visitCode)
            }

            val fragment = SchedulesDetailsFragment()
            fragment.arguments = args
            FragmentContainerActivity.openFragment(context, fragment)
        }
    }
}
