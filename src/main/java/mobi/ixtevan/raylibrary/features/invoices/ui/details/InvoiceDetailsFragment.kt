/*
 * Binds the activity-scoped invoice ViewModel to the layout and wires the pay, approve and reject
 * controls. onCreate reads the invoice id and listens for the payment method picked on the
 * selection screen. onViewCreated observes the invoice, the approval result and toast messages,
 * and loads the invoice only when the ViewModel holds a different one. The pager is built once an
 * invoice has arrived, and the binding lives from onCreateView until onDestroyView.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentInvoiceDetailsBinding
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentType
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.PAYMENT_REQUEST_BUNDLE
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.PAYMENT_REQUEST_KEY
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentFragment
import mobi.ixtevan.raylibrary.features.invoices.ui.BaseToolbarFragment
import mobi.ixtevan.raylibrary.features.invoices.ui.details.details.InvoiceDetailsPagerFragment
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.InvoicePaymentsPagerFragment
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * One invoice: tabs for its details, its payments and its proofs of payment, with the approval
 * buttons while the invoice waits for the user's approval and the pay bar while it is open. Paying
 * goes through the chosen payment method and the server; the invoice is reloaded afterwards.
 */
@AndroidEntryPoint
class InvoiceDetailsFragment : BaseToolbarFragment() {

    /**
     * Scoped to the activity, so a rebuilt view finds the last loaded invoice and can skip the
     * reload when the id matches.
     */
    override val viewModel: InvoiceDetailsViewModel by activityViewModels()

    private var _binding: FragmentInvoiceDetailsBinding? = null

    private var invoiceId = -1

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.invoice_details), RayToolbar.Type.MAIN, true)

    override fun getGAName(): String = "Invoice Details Screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        invoiceId = arguments?.getInt(ARG_INVOICE_ID, -1) ?: -1
        // Registered in onCreate with this fragment as lifecycle owner, so a method picked on
        // SelectPaymentFragment is delivered once this fragment is started again, even if its view
        // was rebuilt meanwhile.
        parentFragmentManager.setFragmentResultListener(PAYMENT_REQUEST_KEY, this) { _, bundle ->
            @Suppress("DEPRECATION")
            val method = bundle.getParcelable<PaymentMethod>(PAYMENT_REQUEST_BUNDLE)
            // A null result leaves the earlier choice in place.
            if (method != null) viewModel.setSelectedPaymentMethod(method)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInvoiceDetailsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return

        binding.paymentInfoLayout.setOnClickListener { openPaymentMethods() }
        binding.payDropDownIcon.setOnClickListener { openPaymentMethods() }
        binding.payBtn.setOnClickListener {
            // With no method chosen yet, a tap opens the picker instead of paying.
            if (viewModel.selectedPaymentMethod.value == null) openPaymentMethods() else viewModel.payInvoice()
        }
        binding.approveBtn.setOnClickListener { viewModel.updateApproval(true) }
        binding.rejectBtn.setOnClickListener { addFragment(RejectInvoiceFragment()) }

        viewModel.invoice.observe(viewLifecycleOwner) {
            // The adapter check keeps later invoice updates, such as approval or a new proof, from
            // rebuilding the tabs; only the first non-null invoice sets them up.
            if (it != null && binding.detailsPager.adapter == null) setupPager(binding)
            updateActions()
        }
        // Each approval result reloads the invoice so the action bars follow the server's new
        // status.
        viewModel.approveStatus.observe(viewLifecycleOwner) { viewModel.getInvoice(invoiceId) }
        viewModel.showToast.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        // Loads only when the held invoice is missing or has another id, e.g. a rebuilt view for
        // invoice 42 with invoice 42 still held skips the call.
        if (viewModel.invoice.value?.id != invoiceId) viewModel.getInvoice(invoiceId)
    }

    /**
     * The tabs bind the loaded invoice, so they are set up once it has come.
     */
    private fun setupPager(binding: FragmentInvoiceDetailsBinding) {
        val tabs = listOf(R.string.details, R.string.payments, R.string.proof_of_payment)
        // FragmentStateAdapter(this) ties the tab fragments to this fragment's child manager and
        // lifecycle.
        binding.detailsPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> InvoiceDetailsPagerFragment.newInstance(invoiceId)
                1 -> InvoicePaymentsPagerFragment()
                else -> ProofsOfPaymentFragment()
            }
        }
        // attach names tabs by position, so tabs and createFragment must keep the same order.
        TabLayoutMediator(binding.detailsTabLayout, binding.detailsPager) { tab, position ->
            tab.setText(tabs[position])
        }.attach()
    }

    private fun updateActions() {
        val binding = _binding ?: return
        // The two bars never show together: a pending approval shows only the approval view,
        // otherwise the pay bar shows when allowActions permits.
        binding.approvalView.visibility = if (viewModel.needsApproval()) View.VISIBLE else View.GONE
        binding.paymentView.visibility =
            if (!viewModel.needsApproval() && viewModel.allowActions()) View.VISIBLE else View.GONE
    }

    private fun openPaymentMethods() {
        // Only card payments are offered, and the current choice is passed along.
        addFragment(
            SelectPaymentFragment.newInstance(
                listOf(PaymentType.CARD.value),
                viewModel.selectedPaymentMethod.value
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected while the fragment itself stays alive.
        _binding = null
    }

    companion object {
        private const val ARG_INVOICE_ID = "arg_invoice_id"

        @JvmStatic
        fun newInstance(invoiceId: Int) = InvoiceDetailsFragment().apply {
            arguments = Bundle().apply { putInt(ARG_INVOICE_ID, invoiceId) }
        }
    }
}
