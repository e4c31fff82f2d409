package mobi.ixtevan.raylibrary.features.recents.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.recents.model.TagFeedSearch

/**
 * One page of hashtags matching a feed search.
 */
class SearchByTagResponse : PaginationResponse() {
    var items: List<TagFeedSearch> = listOf()
    /**
     * Empty by default, so a page that sets no items reads as no matches.
     */
    override fun getItemsList(): List<TagFeedSearch> = items
}
