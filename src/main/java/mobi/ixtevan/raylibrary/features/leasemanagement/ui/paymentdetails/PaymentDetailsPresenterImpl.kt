/*
 * Fetches one invoice by id through one of two repository calls and shows it. getInvoice and
 * getLandlordInvoice only choose which Single to use. load does the shared work of showing
 * loading, subscribing and sending the result to the view.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository

/**
 * Loads one invoice, as tenant or as landlord.
 */
class PaymentDetailsPresenterImpl @Inject constructor(private val repo: LeaseManagementRepository,
                                                      private val disposable: CompositeDisposable) :
        PaymentDetailsContract.Presenter {

    /**
     * Must be set by onViewAttached before either getter is called, since load uses it at once.
     */
    private lateinit var view: PaymentDetailsContract.View

    override fun onViewAttached(view: PaymentDetailsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
    }

    override fun onViewStopped() {
        disposable.clear()
    }

    override fun getInvoice(invoiceId: Int) {
        load(repo.getInvoice(invoiceId))
    }

    override fun getLandlordInvoice(invoiceId: Int) {
        load(repo.getLandlordInvoice(invoiceId))
    }

    private fun load(request: Single<Invoice>) {
        view.setContentLoading()
        // Requests are added without clearing the old ones first. Two quick calls therefore both
        // run, and each success calls setInvoice in the order the responses arrive.
        disposable.add(request.subscribeWith(object : SingleApiWrapper<Invoice>(view) {
            override fun onApiSuccess(response: Invoice) {
                view.setLoadingComplete()
                view.setInvoice(response)
            }

            override fun onApiError() {
                super.onApiError()
                view.setError(R.string.error_again)
            }
        }))
    }
}
