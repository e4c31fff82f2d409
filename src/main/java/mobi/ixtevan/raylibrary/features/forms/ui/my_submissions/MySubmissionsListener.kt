/*
 * Holds two callbacks for the submissions adapter, one for a tapped submission and one for
 * reaching the list's end; each method calls its lambda.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions

import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission

open class MySubmissionsListener(
    val clickListener: (FormSubmission) -> Unit,
    val scrollToBottomListener: () -> Unit
) {
    fun onClick(item: FormSubmission) {
        clickListener(item)
    }

    fun onScrollToBottom() {
        scrollToBottomListener()
    }
}
