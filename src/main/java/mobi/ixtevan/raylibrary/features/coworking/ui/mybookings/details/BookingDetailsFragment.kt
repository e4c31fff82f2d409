/*
 * Shows one coworking booking and lets the user cancel it. The booking either arrives whole as a
 * parcelable argument or is loaded by its id. The view binds straight to BookingDetailsViewModel.
 * The viewMode LiveData decides what the confirm area does. In CANCEL mode the button opens a
 * confirmation dialog, and when isFree is false a second, policy dialog follows before
 * cancelBooking runs. CANCELLED marks the bound booking and stacks a success screen on top.
 * newInstance and openBooking are the two ways in, one for each kind of argument.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentBookingDetailsBinding
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.model.MyBookingStatus
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class BookingDetailsFragment : Hilt_BookingDetailsFragment() {
    private lateinit var _binding: FragmentBookingDetailsBinding
    /**
     * Set only from arguments; when present it takes priority over _bookingId.
     */
    private var _myBooking: MyBooking? = null
    override val viewModel: BookingDetailsViewModel by viewModels()
    /**
     * -1 means no id was passed, so an actual id of -1 can never be loaded.
     */
    private var _bookingId: Int = -1

    override fun toolbarConfig() = ToolbarConfig(
        getString(R.string.booking_details),
        RayToolbar.Type.MAIN,
        true)


    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            _myBooking = it.getParcelable(ARG_MY_BOOKING)
            // The -1 default keeps the sentinel when the bundle only carries a booking.
            _bookingId = it.getInt(ARG_MY_BOOKING_ID, -1)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBookingDetailsBinding.inflate(inflater, container, false)
        _binding.viewModel = viewModel
        // Lets the layout's LiveData bindings follow the view's lifecycle rather than the
        // fragment's.
        _binding.lifecycleOwner = viewLifecycleOwner
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before the fetch is started.
        setupObservers()
        fetchData()
    }

    // A passed booking is shown directly; otherwise it is loaded by its id
    private fun fetchData() {
        val myBooking = _myBooking
        val bookingId = _bookingId

        // If both arguments are missing, nothing is requested and the screen stays unbound.
        if (myBooking != null) {
            viewModel.setMyBooking(myBooking)
        } else if (bookingId != -1) {
            viewModel.getBookingById(bookingId)
        }
    }

    private fun setupObservers() {

        viewModel.viewMode.observe(viewLifecycleOwner) {
            when (it) {
                // A null mode is handled like NORMAL and hides the confirm area.
                ViewMode.NORMAL, null -> {
                    _binding.confirmLayout.setGone()
                }
                ViewMode.CANCEL -> {
                    // When isInvited is true the booking can't be cancelled from here, so the
                    // confirm area is hidden.
                    if (this.viewModel.isInvited()) {
                        _binding.confirmLayout.setGone()
                    } else {
                        // Replaces any earlier listener each time CANCEL is emitted; this branch
                        // doesn't change visibility.
                        _binding.confirmButton.setOnClickListener {
                            cancelBookingConfirmation()
                        }
                    }
                }
                ViewMode.CANCELLED -> {
                    // Mutates the bound booking in place; the safe call skips it if no booking was
                    // bound yet.
                    _binding.myBooking?.status = MyBookingStatus.CANCELLED.value

                    _binding.confirmLayout.setGone()
                    showCancelConfirmationScreen()
                }
                else -> {}
            }
        }

        viewModel.booking.observe(viewLifecycleOwner) {
            _binding.myBooking = it
        }
    }

    private fun showCancelConfirmationScreen() {
        val supportFragmentManager = requireActivity().supportFragmentManager
        val fragTransaction = supportFragmentManager.beginTransaction()

        // The success screen is added over R.id.container in the activity's manager, so this
        // fragment stays underneath; its button simply triggers back navigation.
        fragTransaction.add(
            R.id.container, BookingSuccessFragment(
            getString(R.string.booking_cancelled),
            getString(R.string.done),
            BtnListener { requireActivity().onBackPressed() },
            getString(R.string.booking_successfully_cancelled)))
        // Lets back navigation pop the success screen.
        fragTransaction.addToBackStack(null)
        fragTransaction.commit()
    }

    private fun cancelBookingConfirmation() {
        DialogUtils.showConfirmationWithNegativeBtnDialog(
            requireContext(),
            requireContext().getString(R.string.cancel_booking),
            requireContext().getString(R.string.coworking__cancel_booking_confirm),
            requireContext().getString(R.string.confirm),
            {
                // Free bookings cancel after one confirmation; all others must also accept the
                // cancellation policy.
                if (viewModel.isFree())
                    viewModel.cancelBooking()
                else
                    cancelBookingPolicyConfirmation()
            },
            requireContext().getString(R.string.keep_booking),
            null
        )
    }

    /**
     * The message is filled from the bound booking's policy: the count via toString and the unit
     * via getDesc.
     */
    private fun cancelBookingPolicyConfirmation() {
        DialogUtils.showConfirmationWithNegativeBtnDialog(
            requireContext(),
            requireContext().getString(R.string.booking_policy),
            requireContext().getString(R.string.coworking__cancel_booking_info,
                _binding.myBooking?.resource?.bookingPolicy?.cancellationBeforeCount.toString(),
                _binding.myBooking?.resource?.bookingPolicy?.maxCancellationBeforeUnit?.getDesc()),
            requireContext().getString(R.string.proceed),
            { viewModel.cancelBooking() },
            requireContext().getString(R.string.keep_booking),
            null
        )
    }

    override fun getGAName(): String = "Coworking Booking Details Screen"

    companion object {
        private const val ARG_MY_BOOKING = "arg_my_booking"
        private const val ARG_MY_BOOKING_ID = "arg_my_booking_id"

        @JvmStatic
        fun newInstance(myBooking: MyBooking) : BookingDetailsFragment {
            val args = Bundle()
            args.putParcelable(ARG_MY_BOOKING, myBooking)
            val fragment = BookingDetailsFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun openBooking(context: Context, myBookingId: Int){
            val args = Bundle()
            args.putInt(ARG_MY_BOOKING_ID, myBookingId)
            val fragment = BookingDetailsFragment()
            fragment.arguments = args

            // Unlike newInstance, this opens the fragment in a container activity itself and
            // returns nothing; the screen then loads the booking by id.
            FragmentContainerActivity.openFragment(context, fragment)
        }
    }
}
