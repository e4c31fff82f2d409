/*
 * Pairs the pending-requests screen with the shared pagination base classes and adds one view hook
 * that reports which request was approved or ignored.
 */
package mobi.ixtevan.raylibrary.features.connect.ui.connect.pending

import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl

interface ConnectPendingContract {

    abstract class View : PaginationViewImpl() {
        abstract fun onConnectionRequestUpdated(connectionId: Int)
    }

    abstract class Presenter : PaginationPresenterImpl<View>()

}
