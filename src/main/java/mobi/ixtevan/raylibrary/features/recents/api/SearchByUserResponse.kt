/*
 * Paginated response for the user-search endpoint; it exposes its deserialized UserProfile list to
 * the PaginationResponse base through getItemsList.
 */
package mobi.ixtevan.raylibrary.features.recents.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.profile.model.UserProfile

class SearchByUserResponse : PaginationResponse() {
    lateinit var items: List<UserProfile>
    override fun getItemsList(): List<UserProfile> = items
}
