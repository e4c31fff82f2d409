/*
 * Shows the user's visits as a paged, searchable list and acts as the hub that opens every related
 * screen: adding or editing a visit, the history, submitted requests, the QR code, and adding new
 * or existing visitors and vehicles. GUI builds the screen in a fixed order, with views found
 * first, then the presenter, toolbar, adapter, floating button and search. The presenter drives
 * the list by calling back into the view methods that show loading, error, empty or updated
 * states. Child screens get this fragment as their callback, so they can trigger a list refresh,
 * read the shared settings or ask for the current visit selection.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.visit_management

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.google.android.material.floatingactionbutton.FloatingActionButton

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView
import mobi.ixtevan.raylibrary.customviews.search.SearchBar
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitManagementSettings
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor
import mobi.ixtevan.raylibrary.features.visitor_management.VisitManagementCallback
import mobi.ixtevan.raylibrary.features.visitor_management.add_existing_vehicles.AddExistingVehiclesFragment
import mobi.ixtevan.raylibrary.features.visitor_management.add_existing_visitors.AddExistingVisitorsFragment
import mobi.ixtevan.raylibrary.features.visitor_management.add_new_vehicle.AddVehicleFragment
import mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor.AddVisitorsFragment
import mobi.ixtevan.raylibrary.features.visitor_management.add_visit.AddVisitFragment
import mobi.ixtevan.raylibrary.features.visitor_management.common.callback.AddVehiclesListener
import mobi.ixtevan.raylibrary.features.visitor_management.common.callback.AddVisitorsListener
import mobi.ixtevan.raylibrary.features.visitor_management.history_visits.VisitsHistoryFragment
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitManagementRepository
import mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request.SubmittedVisitRequestFragment
import mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request.VisitQrCodeFragment
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.listing.VisitsAdapter
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Hilt injects the repository before GUI runs, and initPresenter needs it.
 */
