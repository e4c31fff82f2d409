/*
 * Shows upcoming bookings in a paged list backed by SchedulesViewModel. onViewCreated sets up the
 * adapter, then the observers, then requests the first load. Pages from upcomingAppointments
 * replace the list while the adapter is empty and are appended after that. A tap stores the
 * booking and calls fetchData. Once mediatorLiveData turns true and the visit, booking and contact
 * are all present, the details screen opens. Pull-to-refresh clears the list and loads it again.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentUpcomingSchedulesBinding
import mobi.ixtevan.raylibrary.features.schedule.ui.SchedulesViewModel
import mobi.ixtevan.raylibrary.features.schedule.ui.details.SchedulesDetailsFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class UpcomingSchedulesFragment :
    CoreFragment<SchedulesViewModel>() {

    override val viewModel: SchedulesViewModel by viewModels()
    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig("", RayToolbar.Type.MAIN, false)

    private lateinit var _binding: FragmentUpcomingSchedulesBinding
    private lateinit var adapter: SchedulesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUpcomingSchedulesBinding.inflate(inflater, container, false)
        // Bindings to LiveData in the layout only update when the binding has a lifecycle owner.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        setupObservers()
            viewModel.getAppointments(true)
    }

    private fun setupRecycler() {
        // The listener gets two lambdas. One stores the tapped booking and calls fetchData. The
        // other calls getAppointments with no argument, for the next page.
        adapter = SchedulesAdapter(ScheduleListener(
            {
                viewModel.setBooking(it)
                viewModel.fetchData()
            }, {
                viewModel.getAppointments()
            }
        ))
        _binding.upcomingRecycler.adapter = adapter
    }

    private fun setupObservers() {
        _binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is hidden at once, so no indicator shows while the reload runs.
            _binding.swipeRefreshLayout.isRefreshing = false
            refreshScreen()
        }
        viewModel.upcomingAppointments.observe(viewLifecycleOwner) {
            it?.let {
                // Once refreshScreen empties the adapter, the next emission replaces the list
                // instead of adding to it.
                if (adapter.itemCount == 0) {
                    adapter.setList(it.first, it.second)
                } else {
                    adapter.addToList(it.first, it.second)
                }
            }
        }

        viewModel.mediatorLiveData.observe(viewLifecycleOwner) {
            // If any of the three values is null, nothing opens and the flag stays true.
            if (it) {
                viewModel.selectedVisitLiveData.value?.let { visit ->
                    viewModel.selectedBookingLiveData.value?.let { selectedBooking ->
                        viewModel.contactLiveData.value?.let { contact ->
                            val fragment = SchedulesDetailsFragment.newInstance(
                                selectedBooking,
                                visit,
                                contact
                            )
                            FragmentContainerActivity.openFragment(requireContext(), fragment)
                            // LiveData gives its last value to new observers. Resetting the flag
                            // keeps the details screen from opening again when the view is
                            // recreated.
                            viewModel.mediatorLiveData.value = false
                        }
                    }
                }
            }
        }
    }

    private fun refreshScreen() {
        // Nothing is cleared or reloaded unless the binding has been set up in onCreateView.
        if (this::_binding.isInitialized) {
            adapter.setList(listOf())
            viewModel.getAppointments(true)
        }
    }
}
