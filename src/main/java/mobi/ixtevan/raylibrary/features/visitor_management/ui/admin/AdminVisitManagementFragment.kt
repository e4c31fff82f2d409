/*
 * Shows an admin list of visits split into pending, upcoming and past tabs, chosen with a toggle
 * group. Each newly checked tab, search or refresh clears the adapter and asks the view model to
 * reload that tab from the start. One observed pair from getAdminVisits() fills the adapter: it
 * replaces the list when the adapter is empty and appends otherwise. Search hides the toggle but
 * keeps its checked tab as the filter. Tapping a visit opens its details in a container activity
 * through the launcher.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.admin

import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.customviews.search.SearchBar
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitRequestsListener
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitsListAdapter
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class AdminVisitManagementFragment : Hilt_AdminVisitManagementFragment(),
    SearchBar.Callback {

    override fun toolbarConfig(): ToolbarConfig {
        val fragTitle: String = getString(R.string.visitor_management)
        // The back button appears only when the bottom tabs lack the "visit" feature, so a screen
        // hosted as a bottom tab gets none.
        val isBackButtonVisible: Boolean = !MainActivity.bottomTabsHandler.hasFeature("visit")
        return ToolbarConfig(
            fragTitle,
            RayToolbar.Type.MAIN,
            isBackButtonVisible
        )
    }

    override fun setupToolbar() {
        _binding.toolbar.setupSearchAsPrimaryButton(this, true)
    }

    override fun fetchVisits(isReset: Boolean) {
        viewModel.getAdminPendingVisits(isReset)
    }

    override fun refreshData() {
        // Calling check() on an already checked button fires no listener, so this branch clears
        // and reloads pending by hand.
        if (_binding.toggleButton.checkedButtonId == _binding.pendingButton.id) {
            adapter.setList(emptyList())
            fetchVisits(isReset = true)
        } else {
            _binding.toggleButton.check(_binding.pendingButton.id)
        }
    }

    override fun setupVisitsRecycler() {
        _binding.visitsRecycler.clipToPadding = false

        // The second callback fetches for whichever tab is checked with isReset false, so it
        // continues the current list rather than restarting it.
        adapter = VisitsListAdapter(VisitRequestsListener({
            openDetailsScreen(it)

        }, {
            fetchDataWithCheckedBtnID(_binding.toggleButton.checkedButtonId)
        }), true)
        _binding.visitsRecycler.adapter = adapter
    }

    override fun setupToggleButton() {
        // The listener runs for the unchecked button as well as the checked one, so the list
        // clears on both calls but is fetched only once.
        _binding.toggleButton.addOnButtonCheckedListener { _, checkedID, isChecked ->
            adapter.setList(emptyList())
            if (isChecked) {
                fetchDataWithCheckedBtnID(checkedID, isReset = true)
            }
        }
        // This runs after the listener is attached, so it also triggers the first load of pending
        // visits.
        _binding.toggleButton.check(_binding.pendingButton.id)
    }

    private fun fetchDataWithCheckedBtnID(checkedID: Int, isReset: Boolean = false) {
        if (checkedID == _binding.pendingButton.id) {
            viewModel.getAdminPendingVisits(isReset)
        } else if (checkedID == _binding.upcomingButton.id) {
            viewModel.getAdminVisits(isReset = isReset)
        } else {
            viewModel.getAdminVisits(isPast = true, isReset = isReset)
        }
    }

    override fun setupObservers() {
        viewModel.getAdminVisits().observe(viewLifecycleOwner) { visitPair ->
            visitPair?.let {
                // An empty adapter marks a fresh load, since every reset clears it first. With 0
                // items a page of 20 replaces the list; with 20 items the next page is appended.
                if (adapter.itemCount == 0) {
                    adapter.setList(visitPair.first, visitPair.second)
                } else {
                    adapter.addToList(visitPair.first, visitPair.second)
                }
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        _binding.floatingActionButton.setGone()
        // Converts 360 dp to pixels for the current display density.
        _binding.toggleButton.minimumWidth = S.utils.dipToPixels(context, 360f)
        _binding.pendingButton.setVisible()
    }

    override fun openDetailsScreen(visitItem: VisitItem) {

        val intent = Intent(context, FragmentContainerActivity::class.java)
        // The details fragment is handed over through a static field before launch.
        // upcomingButton.isChecked tells it whether the visit came from the upcoming tab.
        FragmentContainerActivity.fragment =
            AdminVisitDetailsFragment.newAdminInstance(
                visitItem,
                _binding.upcomingButton.isChecked,
                viewModel.termsAndConditions,
            )
        launcher.launch(intent)
    }

    override fun onSearchForText(searchString: String) {
        adapter.setList(emptyList())
        // Hidden, the toggle's checked id still chooses which tab the search runs against.
        _binding.toggleButton.setGone()
        viewModel.searchQuery = searchString
        fetchDataWithCheckedBtnID(_binding.toggleButton.checkedButtonId, isReset = true)
    }

    override fun onSearchCleared() {
        _binding.toggleButton.setVisible()
        viewModel.searchQuery = null
        // Re-checking pending refetches only if the check changes; if pending was already checked,
        // the list is reloaded directly.
        if (_binding.toggleButton.checkedButtonId == _binding.pendingButton.id) {
            adapter.setList(emptyList())
            fetchVisits(isReset = true)
        } else {
            _binding.toggleButton.check(_binding.pendingButton.id)
        }
    }
}
