/*
 * Shows coworking resources as a list with category tabs, a location picker in the toolbar title
 * and a bookmarks section, and turns user actions into calls on the fragment-scoped
 * CoworkingViewModel. Data comes in through two flow collectors and a LiveData observer, all
 * started in onViewCreated and bound to the view lifecycle. setupTabs and setupLocationSheet are
 * internal and not called within this class; they rebuild the tabs and toolbar from whatever data
 * they are given. A requested category id is either applied to existing tabs right away or kept in
 * argCoworkingCategoryId while tabs are missing, with areTabsCreated telling the two cases apart.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.model.DomainLocation
import mobi.ixtevan.raylibrary.authentication.model.relaunchWithLocationSwitch
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentCoworking2Binding as FragmentCoworkingBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingStatus
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookingDetailsFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.CoworkingBookmarks
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsFragment
import mobi.ixtevan.raylibrary.features.coworking.utils.showCoworkingLocationBalloonTipState
import mobi.ixtevan.raylibrary.features.coworking.utils.updateShowCoworkingLocationBalloonTipState
import mobi.ixtevan.raylibrary.utils.BalloonPosition
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.location_bottom_sheet.LocationBottomSheet
import mobi.ixtevan.raylibrary.utils.location_bottom_sheet.LocationSheetItem
import mobi.ixtevan.raylibrary.view.RayToolbar
import mobi.ixtevan.raylibrary.utils.setupBalloonTip

private const val ARG_COWORKING_CATEGORY_ID = "arg_coworking_category_id"

@AndroidEntryPoint
class CoworkingFragment :
    Hilt_CoworkingFragment<CoworkingViewModel>(),
    CoworkingAdapter.Callback,
    CoworkingView.Callback,
    LocationBottomSheet.Callback,
    CoworkingBookmarks.BookmarksCallback {

    override val viewModel: CoworkingViewModel by viewModels()
    lateinit var binding: FragmentCoworkingBinding
    lateinit var adapter: CoworkingAdapter
    private var locationBottomSheet: LocationBottomSheet? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Holds -1 when no category was requested, matching the default read in onCreate.
     */
    var argCoworkingCategoryId = -1

    /**
     * The third argument is true only when the bottom tabs handler lacks the "coworking" feature.
     */
    override fun toolbarConfig() = ToolbarConfig("", RayToolbar.Type.MAIN, !MainActivity.bottomTabsHandler.hasFeature("coworking"))

    companion object {
        @JvmStatic
        fun newInstance(coworkingCategoryId: Int) =
            CoworkingFragment().apply {
                arguments =
                    Bundle().apply {
                        putInt("arg_coworking_category_id", coworkingCategoryId)
                    }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // Read before super.onCreate, so the id is already set by the time the base class runs
            // its own creation logic.
            argCoworkingCategoryId = it.getInt("arg_coworking_category_id", -1)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onScreenSelectedFromBottomTabsWithArgs(args: Any?) {
        super.onScreenSelectedFromBottomTabsWithArgs(args)

        // Select category in tabs by chips coworking category id
        (args as? Int)?.let { chipsCoworkingCategoryId ->
            if (viewModel.areTabsCreated.value) {
                // Tabs are created, select the tab accordingly
                val position = viewModel.getCategoryPositionFromId(chipsCoworkingCategoryId)
                // getTabAt returns null for a position outside the tabs, and then no tab is
                // selected.
                binding.tabLayout.getTabAt(position)?.select()
            } else {
                // Tabs are not created yet, save for tabs handling
                argCoworkingCategoryId = chipsCoworkingCategoryId
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCoworkingBinding.inflate(inflater, container, false)
        // Routes the bookmarks section's callbacks to this fragment's
        // CoworkingBookmarks.BookmarksCallback methods.
        binding.coworkingBookmarks.setListener(this)
        // Lets the data-bound layout observe viewModel LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupObservers, because the bookmark observer writes to the lateinit
        // adapter created here.
        setupResourcesRecycler()
        setupObservers()
        setupToolbar()
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is hidden at once; loading after a pull is left to refreshResources.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.refreshResources()
        }
        viewModel.fetchFreshResources()
    }

    override fun onDestroyView() {
        // Lets the last opened sheet release its resources along with this view.
        locationBottomSheet?.onDestroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Anchors the tip under the main toolbar title; dismissing it writes false to the same
        // stored state that is read as the show flag.
        setupBalloonTip(
            text = getString(R.string.switch_location_tip),
            view = toolbar?.getTitle(RayToolbar.Type.MAIN),
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            show = showCoworkingLocationBalloonTipState,
            onDismissListener = { updateShowCoworkingLocationBalloonTipState(false) },
            balloonPosition = BalloonPosition.BOTTOM
        )
    }

    private fun setupResourcesRecycler() {
        adapter = CoworkingAdapter(this, this)
        binding.coworkingListRecycler.apply {
            clipToPadding = false
            adapter = this@CoworkingFragment.adapter
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setRightButton(R.drawable.ic_coworking_bookings) {
            FragmentContainerActivity.openFragment(context, MyBookingsFragment())
        }
    }

    internal fun setupTabs(categories: List<CoworkingCategory>, selectedCategoryId: Int?) {
        // Marks the tabs as removed first, so a requested category arriving during the rebuild is
        // saved instead of applied to half-built tabs.
        viewModel.onTabsRemoved()
        if (categories.isEmpty()) {
            binding.tabLayout.setGone()
            return
        }

        // The horizontal scroll is saved here and restored after the rebuild, so replacing the
        // tabs keeps the strip in place.
        val savedScrollPosition = binding.tabLayout.scrollX
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        binding.tabLayout.removeAllTabs()
        categories.forEachIndexed { index, category ->
            val tab = binding.tabLayout.newTab()
            tab.text = category.name
            // Select the requested category, or the first tab when none is given
            val isTabSelected = if (selectedCategoryId != null) selectedCategoryId == category.id else index == 0
            binding.tabLayout.addTab(tab, isTabSelected)
        }
        // The listener is added after the tabs, so the initial addTab selection does not reach
        // onTabSelected. The listener from the previous call is removed before the rebuild.
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.onTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            }.also { tabSelectedListener = it }
        )
        binding.tabLayout.scrollTo(savedScrollPosition, 0)
        binding.tabLayout.setVisible()
        viewModel.onTabsCreated()
    }

    internal fun setupLocationSheet(locationIndex: Int, locations: List<LocationSheetItem>) {
        if (locations.isEmpty()) {
            // With an empty list the title falls back to the booking string and no picker is
            // attached.
            binding.toolbar.setmTitleBig(getString(R.string.booking))
        }
        if (locationIndex < locations.size) {
            // Example: with two locations an index of 1 shows the second name, while a negative
            // index makes getOrNull return null and shows the booking string.
            binding.toolbar.setmTitleBig(locations.getOrNull(locationIndex)?.name ?: getString(R.string.booking))
        }
        if (locations.size > 1) {
            // The picker opens only with more than one location, and both listeners keep the index
            // and list from this call until it runs again.
            binding.toolbar.setCenterDownIcon { openLocationSheet(locationIndex, locations) }
            binding.toolbar.setmTitleBigClickListener { openLocationSheet(locationIndex, locations) }
        }
    }

    private fun openLocationSheet(locationIndex: Int, locations: List<LocationSheetItem>) {
        // The reference is kept so onLocationChanged can dismiss the sheet and onDestroyView can
        // release it.
        locationBottomSheet = LocationBottomSheet(locationIndex, locations, this).apply {
            show(parentFragmentManager, "LocationBottomSheet")
        }
    }

    private fun setupObservers() {
        // collectLatest cancels the previous handler when a newer value arrives, so only the
        // newest state is fully processed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.resourcesState.collectLatest(ResourcesStateCollector(this@CoworkingFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.areTabsCreated.collectLatest(RequestedCategoryTabSelector(this@CoworkingFragment)) }
        // This observer and the two flow collectors above are all tied to viewLifecycleOwner.
        viewModel.onUpdateBookmark.observe(viewLifecycleOwner) { updatedCoworking -> adapter.updateCoworking(updatedCoworking) }
    }

    override fun onCoworkingClicked(coworking: Coworking) {
        // Only AVAILABLE resources open booking details; every other status shows an information
        // dialog.
        if (coworking.coworkingStatus == CoworkingStatus.AVAILABLE) {
            FragmentContainerActivity.openFragment(
                context,
                BookingDetailsFragment.newInstance(coworking.id)
            )
        } else {
            displayNoDetailsDialog()
        }
    }

    private fun displayNoDetailsDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.not_available))
            .setMessage(getString(R.string.coworking__resource_not_available))
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .show()
    }

    override fun onScrolledToBottom() {
        viewModel.onScrolledToBottom()
    }

    override fun onBookmarkClicked(coworking: Coworking) {
        // The changed resource comes back through onUpdateBookmark, which patches that entry in
        // the adapter.
        viewModel.onBookmark(coworking = coworking)
    }

    override fun removeBookmarkFromSection(coworking: Coworking) {
        // Removing from the bookmarks section calls the same view model method as the bookmark
        // button in the list.
        viewModel.onBookmark(coworking)
    }

    override fun onBookmarkItemClicked(coworking: Coworking) {
        onCoworkingClicked(coworking)
    }

    override fun onSeeAllClicked() {
        // Nothing opens when no location is selected or when it is not a CoworkingLocation; the
        // return inside exits the whole method.
        viewModel.selectedResourcesLocation?.let { location ->
            FragmentContainerActivity.openFragment(
                context,
                BookmarksFragment.newInstance(
                    // This program's bookmarks list one location's spaces, so a domain location opens none.
                    location = location as? CoworkingLocation ?: return
                )
            )
        }
    }

    override fun onLocationChanged(location: LocationSheetItem, locationIndex: Int) {
        // The sheet is dismissed before the location is switched or the activity is relaunched.
        locationBottomSheet?.dismiss()
        if (viewModel.hasMultiDomainLocationInCoworking) {
            // In multi-domain mode the item must be a DomainLocation, otherwise this cast throws.
            relaunchWithLocationSwitch(requireActivity(), location as DomainLocation, javaClass.simpleName)
        }
        // An item without an id leaves the selected location and index unchanged.
        location.id?.let { id ->
            viewModel.setResourcesLocationAndIndex(locationId = id, locationIndex = locationIndex)
        }
    }
}
