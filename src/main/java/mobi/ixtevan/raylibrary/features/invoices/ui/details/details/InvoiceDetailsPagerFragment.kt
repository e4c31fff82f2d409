/*
 * Shows one invoice's details page through data binding to the shared activity-scoped
 * InvoiceDetailsViewModel, and lists its line items in a RecyclerView. Each non-null emission of
 * the invoice LiveData either builds a new InvoiceItemsAdapter with the invoice's currency or
 * hides the description and items-total labels when there are no items. invalidateAll then
 * refreshes every binding expression. newInstance stores the invoice id under "arg_invoice_id".
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.details

import mobi.ixtevan.raylibrary.features.invoices.ui.BaseToolbarFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.databinding.FragmentInvoiceDetailsPagerBinding
import mobi.ixtevan.raylibrary.features.invoices.model.LineItem
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel
import mobi.ixtevan.raylibrary.utils.kotlin.setGone

@AndroidEntryPoint
class InvoiceDetailsPagerFragment : BaseToolbarFragment() {

    private var _binding: FragmentInvoiceDetailsPagerBinding? = null

    override fun getGAName(): String {
        return ""
    }

    override fun toolbarConfig(): Nothing? {
        return null
    }


    private var adapter: InvoiceItemsAdapter? = null
    private val viewModelDelegate: InvoiceDetailsViewModel by activityViewModels()
    override val viewModel: InvoiceDetailsViewModel
        get() = viewModelDelegate

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentInvoiceDetailsPagerBinding.inflate(inflater, container, false)
        // The binding needs a lifecycle owner so that layout expressions reading LiveData from
        // viewModel update when the data changes.
        _binding!!.lifecycleOwner = viewLifecycleOwner
        _binding!!.viewModel = viewModel
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.invoice.observe(viewLifecycleOwner) {
            // A null invoice leaves the view as it was.
            it ?: return@observe
            // A null lineItems list and an empty list both count as having no items.
            val hasLineItems = !it.lineItems.isNullOrEmpty()
            if (hasLineItems) {
                setupInvoiceItemsRecycler(
                    it.lineItems,
                    it.currency
                )
            } else {
                _binding!!.descriptionLabelText.setGone()
                _binding!!.itemsTotalLabelText.setGone()
            }
            _binding!!.invalidateAll()
        }
    }

    private fun setupInvoiceItemsRecycler(
        items: List<LineItem>,
        currency: String
    ) {
        val binding = _binding!!
        // Items may draw into the padding, and the list does not scroll on its own, so it moves
        // with the enclosing scroll container.
        binding.itemsRecycler.clipToPadding = false
        binding.itemsRecycler.setNestedScrollingEnabledForRecycler(false)
        // A new adapter replaces the previous one on every invoice emission.
        adapter = InvoiceItemsAdapter(currency)
        binding.itemsRecycler.adapter = adapter
        adapter!!.submitList(items)
    }

    companion object {
        @JvmStatic
        fun newInstance(invoiceId: Int) =
            InvoiceDetailsPagerFragment().apply {
                arguments = Bundle().apply {
                    putInt("arg_invoice_id", invoiceId)
                }
            }
    }
}
