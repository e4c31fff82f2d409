/*
 * Submits a new dynamic form through SubmitFormViewModel, with separate paths for admins and other
 * users. Title, description and on-behalf-of fields are removed from a copy of the list and sent
 * as single values. The user's role picks submitAdminForm, which sends the on-behalf-of value, or
 * submitForm, which sends the chosen subscription. The result then sets _submittedForm, fills
 * _multiSubscription when a subscription is required, or shows a toast or snackbar. The scope is
 * not used.
 */
package mobi.ixtevan.raylibrary.features.forms.ui

import kotlinx.coroutines.CoroutineScope
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.model.UserRole
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field

internal class SubmitFormRequest(
    private val fields: List<Field>,
    private val viewModel: SubmitFormViewModel,
    private val featureId: String,
    private val featureName: String,
    private val formId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // Copy so removing the special fields leaves the caller's list untouched.
            val fieldsList = fields.toMutableList()

            // Title, description and on-behalf-of are pulled out of the list and sent as separate
            // single values (first entry of valueField, or null when the field or its value is
            // missing).
            val titleField = fields.find { it.fieldId == "title_textview_id" }
            if (titleField != null)
                // remove drops the first equal entry, and find picked the first match, so a
                // duplicate-id field stays in fieldsList.
                fieldsList.remove(titleField)

            val descriptionField = fields.find { it.fieldId == "description_textview_id" }
            if (descriptionField != null)
                fieldsList.remove(descriptionField)

            val onBehalfOfField = fields.find { it.fieldId == "on_behalf_of_clickable_textview_id" }
            if (onBehalfOfField != null)
                // Removed for every role, so a non-admin submission never sends the on-behalf-of
                // value.
                fieldsList.remove(onBehalfOfField)

            // Read before either call, so a non-admin submission sends whatever subscription was
            // chosen at this point, possibly null.
            val selectionChosen = _multiSubscriptionChoice.value

            // Admins submit on behalf of another user; everyone else submits with their subscription choice
            val result = if (currentUserRole?.id == UserRole.ADMIN.value)
                // A null currentUserRole fails this check and takes the non-admin branch, for
                // example before the role is known.
                dynamicFieldRepository.submitAdminForm(
                    DomainManager.getActiveDomainId(),
                    featureId,
                    featureName,
                    formId,
                    fieldsList,
                    titleField?.valueField?.firstOrNull(),
                    descriptionField?.valueField?.firstOrNull(),
                    onBehalfOfField?.valueField?.firstOrNull()
                ) else
                dynamicFieldRepository.submitForm(
                    DomainManager.getActiveDomainId(),
                    featureId,
                    featureName,
                    formId,
                    fieldsList,
                    titleField?.valueField?.firstOrNull(),
                    descriptionField?.valueField?.firstOrNull(),
                    selectionChosen
                )

            if (result.succeeded) {
                _submittedForm.postValue(true)
            } else if (result is Result.ErrorSubscriptionRequired) {
                if (result.data != null) {
                    // Stores the returned data in _multiSubscription instead of reporting an
                    // error.
                    _multiSubscription.value = result.data
                } else {
                    // Without data this case shows a generic error toast instead of a snackbar.
                    showToastInt.postValue(R.string.an_error_has_occurred)
                }
            } else {
                // Non-Error failures post a null message.
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            // Cleared on every path, success or failure, so the overlay never stays up after a
            // submission attempt.
            showLoadingOverlay.value = false
        }
    }
}
