/*
 * Shows the payments of the invoice held by the activity-scoped InvoiceDetailsViewModel, or a
 * no-payments message when there are none. onCreateView inflates the binding before
 * setupObserversAndListeners writes to it, so it must run first. Each non-null invoice emission
 * either builds a fresh InvoicePaymentsAdapter from the payments and currency or shows the
 * empty-state text. Tapping proofText stacks ProofsOfPaymentFragment over R.id.container.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentInvoicePaymentsPagerBinding
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePayment
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentFragment
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

@AndroidEntryPoint
class InvoicePaymentsPagerFragment : BaseInvoicesFromCompanyFragment() {

    /**
     * The view model is scoped to the activity, so an invoice loaded elsewhere in the same
     * activity is observed here.
     */
    override val viewModel: InvoiceDetailsViewModel by activityViewModels()

    private lateinit var _binding: FragmentInvoicePaymentsPagerBinding
    private lateinit var adapter: InvoicePaymentsAdapter

    override fun toolbarConfig(): Nothing? {
        return null
    }

    override fun getGAName(): String {
        return ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInvoicePaymentsPagerBinding.inflate(inflater, container, false)
        // Ties the layout's LiveData to the view lifecycle, so updates stop when the view is
        // destroyed.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        return _binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObserversAndListeners()

    }

    private fun setupObserversAndListeners() {
        viewModel.invoice.observe(viewLifecycleOwner) { invoice ->
            if (invoice != null) {
                // A null payments list counts as empty and shows the message.
                val hasPayments = invoice.payments?.isNotEmpty() ?: false


                if (hasPayments) {
                    _binding.noDataText.setGone()
                    // payments is non-null here because hasPayments is true; currency must also be
                    // non-null, or the !! throws.
                    setupPaymentsRecycler(invoice.payments!!, invoice.currency!!)
                } else {
                    _binding.noDataText.text = "You haven\u2019t made any payments yet"
                    _binding.noDataText.setVisible()
                }


                // Forces every binding expression to be re-evaluated against the current viewModel
                // state.
                _binding.invalidateAll()
            }
        }

        _binding.proofText.setOnClickListener {
            navigateToProofsOfPaymentFragment()
        }



    }


    private fun setupPaymentsRecycler(items: List<InvoicePayment>, currency: String) {
        _binding.paymentsRecycler.clipToPadding = false
        _binding.paymentsRecycler.setNestedScrollingEnabledForRecycler(false)
        // A new adapter replaces the old one on every invoice emission.
        adapter = InvoicePaymentsAdapter(currency)
        _binding.paymentsRecycler.adapter = adapter
        adapter.submitList(items)
    }

    private fun navigateToProofsOfPaymentFragment() {
        val fragmentManager = requireActivity().supportFragmentManager

        val transaction = fragmentManager.beginTransaction()

        val nextFrag = ProofsOfPaymentFragment()

        transaction.setCustomAnimations(
            R.anim.slide_in_left,  // enter
            R.anim.slide_out_right, // exit
            R.anim.back_slide_in_left,   // popEnter
            R.anim.back_slide_out_right  // popExit
        )

        // add keeps this fragment under the new one, and the back-stack entry lets Back pop it
        // with the popEnter and popExit animations.
        transaction.add(R.id.container, nextFrag)
        transaction.addToBackStack(null)

        transaction.commit()
    }
}
