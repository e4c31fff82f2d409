/*
 * Lets the user change one form submission from a bottom sheet, either by picking a status from a
 * list the view model fetches or by moving the form to the confirmed, archived or canceled state.
 * Clicks call the view model's update method with the form id, feature name and feature id read
 * from the arguments. The view model's observable results then drive the dialogs, the progress bar
 * and the snackbars. When an update finishes, the sheet dismisses itself and passes the view
 * model's form to the listener.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.status_update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.UpdateStatusBottomSheetBinding
import mobi.ixtevan.raylibrary.features.forms.model.FormState
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission
import mobi.ixtevan.raylibrary.utils.kotlin.setGone

/**
 * Bottom sheet for changing a form submission's status or state, which reports a finished update
 * through listener. The listener and form are given by the opener and unset when the system
 * recreated the sheet (rotation, process restore) through the no-argument constructor: the
 * listener can't be kept in the arguments, so onCreate then closes the sheet.
 */
@AndroidEntryPoint
class FormStatusUpdateBottomSheet(): Hilt_FormStatusUpdateBottomSheet() {

    private lateinit var listener: UpdateBottomSheet
    private lateinit var form: FormSubmission

    constructor(listener: UpdateBottomSheet, form: FormSubmission) : this() {
        this.listener = listener
        this.form = form
    }

    val viewModel by viewModels<FormsStatusUpdateViewModel>()

    private lateinit var _binding: UpdateStatusBottomSheetBinding
    private val binding get() = _binding

    /**
     * These stay at 0 and empty when the sheet has no arguments, and every update call sends them
     * as they are.
     */
    private var formId = 0
    private var featureId: String = ""
    private var featureName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            formId = it.getInt("arg_form_id", 0)
            featureId = it.getString("arg_feature_id", "")
            featureName = it.getString("arg_feature_name", "")
        }
        if (!::listener.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = UpdateStatusBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Pass the form into the viewModel
         */
        viewModel.form = form

        /**
         * Unconfirmed forms hide the constraint layout; confirmed forms hide the confirm and cancel options.
         */
        if (form.formState != FormState.IS_CONFIRMED) {
            binding.constraintLayout.setGone()
        } else {
            binding.confirmSubmissionText.setGone()
            binding.cancelSubmissionText.setGone()
        }

        setupObservers()
        setupListeners()
    }

    private fun setupObservers() {
        // Each fetch of the status list opens a new dialog. A null or empty list only shows a
        // message whose OK closes the sheet.
        viewModel.fromSubmissionStatuses.observe(viewLifecycleOwner) { statuses ->
            if (statuses.isNullOrEmpty()) {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(getString(R.string.forms__no_statuses))
                    .setPositiveButton(getString(R.string.ok)) { _, _ ->
                        dismiss()
                    }
                    .show()
            } else {
                // indexOf returns -1 when the current status is not in the list, and -1 leaves no
                // item checked. For example, with statuses [A, B, C] and current status B, item 1
                // starts checked.
                val currentIndex = statuses.indexOf(viewModel.form.status)
                val builder = MaterialAlertDialogBuilder(requireContext())
                builder.setTitle(getString(R.string.choose_status))
                // This stays null until the user taps an item, so pressing Save on the pre-checked
                // current status closes the sheet without an update.
                var selected: String? = null
                builder.setSingleChoiceItems(statuses, currentIndex) { _, which ->
                    selected = statuses[which]
                }
                builder.setNegativeButton(getString(R.string.cancel)) { _, _ ->
                    dismiss()
                }
                builder.setPositiveButton(getString(R.string.save)) { _, _ ->
                    if (selected != null) {
                        // A status change sends the chosen status and no state value.
                        viewModel.updateSubmissionStatus(formId, featureName, featureId, selected)
                    } else {
                        dismiss()
                    }
                }
                    .show()
            }
        }

        // Any emission counts as a finished update. The sheet closes first, and then the listener
        // receives the form the view model holds.
        viewModel.fromStatusUpdate.observe(viewLifecycleOwner) {
            dismiss()
            listener.onFormUpdated(viewModel.form)
        }

        viewModel.showLoading.observe(viewLifecycleOwner) {
            // The loading flag only shows or hides the progress bar, so the buttons can still be
            // tapped while a request runs.
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun setupListeners() {
        binding.updateStatusText.setOnClickListener {
            viewModel.getSubmissionStatuses()
        }

        binding.confirmSubmissionText.setOnClickListener {
            // A state change passes null as the status and the state's value, the reverse of the
            // status path.
            viewModel.updateSubmissionStatus(formId, featureName, featureId, null,  FormState.IS_CONFIRMED.value)
        }

        binding.archiveSubmissionText.setOnClickListener {
            viewModel.updateSubmissionStatus(formId, featureName, featureId, null,  FormState.IS_ARCHIVED.value)
        }

        binding.cancelSubmissionText.setOnClickListener {
            cancelSubmission()
        }

        // Both cancel entries run the same confirmation, so changing cancelSubmission affects both
        // confirmed and unconfirmed forms.
        binding.cancelConfirmedSubmissionText.setOnClickListener {
            cancelSubmission()
        }

        // The snackbar is attached to this sheet's view, so it shows only while the sheet is on
        // screen.
        viewModel.showSnackBarInt.observe(viewLifecycleOwner) { stringId ->
            Snackbar.make(requireView(), getString(stringId), Snackbar.LENGTH_LONG)
                .show()
        }
    }

    private fun cancelSubmission() {
        // Cancelling is confirmed first, and choosing "not now" closes the whole sheet as well as
        // the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.forms__cancel_submission))
            .setPositiveButton(getString(R.string.cancel_submission)) { _, _ ->
                viewModel.updateSubmissionStatus(formId, featureName, featureId, null, FormState.IS_CANCELED.value)
            }
            .setNegativeButton(getString(R.string.not_now)) { _, _ ->
                dismiss()
            }
            .show()
    }

}
