/*
 * Shows the landlord dashboard by inflating a view binding, wiring tiles and rows to
 * lease-management screens, and leaving data loading to the injected presenter. The presenter is
 * attached in onAttach, started at the end of onViewCreated and on each swipe-to-refresh, and
 * stopped in onDestroyView before the binding is cleared. The presenter calls back into the set
 * methods, which switch the loader, list and empty-state views of each section and fill in text
 * and rows. A flag stops the spinner's automatic first selection from starting a reload.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentLandlordBinding
import mobi.ixtevan.raylibrary.features.all_requests.AllRequestsFragment
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordMetaRevenueResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.api.MetaDataUnits
import mobi.ixtevan.raylibrary.features.leasemanagement.model.FinancialCommitmentStatus
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity
import mobi.ixtevan.raylibrary.features.recents.model.Recent
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsitem.RecentItemView
import mobi.ixtevan.raylibrary.features.recents.utils.RecentsUtils
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class LandlordFragment : Hilt_LandlordFragment(), LandlordContract.View {

    private var _binding: FragmentLandlordBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: LandlordContract.Presenter
    /**
     * Becomes true after the spinner's first onItemSelected call, so only later selections reach
     * the presenter.
     */
    private var isRevenueDropDownInitialized = false

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.landlord), RayToolbar.Type.SUB, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLandlordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A recreated view has a new spinner that fires its initial selection again, so the flag
        // must start false or that automatic callback would trigger a reload.
        isRevenueDropDownInitialized = false

        binding.units.setTitle(R.string.units)
        binding.units.setIcon(R.drawable.icon_units)
        binding.units.setOnClickListener {
            LeaseManagementActivity.openMode(context, LeaseManagementActivity.MODE.LANDLORD_UNITS)
        }

        binding.issues.setTitle(R.string.issues)
        binding.issues.setIcon(R.drawable.icon_issues)
        binding.issues.setOnClickListener {
            // Appends the submitted-forms endpoint path to the main server URL and opens the
            // all-requests list in custom mode inside a container activity.
            FragmentContainerActivity.openFragment(requireContext(), AllRequestsFragment.openCustomMode(RayUrlServer.getMainUrl("1") + "LeaseManagement/GetLesseesSubmittedForms"))
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.onViewStarted()
            // The pull indicator is cleared right after restarting the presenter, not when the
            // data arrives.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        binding.seeAllDuesAndPayments.setOnClickListener { LeaseManagementActivity.openMode(context, LeaseManagementActivity.MODE.LANDLORD_DUES) }

        // Initialize the adapter and set it to the spinner
        val adapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.revenue_overview_options,
            R.layout.custom_spinner_item
        )

        // Only the open dropdown rows use the platform layout; the closed spinner keeps
        // custom_spinner_item.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.revenueSpinner.adapter = adapter

        // Set an onItemSelectedListener to handle selections; the first callback comes from the initial selection
        binding.revenueSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Example: the view is created and the spinner reports position 0, so the flag is set
            // and nothing is sent; the user then picks position 2, and onRevenueRangeSelected(2)
            // is called.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (isRevenueDropDownInitialized) {
                    presenter.onRevenueRangeSelected(position)
                }
                else {
                    isRevenueDropDownInitialized = true
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }

        binding.overdue.setOnClickListener {
            // The status value is passed so the invoices screen opens filtered to overdue items,
            // and outstanding below works the same way.
            LeaseManagementActivity.openLandlordInvoices(context, FinancialCommitmentStatus.Overdue.value)
        }

        binding.outstanding.setOnClickListener {
            LeaseManagementActivity.openLandlordInvoices(context, FinancialCommitmentStatus.Outstanding.value)
        }

        binding.scheduled.setOnClickListener {
            // The scheduled and processing tiles open the same checks screen and differ only in
            // the number passed.
            LeaseManagementActivity.openLandlordChecks(context, 1)
        }

        binding.processing.setOnClickListener {
            LeaseManagementActivity.openLandlordChecks(context, 2)
        }

        binding.collected.setOnClickListener {
            LeaseManagementActivity.openMode(context, LeaseManagementActivity.MODE.LANDLORD_PAYMENTS)
        }

        // Runs last, so every listener is in place before any data comes back.
        presenter.onViewStarted()
    }

    override fun getGAName(): String {
        return "Landlord Screen"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter gets the view here, before the binding exists, so set calls are only safe
        // once the view has been created.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is stopped before the binding is cleared, so a callback that arrives late
        // does not reach a null binding.
        presenter.onViewStopped()
        _binding = null
    }

    /**
     * The spinner is hidden while loading, so the range cannot be changed until loading ends.
     */
    override fun setRevenueLoading() {
        binding.revenueLoader.setVisible()
        binding.emptyRevenueState.setGone()
        binding.revenueList.setGone()
        binding.revenueSpinner.setGone()
    }

    override fun setRevenueLoadingComplete() {
        binding.revenueLoader.setGone()
        binding.emptyRevenueState.setGone()
        binding.revenueList.setVisible()
        binding.revenueSpinner.setVisible()
    }

    /**
     * On error the empty state replaces both the list and the spinner, so no new range can be
     * picked until a refresh succeeds.
     */
    override fun setRevenueErrorMsg() {
        binding.revenueLoader.setGone()
        binding.emptyRevenueState.setVisible()
        binding.revenueList.setGone()
        binding.revenueSpinner.setGone()
    }

    override fun setDuesLoading() {
        binding.duesAndPaymentsLoader.setVisible()
        binding.emptyDuesAndPaymentsState.setGone()
        binding.duesAndPaymentsList.setGone()
    }

    override fun setDuesLoadingComplete() {
        binding.duesAndPaymentsLoader.setGone()
        binding.emptyDuesAndPaymentsState.setGone()
        binding.duesAndPaymentsList.setVisible()
    }

    override fun setDuesErrorMsg() {
        binding.duesAndPaymentsLoader.setGone()
        binding.emptyDuesAndPaymentsState.setVisible()
        binding.duesAndPaymentsList.setGone()
    }

    override fun setUnits(units: MetaDataUnits) {
        // Example: vacant 3 and total 10 are put into the two placeholders of the units string
        // resource.
        binding.units.setDescription(getString(R.string.v1_vacant_units_of_v2, units.vacant, units.total))
    }

    override fun setIssuesCount(issuesCount: Int) {
        binding.issues.setDescription(getString(R.string.v1_unresolved_issues, issuesCount))
    }

    override fun setDuesAndPayments(recents: List<Recent>) {
        // Old rows are removed first so that each refresh replaces the list instead of adding to
        // it.
        binding.duesAndPaymentsList.removeAllViews()
        if (recents.isNotEmpty()) {
            binding.duesAndPaymentsList.setVisible()
            binding.emptyDuesAndPaymentsState.setGone()
            for (recent in recents) {
                val customView = RecentItemView(requireContext())
                customView.setContent(recent)
                // Each row's listener captures its own Recent, so a tap opens that entry.
                customView.setOnClickListener { RecentsUtils.openRecent(activity, recent) }
                binding.duesAndPaymentsList.addView(customView)
            }
        }
        else {
            binding.duesAndPaymentsList.setGone()
            binding.emptyDuesAndPaymentsState.setVisible()
        }
    }

    /**
     * Each tile has its own setter for its amount from the response.
     */
    override fun setRevenueData(revenues: GetLandlordMetaRevenueResponse) {
        binding.overdue.setOverdueView(revenues.overdue)
        binding.outstanding.setOutstandingView(revenues.outstanding)
        binding.scheduled.setScheduledView(revenues.scheduled)
        binding.processing.setProcessingView(revenues.processing)
        binding.collected.setCollectedView(revenues.collected)
    }
}
