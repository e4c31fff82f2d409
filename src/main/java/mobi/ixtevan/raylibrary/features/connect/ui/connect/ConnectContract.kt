/*
 * Pairs a paging view with a paging presenter for the connections screen. The view also takes a
 * pending-requests banner update and a notice that a connection was removed.
 */
package mobi.ixtevan.raylibrary.features.connect.ui.connect

import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl
import mobi.ixtevan.raylibrary.features.connect.model.PendingRequestsPreview

interface ConnectContract {
    abstract class View : PaginationViewImpl() {
        abstract fun updatePendingView(pendingRequestsPreview: PendingRequestsPreview?, pendingRequestsCount: Int)
        abstract fun onConnectionRemoved(connectionId: Int, userJid: String)
    }

    abstract class Presenter : PaginationPresenterImpl<View>()
}