@AndroidEntryPoint
class VisitsManagementFragment : Hilt_VisitsManagementFragment(),
    VisitManagementContract.View, SearchBar.Callback, VisitManagementCallback {
    @Inject
    lateinit var visitRepo: VisitManagementRepository

    /**
     * Views found in initViews; they stay null until GUI has run, so the view methods use safe
     * calls.
     */
    private var recycler: RecyclerWithLoaderView? = null
    private var fabAddVisit: FloatingActionButton? = null
    /**
     * Assigned only in setPresenter; the presenter built in initPresenter is a local value.
     */
    private var presenter: VisitManagementContract.Presenter? = null
    /**
     * Null until setSettings is called; it is bundled as-is under SETTINGS_BUNDLE for the visitor
     * and new-vehicle screens.
     */
    private var settings: VisitManagementSettings? = null
    private var adapter: VisitsAdapter? = null
    /**
     * Read from the arguments set by newInstance; it decides whether the toolbar shows a back
     * button.
     */
    private var isBackEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Defaults to false when the key is missing, so a fragment built without newInstance
            // shows no back button.
            isBackEnabled = requireArguments().getBoolean(ARG_IS_BACK_ENABLED, false)
        }
    }

    /**
     * The order matters: initViews must come before anything that touches recycler or the floating
     * button, and initPresenter comes before configureListing.
     */
    public override fun GUI(bundle: Bundle?) {
        super.GUI(bundle)
        initViews()
        initPresenter()
        setupToolbar()
        configureListing()
        setViews()
        setupSearchBar()
    }

    fun setupSearchBar() {
        toolbar.setupSearchAsSecondaryButton(this)
    }

    override fun toolbarConfig(): ToolbarConfig {
        // The toolbar title comes from the feature's display name looked up by "visit_management",
        // and the back arrow follows isBackEnabled.
        return ToolbarConfig(Feature.getDisplayNameByName("visit_management"), RayToolbar.Type.SUB, isBackEnabled)
    }

    override fun getContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_visit_management
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the presenter the view is gone, so it can stop work tied to this fragment.
        presenter?.onViewStopped()
    }

    private fun initViews() {
        fabAddVisit = findViewById(R.id.fabAddVisit) as FloatingActionButton
        recycler = findViewById(R.id.recycler) as RecyclerWithLoaderView
    }

    private fun initPresenter() {
        // The presenter is attached and started before it is handed to the recycler as the
        // pagination source.
        val presenter = VisitManagementPresenter(false, visitRepo)
        presenter.onViewAttached(this)
        presenter.onViewStarted()
        recycler?.setPagination(presenter)
    }

    private fun setupToolbar() {
        toolbar.setRightText(getString(R.string.history), false){
            openVisitsHistoryFragment(mContext)
        }
    }

    private fun configureListing() {
        // Gets the presenter field, which holds whatever setPresenter last stored, along with this
        // fragment as the callback.
        adapter = VisitsAdapter(requireContext(), presenter, this, false)
        recycler?.setAdapter(adapter!!)
    }

    private fun setViews() {
        fabAddVisit?.show()
        // The button's click handler needs an attached activity; without one the fragment fails at
        // once instead of leaving a dead button.
        if (activity != null) {
            Log.i("title", activity.toString())
            // -1 means a new visit, so openAddVisitFragment creates AddVisitFragment with no
            // arguments.
            fabAddVisit?.setOnClickListener { openAddVisitFragment(-1, false, mContext) }
        } else {
            throw RuntimeException("VisitManagementFragment get activity = null")
        }
    }

    override fun setContentLoaded() {
        recycler?.setLoadingComplete()
    }

    override fun showContentLoading() {
        recycler?.setContentLoading()
    }

    override fun showContentError() {
        recycler?.setError(getString(R.string.error))
    }

    override fun showEmptyList() {
        // The empty state reuses the recycler's error display, but with the no_visits message.
        recycler?.setError(getString(R.string.no_visits))
    }

    override fun updateAdapterItems(prevMax: Int, newSize: Int) {
        // Passes prevMax as the start position and newSize as the item count; for example, 20 and
        // 10 refresh positions 20 to 29.
        adapter?.notifyItemRangeChanged(prevMax, newSize)
    }

    override fun setPresenter(presenter: VisitManagementContract.Presenter) {
        this.presenter = presenter
    }

    fun refreshList() {
        presenter?.refreshList()
    }

    override fun onSearchForText(searchString: String) {
        // An empty query does nothing here; clearing the search is handled only by
        // onSearchCleared.
        if (searchString.isNotEmpty()) {
            // The page number is reset before the filter changes, so results start from the first
            // page.
            presenter?.resetPageNumber()
            presenter?.onFilterInputChanged(searchString)
            presenter?.setSearching()
        }
    }

    override fun onSearchCleared() {
        // Resets paging and the searching state, then reloads the full list without a filter.
        presenter?.resetPageNumber()
        presenter?.setSearching()
        presenter?.refreshList()
    }

    override fun openAddVisitFragment(visitId: Int, updateInBg: Boolean, context: Context) {
        val addVisitFragment = AddVisitFragment()
        // Only IDs of 0 or more get arguments; for example, 5 passes the ID and the update flag,
        // while -1 opens a blank form.
        if (visitId > -1) {
            val args = Bundle()
            args.putSerializable(argVisitId, visitId)
            args.putSerializable(argUpdateInBg, updateInBg)
            addVisitFragment.arguments = args
        }
        addVisitFragment.setCallbackListener(this)
        addFragment(addVisitFragment)
    }

    override fun openVisitsHistoryFragment(context: Context) {
        val visitsHistoryFragment = VisitsHistoryFragment()
        visitsHistoryFragment.setCallbackListener(this)
        addFragment(visitsHistoryFragment)
    }

    override fun openSubmittedVisitRequest(visitId: Int, updateInBg: Boolean, context: Context) {
        val requestFragment = SubmittedVisitRequestFragment()
        val args = Bundle()
        args.putSerializable(argVisitId, visitId)
        args.putSerializable(argUpdateInBg, updateInBg)
        requestFragment.arguments = args
        requestFragment.setCallbackListener(this)
        addFragment(requestFragment)
    }

    override fun openAddVisitorFragment(visitorsListener: AddVisitorsListener?, context: Context) {
        val addVisitorsFragment = AddVisitorsFragment()
        addVisitorsFragment.setCallbackListener(visitorsListener, this)
        val args = Bundle()
        // settings may still be null here, and then a null value goes into the bundle.
        args.putSerializable(SETTINGS_BUNDLE, settings)
        addVisitorsFragment.arguments = args
        addFragment(addVisitorsFragment)
    }

    override fun openAddExistingVisitorFragment(
        visitorsListener: AddVisitorsListener?,
        context: Context,
        visitors: ArrayList<Int>
    ) {
        val addExistingVisitorsFragment = AddExistingVisitorsFragment()
        val args = Bundle()
        args.putSerializable(SETTINGS_BUNDLE, settings)
        // Marks the visitors already chosen, and the same list is kept in visitorsIds for
        // getSelectedVisitorsIds.
        args.putIntegerArrayList(VISITOR_LIST_IDS, visitors)
        visitorsIds = visitors
        addExistingVisitorsFragment.arguments = args
        addExistingVisitorsFragment.setCallbackListener(visitorsListener, this)
        addFragment(addExistingVisitorsFragment)
    }

    override fun openEditExistingVisitorFragment(
        visitorsListener: AddVisitorsListener?,
        visitor: Visitor?,
        context: Context
    ) {
        val addVisitorsFragment = AddVisitorsFragment()
        val args = Bundle()
        // A null visitor is stored as null, which opens the same screen used for adding a new
        // visitor.
        args.putSerializable(KEY_EXISTING_VISITOR, visitor)
        args.putSerializable(SETTINGS_BUNDLE, settings)
        addVisitorsFragment.arguments = args
        addVisitorsFragment.setCallbackListener(visitorsListener, this)
        addFragment(addVisitorsFragment)
    }

    override fun openAddVehicleFragment(vehiclesListener: AddVehiclesListener?, context: Context) {
        val addVehicleFragment = AddVehicleFragment()
        addVehicleFragment.setCallbackListener(vehiclesListener, this)
        val args = Bundle()
        args.putSerializable(SETTINGS_BUNDLE, settings)
        addVehicleFragment.arguments = args
        addFragment(addVehicleFragment)
    }

    override fun openAddExistingVehicleFragment(
        vehiclesListener: AddVehiclesListener?, context: Context,
        vehicles: ArrayList<Int>
    ) {
        // Stored before the bundle is built; unlike the visitor screens, this screen gets no
        // settings.
        vehicleIds = vehicles

        val addExistingVehiclesFragment = AddExistingVehiclesFragment()
        val args = Bundle()
        args.putIntegerArrayList(VEHICLE_LIST_IDS, vehicleIds)
        addExistingVehiclesFragment.arguments = args
        addExistingVehiclesFragment.setCallbackListener(vehiclesListener, this)
        addFragment(addExistingVehiclesFragment)
    }

    /**
     * Both a submitted visit and a canceled visit reload the list through the presenter.
     */
    override fun onAddVisitSubmitted() {
        refreshList()
    }

    override fun onVisitCanceled() {
        refreshList()
    }

    override fun getSelectedVisitors(): List<Visitor> {
        // Finds the open AddVisitFragment by its class-name tag in the activity's fragment
        // manager. If it is not there, or there is no activity, an empty list comes back.
        val fragment = activity?.supportFragmentManager?.findFragmentByTag(AddVisitFragment::class.java.name)
        return if (fragment is AddVisitFragment) {
            fragment.selectedVisitors
        } else {
            ArrayList<Visitor>()
        }
    }

    override fun getSelectedVisitorsIds(): List<Int> {
        // Returns the IDs from the last openAddExistingVisitorFragment call, or an empty list if
        // that was never called.
        return visitorsIds;
    }

    override fun getSelectedVehicles(): List<Vehicle> {
        val fragment = activity?.supportFragmentManager?.findFragmentByTag(AddVisitFragment::class.java.name)
        return if (fragment is AddVisitFragment) {
            fragment.selectedVehicles
        } else {
            ArrayList<Vehicle>()
        }
    }

    override fun getSettings(): VisitManagementSettings? {
        return settings
    }

    override fun setSettings(settings: VisitManagementSettings) {
        this.settings = settings
    }

    override fun openQrCodeFragment(qrCode: String?, context: Context) {
        // TextUtils.isEmpty is true for both null and "", so no QR screen opens without a code.
        if (TextUtils.isEmpty(qrCode)) {
            return
        }

        val qrCodeFragment = VisitQrCodeFragment()
        val args = Bundle()
        args.putString("VISIT_QR_CODE", qrCode)
        qrCodeFragment.arguments = args
        addFragment(qrCodeFragment)
    }

    override fun getGAName(): String {
        return "Visit Management"
    }

    companion object {
        private const val ARG_VISIT_ID = "ARG_VISIT_ID"
        private const val ARG_UPDATE_IN_BG = "ARG_UPDATE_IN_BG"
        private const val ARG_IS_BACK_ENABLED = "arg_is_back_enabled"

        @JvmStatic
        fun newInstance(isBackEnabled: Boolean): VisitsManagementFragment {
            val fragment = VisitsManagementFragment()
            val args = Bundle()
            args.putBoolean(ARG_IS_BACK_ENABLED, isBackEnabled)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun openVisit(context: Context, visitId: Int) {
            val requestFragment = SubmittedVisitRequestFragment()
            val args = Bundle()
            args.putSerializable(ARG_VISIT_ID, visitId)
            args.putSerializable(ARG_UPDATE_IN_BG, false)
            requestFragment.arguments = args
            FragmentContainerActivity.openFragment(context, requestFragment)
        }
    }

    private val SETTINGS_BUNDLE = "SETTINGS_BUNDLE"
    /**
     * These aliases point to the companion keys, so instance and static launches write the same
     * bundle entries.
     */
    private val argUpdateInBg = ARG_UPDATE_IN_BG
    private val argVisitId = ARG_VISIT_ID
    private val KEY_EXISTING_VISITOR = "key_existing_visitor"
    private val VISITOR_LIST_IDS = "VISITOR_LIST_IDS"
    private val VEHICLE_LIST_IDS = "VEHICLE_LIST_IDS"

    /**
     * Updated each time an existing-visitor or existing-vehicle picker opens; both start empty.
     */
    private var visitorsIds = arrayListOf<Int>()
    private var vehicleIds = arrayListOf<Int>()

}
