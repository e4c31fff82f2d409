/*
 * Shows one tab of the user's bookings as a list grouped by date. The tab is chosen by the
 * arg_tab_position argument, and tab index 1 marks the list as past bookings. On each resume and
 * each swipe refresh, the view model and adapter are reset and bookings are requested for the tab.
 * Reaching the bottom of the list requests more. Each myBookings emission either starts a new list
 * when the adapter is empty, or is grouped together with the current dataSet and appended. The
 * pair's second value goes to the adapter each time.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.databinding.FragmentMyBookingCategoryBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.CoworkingView
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsFragment

@AndroidEntryPoint
class MyBookingCategoryFragment :
    Hilt_MyBookingCategoryFragment(),
    CoworkingView.Callback, MyBookingsAdapter.Callback {

    private lateinit var _binding: FragmentMyBookingCategoryBinding
    override val viewModel: MyBookingsViewModel by viewModels()
    private val adapter = MyBookingsAdapter(this, this)

    /**
     * This stays -1 when the argument is missing. The value is passed to getMyBookings as it is,
     * and isPast becomes false.
     */
    private var tabIndex: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentMyBookingCategoryBinding.inflate(inflater, container, false).apply {
                viewModel = this@MyBookingCategoryFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
            }
        arguments?.let {
            if (it.containsKey("arg_tab_position"))
                tabIndex = it.getInt("arg_tab_position")
        }
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabsAndRecycler()
        setupSwipeRefresh()
    }

    override fun getGAName(): String {
        return ""
    }

    override fun toolbarConfig(): Nothing? {
        return null
    }

    private fun setupSwipeRefresh() {
        _binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is hidden at once and is not tied to the load that follows.
            _binding.swipeRefreshLayout.isRefreshing = false
            resetAdapter()
            viewModel.getMyBookings(tabIndex)
        }
    }

    private fun setupTabsAndRecycler() {
        adapter.isPast = when (tabIndex) {
            1 -> true
            else -> false
        }
        _binding.upcomingRecycler.adapter = adapter

        viewModel.myBookings.observe(viewLifecycleOwner) {
            it?.also {
                // After resetAdapter the item count is 0, so the next result starts a fresh list
                // instead of being merged.
                if (adapter.itemCount == 0) {
                    val dataSet =
                        viewModel.groupByDate(
                            it.first?.items.orEmpty(), isPast = adapter.isPast
                        )
                    adapter.setList(dataSet, it.second)
                } else {
                    val dataSet =
                        viewModel.groupByDate(
                            it.first?.items.orEmpty(), adapter.dataSet, adapter.isPast
                        )
                    adapter.addToList(dataSet, it.second)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting before the request keeps a return to this screen from adding the same bookings
        // a second time.
        resetAdapter()
        viewModel.getMyBookings(tabIndex)
    }

    private fun resetAdapter() {
        // The view model is reset first, and the list is then cleared and redrawn. This order
        // makes the next myBookings result arrive at an empty adapter.
        viewModel.reset()
        adapter.clearList()
        adapter.notifyDataSetChanged()
    }

    override fun onMyBookingClicked(myBooking: MyBooking, isPast: Boolean) {
        MyBookingDetailsFragment.openBooking(requireContext(), myBooking.id)
    }

    override fun onScrolledToBottom() {
        viewModel.getMyBookings(tabIndex)
    }

    override fun onBookmarkClicked(coworking: Coworking) {
        //Not needed here
    }
}
