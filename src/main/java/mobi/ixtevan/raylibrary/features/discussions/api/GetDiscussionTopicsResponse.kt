package mobi.ixtevan.raylibrary.features.discussions.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.discussions.model.DiscussionTopic

/**
 * One page of discussion topics matching the search.
 */
class GetDiscussionTopicsResponse : PaginationResponse() {
    /**
     * The shared pagination code reads this page's entries through getItemsList below.
     */
    var items: List<DiscussionTopic> = listOf()
    /**
     * Returns items as they stand; items starts as an empty list.
     */
    override fun getItemsList(): List<DiscussionTopic> = items
}
