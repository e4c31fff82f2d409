/*
 * Submits an edited dynamic form through SubmitFormViewModel's repository and reports the outcome
 * through its LiveData. The title and description fields are taken out of the field list and sent
 * as separate single values. The remaining fields go in a copied list with the active domain id
 * and the feature and form ids. Success posts true to _submittedForm; failure posts an error
 * message to the snackbar. The scope is not used.
 */
package mobi.ixtevan.raylibrary.features.forms.ui

import kotlinx.coroutines.CoroutineScope
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field

internal class SubmitEditedFormRequest(
    private val fields: List<Field>,
    private val viewModel: SubmitFormViewModel,
    private val featureId: String,
    private val featureName: String,
    private val formId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // Title and description are sent separately from the remaining form fields
            val titleField = fields.find { it.fieldId == "title_textview_id" }
            val descriptionField = fields.find { it.fieldId == "description_textview_id" }

            // Copy so removing title and description leaves the caller's list untouched; remove
            // drops only the first equal entry.
            val fieldsList = fields.toMutableList()

            if (titleField != null)
                // For example, fields [title, desc, a, b] leave fieldsList as [a, b].
                fieldsList.remove(titleField)
            if (descriptionField != null)
                fieldsList.remove(descriptionField)

            // The active domain id is read at submission time, not when the request is built.
            val result = dynamicFieldRepository.submitEditedForm(
                DomainManager.getActiveDomainId(),
                featureId,
                featureName,
                formId,
                fieldsList,
                titleField?.valueField?.firstOrNull(),
                descriptionField?.valueField?.firstOrNull(),
            )
            if (result.succeeded) {
                _submittedForm.postValue(true)
            } else {
                // A failure that is not Result.Error posts a null message to the snackbar.
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            // Cleared after both success and failure, so the overlay never stays up once the
            // request returns.
            showLoadingOverlay.value = false
        }
    }
}
