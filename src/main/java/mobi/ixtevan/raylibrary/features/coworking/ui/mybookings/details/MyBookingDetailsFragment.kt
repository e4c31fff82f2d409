/*
 * Shows the details of one coworking booking, loaded by the id passed in the fragment arguments,
 * and lets the user cancel it. The id is read in onCreate, and onStart asks the view model for
 * that booking on every start. Two LiveData observers drive the screen. The booking observer fills
 * the data-bound layout, the field list and the QR button. The view-mode observer controls the
 * cancel button and the info card. Cancelling goes through one or two confirmation dialogs before
 * viewModel.cancelBooking runs, and the CANCELLED mode then adds a success screen on top.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.common.ui.QRCodeBottomSheet
import mobi.ixtevan.raylibrary.databinding.FragmentMyBookingDetailsBinding
import mobi.ixtevan.raylibrary.features.coworking.model.MyBookingStatus
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookListener
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookingAdapter
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The same key is also written out as a literal in openBooking and onCreate, so all three must
 * stay identical.
 */
private const val ARG_MY_BOOKING_ID: String = "arg_my_booking_id"

@AndroidEntryPoint
class MyBookingDetailsFragment : Hilt_MyBookingDetailsFragment() {

    private lateinit var _binding: FragmentMyBookingDetailsBinding
    private lateinit var adapter: BookingAdapter
    /**
     * Stays -1 when no argument or key was supplied, and that value is still passed to
     * getBookingById in onStart.
     */
    private var _bookingId: Int = -1
    override val viewModel: MyBookingDetailsViewModel by viewModels()

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.booking_details), RayToolbar.Type.MAIN, true)
    }

    companion object {
        @JvmStatic
        fun openBooking(context: Context, myBookingId: Int) {
            val bundle = Bundle().apply {
                putInt("arg_my_booking_id", myBookingId)
            }
            val fragment = MyBookingDetailsFragment().apply {
                arguments = bundle
            }
            FragmentContainerActivity.openFragment(context, fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // The key is read before super.onCreate runs, and getInt returns -1 when the key is
            // missing.
            _bookingId = it.getInt("arg_my_booking_id", -1)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMyBookingDetailsBinding.inflate(inflater, container, false)
        _binding.viewModel = viewModel
        // Binding to the view lifecycle lets LiveData expressions in the layout update and stop
        // with the view rather than the fragment.
        _binding.lifecycleOwner = viewLifecycleOwner
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler must be set up before the observers, because the booking observer calls
        // adapter.submitList and the lateinit adapter would throw if it were still unset.
        setupBookingFieldsRecycler()
        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        // Running in onStart rather than onViewCreated reloads the booking each time the screen
        // becomes visible again, for example after the success screen is closed.
        viewModel.getBookingById(_bookingId)
    }

    private fun setupObservers() {
        viewModel.viewMode.observe(viewLifecycleOwner) { viewMode ->
            // The layout shows the cancel button once a booking is bound; binding now lets the
            // view mode below decide it.
            _binding.executePendingBindings()
            when (viewMode) {
                // A null mode is handled exactly like NORMAL.
                ViewMode.NORMAL, null -> {
                    _binding.cancelButton.setGone()
                    // If the booking has not loaded yet, the status is null and the else branch
                    // hides the card.
                    val status = viewModel.booking.value?.bookingStatus
                    when (status) {
                        MyBookingStatus.PENDING -> {
                            _binding.infoCard.infoText.text = getString(R.string.coworking__pending_bookings_message)
                            _binding.infoCard.root.setVisible()
                        }
                        // When the reason is null or empty, this branch leaves the card's current
                        // visibility unchanged.
                        MyBookingStatus.REJECTED, MyBookingStatus.CANCELLED -> {
                            val cancellationReason = viewModel.booking.value?.cancellationReason
                            if (!cancellationReason.isNullOrEmpty()) {
                                _binding.infoCard.infoText.text = getString(R.string.coworking__booking_rejection_reason_message_v1, cancellationReason)
                                _binding.infoCard.root.setVisible()
                            }
                        }
                        else -> {
                            _binding.infoCard.root.setGone()
                        }
                    }
                }
                ViewMode.CANCEL -> {
                    _binding.cancelButton.setVisible()
                    // The listener is set again each time CANCEL is emitted, replacing the
                    // previous one.
                    _binding.cancelButton.setOnClickListener {
                        cancelBookingConfirmation()
                    }
                }
                ViewMode.CANCELLED -> {
                    // Setting the status on the bound booking updates the layout immediately. If
                    // no booking is bound yet, the safe call does nothing.
                    _binding.myBooking?.status = MyBookingStatus.CANCELLED.value
                    _binding.cancelButton.setGone()
                    showCancelConfirmationScreen()
                }
            }
        }

        viewModel.booking.observe(viewLifecycleOwner) { booking ->
            booking?.let {
                _binding.myBooking = it
                // For daily bookings the start and end rows are hidden. Nothing in this file shows
                // them again.
                if (viewModel.isDailyBooking()) {
                    _binding.startDateTime.setGone()
                    _binding.endDateTime.setGone()
                }
                // The fields are loaded asynchronously through the view model, and only non-null
                // lists reach the adapter.
                viewModel.getBookingFields(requireContext())
                viewModel.bookingFields.observe(viewLifecycleOwner) {
                    it?.let { bookingFields ->
                        adapter.submitList(bookingFields)
                    }
                }

                // A blank code counts as no code, so a value of "  " hides the button just as null
                // does.
                val qrCode = it.qrCode?.takeIf { code -> code.isNotBlank() }
                if (qrCode != null) {
                    _binding.showQrButton.setVisible()
                    _binding.showQrButton.setOnClickListener {
                        val qrCodeBottomSheet = QRCodeBottomSheet(qrCode)
                        // Using the child fragment manager ties the sheet to this fragment's
                        // lifecycle.
                        qrCodeBottomSheet.show(childFragmentManager, qrCodeBottomSheet.tag)
                    }
                } else {
                    _binding.showQrButton.setGone()
                }
            }
        }
    }

    private fun setupBookingFieldsRecycler() {
        // Booking fields are only displayed here, so item clicks are ignored
        val listener = BookListener { _ -> }
        // The adapter receives the activity's fragment manager, not this fragment's child manager.
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        adapter = BookingAdapter (listener, fragmentManager)
        val dividerItemDecoration = MaterialDividerItemDecoration(
            requireContext(),
            MaterialDividerItemDecoration.VERTICAL
        ).apply {
            // Both insets are zero so dividers span the full width, and no divider is drawn after
            // the last item.
            dividerInsetStart = S.utils.dipToPixels(0f)
            dividerInsetEnd = S.utils.dipToPixels(0f)
            isLastItemDecorated = false
        }

        _binding.myBookingFieldsRecycler.apply {
            setAdapter(this@MyBookingDetailsFragment.adapter)
            addCustomItemDecoration(dividerItemDecoration)
            setHasFixedSize(true)
            setNestedScrollingEnabledForRecycler(false)
        }
    }

    /**
     * The success screen is added, not swapped in, to R.id.container on the activity's manager and
     * pushed to the back stack. Its Done button triggers the activity's back handling.
     */
    private fun showCancelConfirmationScreen() {
        val fm = requireActivity().supportFragmentManager
        val transaction = fm.beginTransaction()
        val successFragment = BookingSuccessFragment(
            getString(R.string.booking_cancelled),
            getString(R.string.done),
            BtnListener {
                this@MyBookingDetailsFragment.requireActivity().onBackPressed()
            },
            getString(R.string.booking_successfully_cancelled),
        )
        transaction.apply {
            add(R.id.container, successFragment)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Confirming cancels at once when the booking is free or refundable. Otherwise a second dialog
     * warns that no refund will be given. Declining does nothing because its callback is null.
     */
    private fun cancelBookingConfirmation() {
        DialogUtils.showConfirmationWithNegativeBtnDialog(
            requireContext(),
            null,
            requireContext().getString(R.string.coworking__cancel_booking_confirm),
            requireContext().getString(R.string.yes_cancel),
            {
                if (viewModel.isFree() || viewModel.isRefundable()) {
                    viewModel.cancelBooking()
                } else {
                    cancelBookingPolicyConfirmation()
                }
            },
            requireContext().getString(R.string.no_keep),
            null
        )
    }

    /**
     * This is the second step for bookings that are neither free nor refundable. Confirming here
     * cancels the booking anyway.
     */
    private fun cancelBookingPolicyConfirmation() {
        DialogUtils.showConfirmationWithNegativeBtnDialog(
            requireContext(),
            null,
            requireContext().getString(R.string.coworking__cancel_with_no_refund_dialogue),
            requireContext().getString(R.string.yes_cancel),
            {
                viewModel.cancelBooking()
            },
            requireContext().getString(R.string.no_keep),
            null
        )
    }

}
