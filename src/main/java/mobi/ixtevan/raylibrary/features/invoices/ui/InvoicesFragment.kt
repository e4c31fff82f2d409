/*
 * Shows a company's or the user's invoices in a paged list, with chips that pick a filter and a
 * spinner of overview options. The view model is scoped to the activity, so its filter mode and
 * data outlive this fragment's view. onResume and each chip change clear the adapter and call
 * getInvoices with true, while the loader footer calls it without that flag. The invoices observer
 * replaces the list when the adapter is empty and appends to it otherwise. onViewCreated must
 * build the adapter before onResume and the observers use it.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentInvoicesBinding
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class InvoicesFragment : BaseToolbarFragment(), AdapterView.OnItemSelectedListener {

    override val viewModel: InvoicesViewModel by activityViewModels()

    private lateinit var _binding: FragmentInvoicesBinding
    private lateinit var adapter: InvoicesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInvoicesBinding.inflate(inflater, container, false)
        // Data binding needs a lifecycle owner to follow LiveData in the layout, and using the
        // view's lifecycle stops those updates once the view is destroyed.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupOverview()
        setupInvoicesRecycler()
        setupFilterChips()
        setupObservers()
    }

    private fun setupOverview() {
        ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.revenue_overview_options,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // Apply the adapter to the spinner
            _binding.overviewSpinner.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // If this leaves the adapter empty, the observer's itemCount check takes the setList
        // branch for the new result instead of appending it to old rows.
        adapter.setList(emptyList())
        viewModel.getInvoices(true, companyId)
    }

    private fun setupObservers() {
        viewModel.showNoData.observe(viewLifecycleOwner) {
            if (it == true) {
                // The message follows the filter mode current when showNoData emits true, and ALL
                // gets the generic text.
                _binding.noDataText.text = when (viewModel.invoicesFilterMode) {
                    InvoicesFilterCriteria.OVERDUE -> "You have no overdue invoices"
                    InvoicesFilterCriteria.OPEN -> "You have no open invoices"
                    InvoicesFilterCriteria.PAID -> "You have no paid invoices"
                    else -> "You have no invoices yet"
                }
            }
        }
        viewModel.invoices.observe(viewLifecycleOwner) {
            if (it != null) {
                // An empty adapter means a fresh load after onResume or a chip change, so the
                // result replaces the list; otherwise it is added after the rows already shown.
                // The second value of the pair goes to the adapter unchanged.
                if (adapter.itemCount == 0) {
                    adapter.setList(it.first, it.second)
                } else {
                    adapter.addToList(it.first, it.second)
                }
            }
        }
    }

    private fun setupFilterChips() {
        // The listener is set after this check, so the initial check triggers no reload, and
        // onResume does the first load.
        _binding.allChip.isChecked = true
        _binding.invoicesChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            when (checkedIds[0]) {
                R.id.open_chip -> {
                    viewModel.invoicesFilterMode = InvoicesFilterCriteria.OPEN
                }
                R.id.paid_chip -> {
                    viewModel.invoicesFilterMode = InvoicesFilterCriteria.PAID
                }
                R.id.overdue_chip -> {
                    viewModel.invoicesFilterMode = InvoicesFilterCriteria.OVERDUE
                }
                else -> {
                    viewModel.invoicesFilterMode = InvoicesFilterCriteria.ALL
                }
            }
            adapter.setList(emptyList())
            viewModel.getInvoices(true, companyId)
        }
    }

    private fun setupInvoicesRecycler() {
        _binding.invoicesRecycler.clipToPadding = false
        _binding.invoicesRecycler.setNestedScrollingEnabledForRecycler(false)
        // The lambda that receives an invoice opens its details by id. The other requests invoices
        // without the true flag that onResume and the chips pass.
        adapter = InvoicesAdapter(InvoiceListener(
            {
                FragmentContainerActivity.openFragment(
                    requireActivity(),
                    InvoiceDetailsFragment.newInstance(it.id)
                )
            },
            {
                viewModel.getInvoices(id = companyId)
            }
        ))
        _binding.invoicesRecycler.adapter = adapter
    }

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.invoices),
            RayToolbar.Type.MAIN,
            (BottomTabsHandler.get().hasFeature("invoice").not())
        )
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun getGAName(): String? {
        return "Invoices Screen"
    }

    /** The company whose invoices are listed, or null for the user's own. */
    private val companyId get() = arguments?.takeIf { it.containsKey(ARG_COMPANY_ID) }?.getInt(ARG_COMPANY_ID)

    companion object {
        private const val ARG_COMPANY_ID = "arg_company_id"

        // This is the only shown path that sets ARG_COMPANY_ID, so a fragment created any other
        // way lists with a null companyId.
        fun newInstance(companyId: Int) = InvoicesFragment().apply {
            arguments = Bundle().apply { putInt(ARG_COMPANY_ID, companyId) }
        }
    }
}
