/*
 * Defines the view and presenter sides of the lease invoices screen: the presenter reads the lease
 * id and status filter from the view, then pushes loading, errors, a first page through
 * setInvoices and later pages through addInvoices.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter

interface LeaseInvoicesContract {

    interface View : BaseApiView {
        fun getLeaseId(): Int
        fun getLandlordInvoiceStatus(): Int
        fun setContentLoading()
        fun setError(errorMessage: Int)
        fun setInvoices(invoices: List<Any>, hasMore: Boolean)
        fun addInvoices(invoices: List<Any>, hasMore: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun getInvoices()
        fun onScrolledToBottom(isLandlordMode: Boolean)
        fun getLandlordInvoices()
    }
}
