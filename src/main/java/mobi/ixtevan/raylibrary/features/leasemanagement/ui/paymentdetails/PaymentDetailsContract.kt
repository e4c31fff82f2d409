/*
 * Defines how the payment details screen and its presenter talk: the presenter loads one invoice
 * by id, as a tenant or as a landlord, and the view shows loading, an error or that invoice.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice

interface PaymentDetailsContract {

    interface Presenter: BasePresenter<View> {
        fun getInvoice(invoiceId: Int)
        fun getLandlordInvoice(invoiceId: Int)
    }

    interface View: BaseApiView {
        fun setLoadingComplete()
        fun setContentLoading()
        fun setError(errorMessage: Int)
        fun setInvoice(invoice: Invoice)
    }
}
