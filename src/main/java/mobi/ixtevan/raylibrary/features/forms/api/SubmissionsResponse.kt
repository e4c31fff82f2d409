/*
 * Adapts a paginated submissions payload to PaginationResponse by returning its items as the page
 * contents.
 */
package mobi.ixtevan.raylibrary.features.forms.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission

class SubmissionsResponse : PaginationResponse() {
    lateinit var items: List<FormSubmission>

    /**
     * This throws if items was never assigned.
     */
    override fun getItemsList(): List<FormSubmission> {
        return items
    }
}
