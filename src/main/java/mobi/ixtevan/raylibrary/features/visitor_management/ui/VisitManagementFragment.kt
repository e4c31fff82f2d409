/*
 * Shows a paged list of visits with an upcoming/past toggle, and loads them through an
 * activity-scoped VisitManagementViewModel. The visits LiveData delivers pairs that replace the
 * adapter list when the adapter is empty and are appended otherwise. Clearing the adapter before a
 * reset fetch is therefore what makes new results replace the old ones. Scrolling to the bottom
 * asks for more of whichever tab is checked. Add and detail screens open in
 * FragmentContainerActivity through the shared launcher, and an OK result refreshes the list.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentVisitManagement2Binding
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.AddItemListener
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsWithSelectionFragment
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ViewItemListener
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitorsResponse
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitFragment
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor.AddVisitorFragment
import mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details.VisitDetailsFragment
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.addFragment
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
open class VisitManagementFragment : Hilt_VisitManagementFragment<VisitManagementViewModel>() {
    companion object {
        fun newInstance() : VisitManagementFragment {
            return VisitManagementFragment()
        }
    }

    /**
     * Scoped to the host activity, so this instance and its state are shared with other fragments
     * of that activity and outlive this fragment's view.
     */
    override val viewModel : VisitManagementViewModel by activityViewModels()

    lateinit var _binding: FragmentVisitManagement2Binding

    lateinit var adapter : VisitsListAdapter

    /**
     * The third argument is true only when the bottom tabs handler does not report the
     * visit_management feature.
     */
    override fun toolbarConfig() : ToolbarConfig {
        return ToolbarConfig(getString(R.string.visitor_management), RayToolbar.Type.MAIN,
            !MainActivity.bottomTabsHandler.hasFeature("visit_management"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVisitManagement2Binding.inflate(inflater, container, false)
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before setupVisitsRecycler assigns the adapter. This works
        // because LiveData dispatches only once the view lifecycle is started, which happens after
        // this method returns.
        setupToolbar()
        setupObservers()
        setupVisitsRecycler()
        setupListeners()
        setupToggleButton()

        viewModel.getSettings()

        // Passes isReset as true while the adapter is still empty, so the observer fills the list
        // with setList.
        fetchVisits(true)
    }

    open fun fetchVisits(isReset : Boolean = false) {
        viewModel.getVisits(isReset)
    }

    private fun fetchPastVisits(isReset : Boolean = false) {
        viewModel.getVisitsHistory(isReset)
    }

    override fun onScreenSelectedFromBottomTabs() {
        super.onScreenSelectedFromBottomTabs()

        refreshScreen()
    }

    open fun setupToolbar() {
        _binding.toolbar.setRightButton(R.drawable.ic_material_outline_groups) {
            openVisitorsListFragment()
        }
    }

    open fun setupObservers() {
        viewModel.visits.observe(viewLifecycleOwner) {
            it?.let {
                // The adapter is empty on first load and after each clear in this fragment, so the
                // result replaces the list; otherwise it is treated as more items and appended.
                if (adapter.itemCount == 0) {
                    adapter.setList(it.first, it.second)
                }
                else {
                    adapter.addToList(it.first, it.second)
                }
            }
        }
    }

    open fun setupToggleButton() {
        // Called for both the newly checked and the unchecked button. The list is cleared on each
        // call, but a fetch is issued only for the checked one, so switching tabs gives one reset
        // fetch.
        _binding.toggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
            adapter.setList(emptyList())

            if (isChecked) {
                when (checkedId) {
                    _binding.upcomingButton.id -> {
                        fetchVisits(true)
                    }
                    _binding.pastButton.id -> {
                        fetchPastVisits(true)
                    }
                }
            }
        }
    }

    private fun refreshScreen() {
        // Can be reached from bottom-tab selection or an activity result before onCreateView has
        // run, when reading the lateinit binding would throw.
        if (this::_binding.isInitialized) {
            refreshData()
        }
    }

    open fun refreshData() {
        // Checking the upcoming button makes the toggle listener clear the list and fetch, so no
        // direct fetch is made here; doing both would load upcoming twice.
        if (_binding.toggleButton.checkedButtonId == _binding.pastButton.id) {
            _binding.toggleButton.check(_binding.upcomingButton.id)
        }
        else {
            adapter.setList(emptyList())
            fetchVisits(true)
        }
    }

    open fun setupListeners() {
        _binding.floatingActionButton.setOnClickListener {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            FragmentContainerActivity.fragment = AddVisitFragment.newInstance()
            launcher.launch(intent)
        }

        _binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is hidden at once rather than when the load finishes.
            _binding.swipeRefreshLayout.isRefreshing = false
            refreshData()
        }
    }

    open fun setupVisitsRecycler() {
        _binding.visitsRecycler.clipToPadding = false

        adapter = VisitsListAdapter(VisitRequestsListener(
            clickListener = {
                openDetailsScreen(it)
            },
            scrollToBottomListener = {
                if (_binding.toggleButton.checkedButtonId == _binding.upcomingButton.id) {
                    // Non-reset fetches for the checked tab; the observer appends the results
                    // because the adapter is not empty.
                    fetchVisits(false)
                }
                else {
                    fetchPastVisits(false)
                }
            }
        ))

        _binding.visitsRecycler.adapter = adapter
    }

    open fun openDetailsScreen(visitItem: VisitItem) {
        val intent = Intent(context, FragmentContainerActivity::class.java)
        // The static fragment slot on FragmentContainerActivity is assigned before each launch,
        // together with the view model's current termsAndConditions.
        FragmentContainerActivity.fragment = VisitDetailsFragment.newInstance(visitItem, viewModel.termsAndConditions)
        launcher.launch(intent)
    }

    private fun openVisitorsListFragment() {
        // Visitors are loaded from the server URL and parsed as VisitorsResponse through the Gson
        // type token. The add and view actions place AddVisitorFragment into R.id.container of the
        // fragment that FragmentContainerActivity currently holds.
        val fragment = ListItemsWithSelectionFragment.newInstance(
            url = "${RayUrlServer.getMainUrlRaw()}/api/v1/VisitorManagement/GetVisitors",
            title = resources.getString(R.string.visitors),
            typeToken = object : TypeToken<VisitorsResponse>() {},
            addItemListenerStringPair = getString(R.string.new_visitor) to AddItemListener {
                FragmentContainerActivity.fragment.addFragment(R.id.container, AddVisitorFragment.newInstance())
            },
            viewItemListener = ViewItemListener {
                // The item is cast to Visitor, so any other item type throws ClassCastException.
                FragmentContainerActivity.fragment.addFragment(R.id.container, AddVisitorFragment.newInstance(it as Visitor, true))
            },
        )

        FragmentContainerActivity.openFragment(requireContext(), fragment)
    }

    /**
     * Initialised as a property so the registration happens before the fragment is started, as the
     * Activity Result API requires; any RESULT_OK result triggers a refresh.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshScreen()
        }
    }
}
