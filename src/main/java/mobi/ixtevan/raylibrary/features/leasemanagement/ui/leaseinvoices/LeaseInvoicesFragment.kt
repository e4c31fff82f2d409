/*
 * Shows the invoices of one lease or, in landlord mode, a landlord's invoices filtered by a
 * status, in a list fed by the injected presenter. The factories put the lease id, or the mode and
 * status, into the arguments; onCreate reads them, and the presenter reads them back through
 * getLeaseId and getLandlordInvoiceStatus. The presenter is attached in onAttach, started in
 * onViewCreated before the first load, and stopped when the view is destroyed, after which the
 * binding is cleared. A first page replaces the list, and later pages are appended.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentLeaseInvoicesBinding
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoiceListener
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesAdapter
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment
import mobi.ixtevan.raylibrary.features.leasemanagement.model.FinancialCommitmentStatus
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class LeaseInvoicesFragment : Hilt_LeaseInvoicesFragment(), LeaseInvoicesContract.View {

    @Inject
    lateinit var presenter: LeaseInvoicesContract.Presenter

    private var _binding: FragmentLeaseInvoicesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: InvoicesAdapter
    private var leaseId = -1
    private var isLandlordMode = false
    /**
     * Overdue remains only when no arguments were supplied at all.
     */
    private var landlordInvoiceStatus: Int = FinancialCommitmentStatus.Overdue.value

    override fun toolbarConfig(): ToolbarConfig? {
        return ToolbarConfig(getString(R.string.lease_payments), RayToolbar.Type.MAIN, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys missing from the bundle read as 0 and false, so a lease-mode fragment gets status 0
        // and a landlord-mode fragment gets lease id 0.
        if(arguments != null) {
            leaseId = requireArguments().getInt(ARG_LEASE_ID)
            isLandlordMode = requireArguments().getBoolean(ARG_IS_LANDLORD_MODE)
            landlordInvoiceStatus = requireArguments().getInt(ARG_INVOICE_STATUS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = FragmentLeaseInvoicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewStarted()

        // The first lambda opens the details screen for the tapped invoice's id; the second
        // forwards bottom-of-list events to the presenter together with the current mode.
        adapter = InvoicesAdapter(InvoiceListener({ invoice ->
            FragmentContainerActivity.openFragment(
                requireActivity(), InvoiceDetailsFragment.newInstance(invoice.id)
            )
        }, { presenter.onScrolledToBottom(isLandlordMode) }))

        binding.recycler.setAdapter(adapter)
        binding.recycler.setHasFixedSize(true)

        // The initial request picks the landlord or lease query by mode, and later pages go
        // through onScrolledToBottom.
        if (isLandlordMode) {
            presenter.getLandlordInvoices()
        } else {
            presenter.getInvoices()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching here means the presenter already holds this view when onViewCreated starts it.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown runs in the reverse order of setup: the presenter stops first, then the binding
        // is released.
        presenter.onViewStopped()
        _binding = null
    }

    override fun getGAName(): String {
        return "Lease Payments Screen"
    }

    override fun getLeaseId(): Int {
        return leaseId
    }

    override fun getLandlordInvoiceStatus(): Int {
        return landlordInvoiceStatus
    }

    override fun setContentLoading() {
        binding.recycler.setContentLoading()
    }

    override fun setError(errorMessage: Int) {
        binding.recycler.setError(getString(errorMessage))
    }

    override fun setInvoices(invoices: List<Any>, hasMore: Boolean) {
        // An empty first page shows the no-payments message through the list's error state instead
        // of an empty list.
        if (invoices.isEmpty()) {
            binding.recycler.setError(getString(R.string.no_payments))
        } else {
            binding.recycler.setLoadingComplete(false)
            adapter.setList(invoices, hasMore)
        }
    }

    /**
     * Appends a further page, and hasMore is passed through to the adapter with it.
     */
    override fun addInvoices(invoices: List<Any>, hasMore: Boolean) {
        adapter.addToList(invoices, hasMore)
    }

    companion object {

        private const val ARG_LEASE_ID = "ARG_LEASE_ID"
        private const val ARG_IS_LANDLORD_MODE = "ARG_IS_LANDLORD_MODE"
        private const val ARG_INVOICE_STATUS = "ARG_INVOICE_STATUS"

        /**
         * Lease mode stores only the lease id and leaves landlord mode off.
         */
        @JvmStatic
        fun newInstance(lease: Lease): LeaseInvoicesFragment{
            val fragment = LeaseInvoicesFragment()
            val args = Bundle()
            args.putInt(ARG_LEASE_ID, lease.id)
            fragment.arguments = args
            return fragment
        }

        /**
         * Landlord mode stores the flag and the status filter but no lease id.
         */
        @JvmStatic
        fun openLandlordMode(landlordInvoiceStatus: Int): LeaseInvoicesFragment {
            val fragment = LeaseInvoicesFragment()
            val args = Bundle()
            args.putBoolean(ARG_IS_LANDLORD_MODE, true)
            args.putInt(ARG_INVOICE_STATUS, landlordInvoiceStatus)
            fragment.arguments = args
            return fragment
        }
    }
}
