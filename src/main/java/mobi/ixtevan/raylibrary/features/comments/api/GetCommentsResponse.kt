package mobi.ixtevan.raylibrary.features.comments.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.comments.model.Comment

/**
 * One page of comments, each carrying the replies the requested depth asked for.
 */
class GetCommentsResponse : PaginationResponse() {
    /**
     * Defaults to empty, so a reply without an items key yields an empty page, not null.
     */
    var items: List<Comment> = listOf()
    override fun getItemsList(): List<Comment> = items
}
