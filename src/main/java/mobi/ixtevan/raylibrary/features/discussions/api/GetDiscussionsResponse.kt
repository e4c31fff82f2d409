package mobi.ixtevan.raylibrary.features.discussions.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion

/**
 * One page of discussions; livestreams (live podcasts) are sent apart from items and listed
 * ahead of them.
 */
class GetDiscussionsResponse : PaginationResponse() {
    var items: List<Discussion> = listOf()
    /**
     * Unlike items, this may be null when the page has no livestreams. Readers must handle both
     * null and empty.
     */
    var livestreams: List<Discussion>? = null
    /**
     * Only items count as the page's entries, so livestreams stay outside the paging.
     */
    override fun getItemsList(): List<Discussion> = items
}
