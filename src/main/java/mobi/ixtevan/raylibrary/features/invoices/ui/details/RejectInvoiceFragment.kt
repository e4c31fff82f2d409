/*
 * Lets the user pick a reason for rejecting an invoice and sends it through the
 * InvoiceDetailsViewModel, which is shared at activity scope. The radio group listener shows the
 * free-text field only while reason4_radio is checked. The toolbar's submit action checks the
 * choice, then calls updateApproval(false, reason). When rejectStatus emits, the fragment marks
 * the invoice rejected and pops itself. All three setup calls read _binding, so they rely on
 * onCreateView having run first.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details

import mobi.ixtevan.raylibrary.features.invoices.ui.BaseToolbarFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentRejectInvoiceBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class RejectInvoiceFragment : BaseToolbarFragment() {
    private var _binding: FragmentRejectInvoiceBinding? = null
    /**
     * Activity-scoped, so this fragment shares one view model instance with the other invoice
     * detail fragments in the same activity.
     */
    private val viewModelDelegate: InvoiceDetailsViewModel by activityViewModels()

    override val viewModel: InvoiceDetailsViewModel
        get() = viewModelDelegate

    override fun getGAName(): String {
        return "Invoice Details Screen"
    }

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig("Reject Invoice", RayToolbar.Type.MAIN, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRejectInvoiceBinding.inflate(inflater, container, false)

        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupConfirmButton()
        setupRadioOtherButton()
        setupObservers()
    }

    private fun setupRadioOtherButton() {
        _binding!!.reasonsRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val otherReasonTextLayout = _binding!!.otherReasonTextLayout
            // Any other reason hides the layout, but the text already typed stays in the field.
            if (checkedId == R.id.reason4_radio) otherReasonTextLayout.setVisible() else otherReasonTextLayout.setGone()
        }
    }

    private fun setupConfirmButton() {
        val binding = _binding!!
        binding.toolbar.setRightText(getString(R.string.submit), false) {
            val reasonsRadoGroup = binding.reasonsRadioGroup
            val checkedId = reasonsRadoGroup.checkedRadioButtonId
            // RadioGroup reports -1 when no button is checked, which leads to the toast in the
            // else branch.
            if (checkedId != -1) {
                if (checkedId == R.id.reason4_radio) {
                    val text = binding.otherReasonEdittext.text
                    // A null or empty free-text reason shows a toast and returns before
                    // updateApproval is called.
                    if (text.isNullOrEmpty()) {
                        viewModel.showToast.setValue("Please type your reason")
                        return@setRightText
                    }
                }
                if (checkedId == R.id.reason4_radio)
                    viewModel.updateApproval(false, binding.otherReasonEdittext.text.toString())
                else {
                    // For fixed reasons, the checked button's visible label is sent as the reason
                    // string.
                    val checked = binding.root.findViewById<RadioButton>(checkedId)
                    viewModel.updateApproval(false, checked.text.toString())
                }
            } else {
                viewModel.showToast.setValue("Please select a rejection reason")
            }
        }
    }

    private fun setupObservers() {
        // The emitted value is ignored, so every emission marks the invoice rejected and leaves
        // this screen.
        viewModel.rejectStatus.observe(viewLifecycleOwner) {
            viewModel.setInvoiceAsRejected()
            parentFragmentManager.popBackStack()
        }
    }
}
