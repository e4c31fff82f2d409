/*
 * Passes each updated form on to the callback given to the constructor.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.status_update

import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission

open class UpdateBottomSheet(val updateListener: (FormSubmission) -> Unit) {
    fun onFormUpdated(form: FormSubmission) {
        updateListener(form)
    }
}
