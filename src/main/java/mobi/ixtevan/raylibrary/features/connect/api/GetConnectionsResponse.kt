package mobi.ixtevan.raylibrary.features.connect.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.connect.model.ChatConnection
import mobi.ixtevan.raylibrary.features.connect.model.PendingRequestsPreview

/**
 * One page of connections in the asked state, with a preview and count of the pending requests
 * for the banner above the list.
 */
class GetConnectionsResponse : PaginationResponse() {
    var items: List<ChatConnection> = listOf()
    var pendingRequestsPreview: PendingRequestsPreview? = null
    /**
     * Stays 0 when the response carries no count.
     */
    var pendingRequestsCount: Int = 0
    /**
     * Gives the shared pagination code this page's connections.
     */
    override fun getItemsList(): List<ChatConnection> = items
}
