/*
 * Admin version of the form details screen: it keeps the inherited screen but sends comment
 * posting, form loading and status changes through the view model's admin calls. Tapping the
 * status chip opens a status bottom sheet seeded with the current submission and the same form and
 * feature arguments. Its callback writes the updated form back to the view model, refreshes the
 * rating and bindings, and marks the activity result OK. The factory fills the arguments the base
 * fragment reads, with both mode flags off.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.admin

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsFragment
import mobi.ixtevan.raylibrary.features.forms.ui.status_update.FormStatusUpdateBottomSheet
import mobi.ixtevan.raylibrary.features.forms.ui.status_update.UpdateBottomSheet

class AdminFormDetailsFragment : FormDetailsFragment() {
    override fun postComment(commentType: Int) {
        // The message text and the attachments collected so far are read at call time. The form id
        // goes in as a string here, while fetchFormById passes it as an Int.
        viewModel.addAdminComment(
            featureId,
            featureName,
            formId.toString(),
            binding.editTextMessageSection.text.toString(),
            viewModel.attachmentsArray,
            commentType,
            false
        )
    }

    override fun fetchFormById() {
        viewModel.getAdminFormById(formId, featureName, featureId)
    }

    override fun setupStatusChip() {
        binding.statusChangeChip.setOnClickListener {
            // The callback runs with the updated form from the sheet. Storing it before
            // setupStarRating and invalidateAll lets both read the new submission.
            FormStatusUpdateBottomSheet(UpdateBottomSheet { form ->
                viewModel.formSubmission = form
                setupStarRating()
                binding.invalidateAll()
                // A caller that started this activity for a result gets RESULT_OK after any status
                // change, even if nothing else on the screen was edited.
                requireActivity().setResult(AppCompatActivity.RESULT_OK)
            }, viewModel.formSubmission).apply {
                // These keys match the ones newAdminInstance uses, so the sheet gets the same form
                // id and feature as this screen.
                arguments = Bundle().apply {
                    putInt("arg_form_id", formId)
                    putString("arg_feature_id", featureId)
                    putString("arg_feature_name", featureName)
                }
            }.show(
                requireActivity().supportFragmentManager,
                FormDetailsFragment::class.java.name
            )
        }
    }


    companion object {
        @JvmStatic
        fun newAdminInstance(
            formId: Int,
            formTitle: String,
            featureId: String = "",
            featureName: String = ""
        ): AdminFormDetailsFragment {
            val args = Bundle()
            args.putInt("arg_form_id", formId)
            args.putString("arg_form_title", formTitle)
            args.putString("arg_feature_id", featureId)
            args.putString("arg_feature_name", featureName)
            // Both flags are fixed to false for admin screens, so the base fragment never opens in
            // receiver or assignee mode from here.
            args.putBoolean("arg_is_receiver", false)
            args.putBoolean("arg_was_in_assignee_mode", false)
            return AdminFormDetailsFragment().apply { arguments = args }
        }
    }

}
