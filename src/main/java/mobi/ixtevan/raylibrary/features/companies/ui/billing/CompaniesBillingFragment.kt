/*
 * Shows the invoices of the company selected in the activity-scoped companies view model, loaded
 * through a fragment-scoped invoices view model. On view creation it registers the invoice
 * observer and view-all button, builds the adapter, then requests invoices filtered to OPEN. Each
 * emitted pair either seeds or extends the adapter's list. Tapping an invoice opens its details,
 * and the view-all button opens the full invoices screen, both through FragmentContainerActivity.
 */
package mobi.ixtevan.raylibrary.features.companies.ui.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentCompaniesBillingBinding
import mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoiceListener
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesAdapter
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesFilterCriteria
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesFragment
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class CompaniesBillingFragment : Hilt_CompaniesBillingFragment<CompaniesViewModel>() {

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig("", RayToolbar.Type.MAIN, false)
    }

    /**
     * Scoped to the activity, so a company selected on another screen of the same activity is read
     * here; the overridden viewModel returns this same instance.
     */
    private val companiesViewModel: CompaniesViewModel by activityViewModels()
    override val viewModel: CompaniesViewModel get() = companiesViewModel

    /**
     * Scoped to this fragment, so its invoice state lives and dies with this screen rather than
     * being shared.
     */
    private val invoicesViewModel: InvoicesViewModel by viewModels()

    private lateinit var _binding: FragmentCompaniesBillingBinding
    private lateinit var adapter: InvoicesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCompaniesBillingBinding.inflate(inflater, container, false)
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = invoicesViewModel

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is assigned in setupInvoicesRecycler, and the observer dereferences it.
        // fetchData runs last so the data request starts only after the observer and adapter are
        // in place.
        setupObserversAndListeners()
        setupInvoicesRecycler()
        fetchData()
    }

    private fun fetchData() {
        // With no company selected, nothing is requested and the list stays empty.
        viewModel.selectedCompany.value?.let { company ->
            invoicesViewModel.invoicesFilterMode = InvoicesFilterCriteria.OPEN
            invoicesViewModel.getInvoices(true, company.id)
        }
    }

    private fun setupObserversAndListeners() {
        invoicesViewModel.invoices.observe(viewLifecycleOwner) {
            // First page fills the empty list, later pages are appended
            if (adapter.itemCount == 0) {
                // The check uses item count, so if the first page is empty, the next emission also
                // goes through setList instead of being appended.
                adapter.setList(it.first, it.second)
            } else {
                adapter.addToList(it.first, it.second)
            }
        }

        _binding.invoicesViewAllBtn.setOnClickListener {
            viewModel.selectedCompany.value?.let { company ->
                FragmentContainerActivity.openFragment(requireContext(), InvoicesFragment.newInstance(company.id))
            }
        }
    }

    private fun setupInvoicesRecycler() {
        // The first callback opens the tapped invoice's details by id. The second requests more
        // invoices for the selected company, leaving getInvoices' first argument at its default,
        // unlike the call in fetchData.
        adapter = InvoicesAdapter(InvoiceListener(
            {
                FragmentContainerActivity.openFragment(requireActivity(), InvoiceDetailsFragment.newInstance(it.id))
            },
            {
                viewModel.selectedCompany.value?.let { company ->
                    invoicesViewModel.getInvoices(id = company.id)
                }
            }
        ))

        _binding.invoicesRecycler.adapter = adapter
    }
}
