/*
 * Reply type of both followership list calls; getItemsList hands the page's users to the
 * PaginationResponse base.
 */
package mobi.ixtevan.raylibrary.features.followership.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.followership.model.Followership

/**
 * One page of followers or followees.
 */
class GetFollowershipResponse : PaginationResponse() {
    var items: List<Followership> = listOf()
    override fun getItemsList(): List<Followership> = items
}
