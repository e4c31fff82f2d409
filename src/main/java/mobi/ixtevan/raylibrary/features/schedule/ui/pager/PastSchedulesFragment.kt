/*
 * Shows past appointments in a paged list and opens a details screen when one is tapped.
 * onCreateView binds the layout to the view model. onViewCreated then registers observers, builds
 * the adapter and requests the first page with a reset. Each page arrives as a list plus a loader
 * flag, and scrolling to the end asks for the next page. Tapping stores the booking and fetches
 * extra data. Once the mediator flag turns true with visit, booking and contact all present, the
 * details screen opens and the flag is cleared.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentPastSchedulesBinding
import mobi.ixtevan.raylibrary.features.schedule.ui.SchedulesViewModel
import mobi.ixtevan.raylibrary.features.schedule.ui.details.SchedulesDetailsFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Fragment displaying the list of past appointments.
 */
@AndroidEntryPoint
class PastSchedulesFragment : BaseFragment<SchedulesViewModel>() {

    private lateinit var _binding: FragmentPastSchedulesBinding
    private lateinit var adapter: SchedulesAdapter

    override val viewModel: SchedulesViewModel by viewModels()
    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig("", RayToolbar.Type.MAIN, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPastSchedulesBinding.inflate(inflater, container, false)
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()
        setupRecycler()

        // isReset = true asks for the first page; the scroll-to-bottom callback calls without it
        // to fetch following pages.
        viewModel.getPastAppointments(isReset = true)
    }

    private fun setupRecycler() {
        adapter = SchedulesAdapter(ScheduleListener(
            clickListener = { booking ->
                viewModel.setBooking(booking)
                viewModel.fetchData()
            },
            scrollToBottomListener = { viewModel.getPastAppointments() }
        ))

        _binding.pastRecycler.adapter = adapter
    }

    private fun setupObservers() {
        _binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is hidden at once, so the refresh gesture does not reflect how long
            // loading takes.
            _binding.swipeRefreshLayout.isRefreshing = false
            refreshScreen()
        }

        viewModel.pastAppointments.observe(viewLifecycleOwner) {
            it?.let {
                // An empty adapter means a first page or a refresh, so the list is replaced;
                // otherwise the page is appended. The pair's second value decides whether a
                // loading row follows.
                if (adapter.itemCount == 0) {
                    adapter.setList(it.first, addLoader = it.second)
                } else {
                    adapter.addToList(it.first, addLoader = it.second)
                }
            }
        }

        viewModel.mediatorLiveData.observe(viewLifecycleOwner) { isComplete ->
            if (isComplete) {
                val visit = viewModel.selectedVisitLiveData.value
                val booking = viewModel.selectedBookingLiveData.value
                val contact = viewModel.contactLiveData.value

                visit?.let { v ->
                    booking?.let { b ->
                        contact?.let { c ->
                            FragmentContainerActivity.openFragment(
                                requireContext(),
                                SchedulesDetailsFragment.newInstance(b, v, c)
                            )

                            // Clearing the flag keeps the details screen from opening again if
                            // LiveData delivers the stored true value once more.
                            viewModel.mediatorLiveData.value = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Reset the recycler view and make a new fetch call.
     */
    private fun refreshScreen() {
        // Skips refreshing when onCreateView has not yet created the binding.
        if (this::_binding.isInitialized) {
            adapter.setList(emptyList())
            viewModel.getPastAppointments(isReset = true)
        }
    }
}
