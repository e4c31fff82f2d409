package mobi.ixtevan.raylibrary.features.recents.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.recents.model.FeedLike

/**
 * One page of the users who upvoted a feed post.
 */
class GetUpvotesResponse : PaginationResponse() {
    /**
     * Starts empty, so a page without items gives an empty list unless the parser writes null.
     */
    var items: List<FeedLike> = listOf()
    override fun getItemsList(): List<FeedLike> = items
}
