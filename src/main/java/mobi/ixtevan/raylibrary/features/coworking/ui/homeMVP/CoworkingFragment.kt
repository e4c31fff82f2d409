/*
 * Shows the coworking resources of one location, split by category tabs, with a bookmarks section
 * and a toolbar that can open a location picker. The fragment is a passive view for an injected
 * presenter. It registers itself in onAttach and asks for data in onViewCreated and on
 * pull-to-refresh. The presenter pushes results back through setContent, showEmptyList,
 * addResources and the loader and error methods. Location, tab, scroll and bookmark actions go
 * back to the presenter, and the current location index, category id and location are read from it
 * when needed.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingStatus
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.CoworkingBookmarks
import mobi.ixtevan.raylibrary.features.coworking.ui.location.CoworkingLocationBottomSheet
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsFragment
import mobi.ixtevan.raylibrary.features.coworking.utils.CoworkingEvents
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class CoworkingFragment : Hilt_CoworkingFragment(), CoworkingAdapter.Callback,
    CoworkingView.Callback, CoworkingLocationBottomSheet.Callback,
    CoworkingBookmarks.BookmarksCallback {

    /**
     * Assigned in onCreateView, so any use of binding before that throws.
     */
    private lateinit var _binding: FragmentCoworkingBinding
    private val binding get() = _binding

    @Inject
    lateinit var presenter: CoworkingContract.Presenter

    private var locationBottomSheet: CoworkingLocationBottomSheet? = null

    /**
     * Created once with the fragment and kept when the view is recreated; this fragment is both of
     * its callbacks.
     */
    private val adapter =
        CoworkingAdapter(this, this)

    override fun getGAName() = "Coworking Screen"

    /**
     * Holds the bookmark-event subscription. It is cleared rather than disposed in onDestroyView,
     * so it can accept a new subscription when the view is created again.
     */
    val disposable = CompositeDisposable()

    /**
     * The third argument is true only when the bottom tabs do not report the "coworking" feature.
     */
    override fun toolbarConfig() = ToolbarConfig(
        getString(R.string.services),
        RayToolbar.Type.MAIN,
        !BottomTabsHandler.get().hasFeature("coworking")
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCoworkingBinding.inflate(inflater, container, false)
        // Bookmark-section actions such as see-all, item tap and remove are routed back to this
        // fragment.
        binding.coworkingBookmarks.setListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each bookmark update event hides the bookmark progress and refreshes the matching list
        // item, the same as a direct onUpdateBookmarkStatus call.
        disposable.add(
            CoworkingEvents.onBookmarkUpdated.subscribe {
                onUpdateBookmarkStatus(it)
            })

        setupResourcesRecycler()

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is stopped at once, and progress is then shown only by the list's
            // own loader through showLoader.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.onViewStarted()
        }

        presenter.onViewStarted()
    }

    private fun setupResourcesRecycler() {
        with(binding) {
            // Starts in the loaded state, so no loader appears until the presenter calls
            // showLoader.
            coworkingListRecycler.setLoadingComplete()
            coworkingListRecycler.setClipToPadding(false)
            coworkingListRecycler.setAdapter(adapter)
            coworkingListRecycler.setNestedScrollingEnabledForRecycler(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view is handed over here, before onViewCreated calls onViewStarted, so the presenter
        // has a view when loading starts.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        // The presenter is stopped before the picker is destroyed and the event subscription is
        // cleared.
        presenter.onViewStopped()
        locationBottomSheet?.onDestroy()
        disposable.clear()
        super.onDestroyView()
    }

    override fun onLocationChanged(
        coworkingLocation: CoworkingLocation,
        locationIndex: Int
    ) {
        // The picker is closed first, then the location id and its position in the list go to the
        // presenter.
        locationBottomSheet?.dismiss()
        presenter.setResourcesLocationAndIndex(coworkingLocation.id, locationIndex)
    }

    override fun showEmptyList(
        locations: List<CoworkingLocation>,
        categories: List<CoworkingCategory>,
        locationIndex: Int,
        tabChanged: Boolean
    ) {
        // tabChanged is forwarded so that an empty result caused by a tab switch does not rebuild
        // the tabs.
        setupToolbar(locationIndex, locations)
        adapter.setList(emptyList())
        binding.coworkingListRecycler.setError(R.string.no_data)
        setupTabs(categories, tabChanged)
    }

    override fun showError() {
        with(binding) {
            // A connection error is shown in both the list and the bookmarks section.
            coworkingListRecycler.setError(R.string.error_connection)
            coworkingBookmarks.showError()
        }
    }

    override fun hideLoader() {
        binding.coworkingListRecycler.setLoadingComplete()
    }

    override fun showLoader() {
        binding.coworkingListRecycler.setContentLoading()
    }

    override fun showBookmarksSectionLoader() {
        binding.coworkingBookmarks.showLoading()
    }

    override fun setContent(
        coworking: List<Coworking>,
        locations: List<CoworkingLocation>,
        categories: List<CoworkingCategory>,
        locationIndex: Int,
        hasMore: Boolean
    ) {
        setupToolbar(locationIndex, locations)
        adapter.setList(coworking, hasMore)
        setupTabs(categories)
    }

    private fun setupToolbar(
        locationIndex: Int,
        locations: List<CoworkingLocation>
    ) {
        // Guards the title. For example, index 0 with an empty list leaves the old title in place.
        if (locationIndex < locations.size) {
            binding.toolbar.setmTitleBig(locations[locationIndex].name)
        }
        // The picker is offered only with two or more locations. With one location, no title or
        // icon click handler is set.
        if (locations.size > 1) {
            binding.toolbar.setCenterDownIcon {
                // A new sheet is built on each tap, using the index read from the presenter at
                // that moment rather than the locationIndex argument. It is stored so
                // onLocationChanged and onDestroyView can reach it.
                locationBottomSheet =
                    CoworkingLocationBottomSheet(presenter.getResourcesLocationIndex(), locations, this)
                locationBottomSheet?.show(parentFragmentManager, "CoworkingLocationBottomSheet")
            }
            binding.toolbar.setmTitleBigClickListener {
                locationBottomSheet = CoworkingLocationBottomSheet(presenter.getResourcesLocationIndex(), locations, this)
                locationBottomSheet?.show(parentFragmentManager, "CoworkingLocationBottomSheet")
            }
        }
        binding.toolbar.setRightButton(R.drawable.ic_coworking_bookings) {
            FragmentContainerActivity.openFragment(context, MyBookingsFragment())
        }
    }

    override fun setBookmarksContent(coworking: List<Coworking>) {
        with(binding) {
            coworkingBookmarks.setBookmarks(coworking)
            coworkingBookmarks.visibility = View.VISIBLE
        }
    }

    private fun setupTabs(
        categories: List<CoworkingCategory>,
        tabChanged: Boolean = false
    ) {
        // An empty category list hides the tabs. With tabChanged true, the existing tabs and
        // selection stay as they are. setContent always passes false, so every full content load
        // rebuilds the tabs and reselects the first one.
        if (categories.isEmpty()) {
            binding.tabLayout.setGone()
        } else {
            if (!tabChanged) {
                binding.tabLayout.removeAllTabs()
                for (c in categories) {
                    val t = binding.tabLayout.newTab()
                    t.text = c.name
                    // Tabs are added unselected, so adding them does not call the listener.
                    binding.tabLayout.addTab(t, false)
                }
                // Earlier listeners are removed before a new one is added, so one tab selection
                // calls presenter.onTabSelected once however often the tabs are rebuilt.
                binding.tabLayout.clearOnTabSelectedListeners()
                binding.tabLayout.addOnTabSelectedListener(
                    object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            // Selections are forwarded only while the presenter's category id is
                            // not -1. This also covers the programmatic selection of tab 0 below.
                            if (presenter.getSelectedCategoryId() != -1) {
                                presenter.onTabSelected(tab.position)
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) {}

                        override fun onTabReselected(tab: TabLayout.Tab) {}
                    })
                // Selecting the first tab calls the listener just added.
                binding.tabLayout.getTabAt(0)?.select()
                binding.tabLayout.setVisible()
            }
        }
    }

    override fun addResources(coworking: List<Coworking>, hasMore: Boolean, tabChanged: Boolean) {
        // After a tab switch, the adapter list is replaced. Otherwise the new page is appended,
        // and hasMore goes to the adapter in both cases.
        if (tabChanged) {
            adapter.setList(coworking, hasMore)
        } else {
            adapter.addToList(coworking, hasMore)
        }
    }

    override fun getRecycler(): RecyclerWithLoaderView {
        return binding.coworkingListRecycler
    }

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }

    override fun onCoworkingClicked(coworking: Coworking) {
        // Only AVAILABLE resources open booking; any other status shows a dialog. If the presenter
        // has no selected location, openFragment receives null.
        if (coworking.coworkingStatus == CoworkingStatus.AVAILABLE) {
            FragmentContainerActivity.openFragment(
                context,
                presenter.getSelectedResourcesLocation()?.let {
                    BookFragment.newInstance(
                        coworking,
                        it
                    )
                }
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

    override fun onBookmarkClicked(coworking: Coworking) {
        // The progress stays visible until onUpdateBookmarkStatus hides it.
        binding.bookmarkLoadingProgress.setVisible()
        presenter.onBookmark(coworking)
    }

    override fun onUpdateBookmarkStatus(coworking: Coworking) {
        binding.bookmarkLoadingProgress.setGone()
        adapter.updateCoworking(coworking)
    }

    override fun removeBookmarkFromSection(coworking: Coworking) {
        // Removing from the bookmarks section takes the same presenter path as the list's bookmark
        // toggle.
        binding.bookmarkLoadingProgress.setVisible()
        presenter.onBookmark(coworking)
    }

    override fun onBookmarkItemClicked(coworking: Coworking) {
        // Bookmark items follow the same availability rule as list items.
        onCoworkingClicked(coworking)
    }

    override fun onSeeAllClicked() {
        // Nothing opens when the presenter has no selected location.
        presenter.getSelectedResourcesLocation()?.let {
            FragmentContainerActivity.openFragment(
                context,
                BookmarksFragment.newInstance(it)
            )
        }
    }
}
