/*
 * Shows the payment proofs of the invoice held in the activity-scoped InvoiceDetailsViewModel and
 * lets permitted users add new ones. A file is chosen through RayMediaPickerActivity, and its
 * result goes to the fragment-scoped ProofsOfPaymentViewModel for upload. Each uploadStatus
 * emission is merged into the shared invoice, and the attachment list is redrawn. The binding is
 * inflated in onCreateView, then onViewCreated wires the observer, the add button and the initial
 * data in that order. Download progress from the attachment view comes back through
 * DownloadingInterface and drives the loading flag.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity
import mobi.ixtevan.raylibrary.base.RayBaseActivity
import mobi.ixtevan.raylibrary.databinding.FragmentProofsOfPaymentBinding
import mobi.ixtevan.raylibrary.features.invoices.model.PaymentProof
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel
import mobi.ixtevan.raylibrary.utils.DownloadingInterface
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class ProofsOfPaymentFragment : Hilt_ProofsOfPaymentFragment(),
    DownloadingInterface {

    private lateinit var _binding: FragmentProofsOfPaymentBinding
    /**
     * Scoped to the activity, so the invoice and its proofs list are shared with other screens
     * hosted by the same activity.
     */
    private val invoiceDetailsViewModel: InvoiceDetailsViewModel by activityViewModels()
    /**
     * Scoped to this fragment; holds the upload and loading state bound into the layout.
     */
    private val proofsOfPaymentViewModel: ProofsOfPaymentViewModel by viewModels()
    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.proof_of_payment), RayToolbar.Type.MAIN, true)

    /**
     * Exposes the shared invoice model through the base type's viewModel property, which the
     * methods below read with !!.
     */
    override val viewModel: InvoiceDetailsViewModel?
        get() = invoiceDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProofsOfPaymentBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout follow the view lifecycle rather than the fragment's.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = proofsOfPaymentViewModel
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()
        setupFAB()
        setupData()
    }

    private fun setupObservers() {
        // Each emission is passed to updateProofsList, then the proofs are redrawn from the
        // invoice's list, or from an empty list when that is null.
        proofsOfPaymentViewModel.uploadStatus.observe(viewLifecycleOwner) {
            Log.d(ProofsOfPaymentFragment::class.java.simpleName, "Upload Success!")
            viewModel!!.updateProofsList(it)
            if (viewModel!!.invoice.value != null) {
                _binding.noDataView.setGone()
                _binding.proofsScroll.setVisible()
                setupPaymentsProof(viewModel!!.invoice.value!!.paymentProofs ?: emptyList())
                _binding.invalidateAll()
            }
        }
    }

    private fun setupFAB() {
        // When actions are not allowed, the button is hidden and never gets a listener.
        val actionAllowed = viewModel!!.allowActions()
        if (actionAllowed) {
            _binding.addProofFab.setOnClickListener {
                val intent = Intent(requireContext(), RayMediaPickerActivity::class.java)
                // The picker is offered camera, gallery and file choices, passed as their integer
                // values under "dialog_items".
                val actions = ArrayList<Int>()
                actions.addAll(
                    listOf(
                        RayMediaPickerActivity.MediaAction.CAMERA_TAKE.value,
                        RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.value,
                        RayMediaPickerActivity.MediaAction.FILE.value
                    )
                )
                intent.putIntegerArrayListExtra(
                    "dialog_items",
                    actions
                )
                intent.putExtra("should_upload", false)
                startForResult.launch(intent)
            }
        } else {
            _binding.addProofFab.setGone()
        }
    }

    /**
     * With no invoice loaded, nothing is changed and the layout keeps its defaults.
     */
    private fun setupData() {
        //check if we have invoice details
        if (viewModel!!.invoice.value != null) {
            val paymentProof = viewModel!!.invoice.value!!.paymentProofs
            if (paymentProof.isNullOrEmpty()) {
                _binding.noDataView.setVisible()
                // Without permission to add proofs, the empty state still shows but its
                // description text is hidden.
                if (!viewModel!!.allowActions()) {
                    _binding.noDataDescText.setGone()
                }
            } else {
                _binding.noDataView.setGone()
                setupPaymentsProof(paymentProof)
            }
            // Forces the binding to rebind right after the visibility changes.
            _binding.invalidateAll()
        }
    }


    private fun setupPaymentsProof(paymentProofs: List<PaymentProof>) {
        _binding.proofsScroll.setVisible()
        // This fragment is passed as the DownloadingInterface, so download start and end reach the
        // loading flag.
        _binding.proofsView.setAttachments(
            requireActivity() as RayBaseActivity,
            paymentProofs,
            this
        )

    }

    override fun downloading() {
        // postValue allows this to be called from a non-main thread.
        proofsOfPaymentViewModel.showLoading.postValue(true)
    }


    override fun doneDownloading() {
        proofsOfPaymentViewModel.showLoading.postValue(false)
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * before it starts.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val uri = result.data!!.getStringExtra("path")
                val invoice = viewModel!!.invoice.value
                // A missing invoice sends -1 as the id, and the "path" extra may itself be null.
                proofsOfPaymentViewModel.uploadFile(invoice?.id ?: -1, uri)
            } else {
                Log.d(ProofsOfPaymentFragment::class.java.simpleName, "No attachment data")
            }
        }

    override fun getGAName(): String = "Proofs of Payment Screen"
}
