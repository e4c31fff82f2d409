/*
 * Defines the landlord payments view, which shows loading, errors, a first or appended page of
 * payments and reports its status and checks mode, and a presenter fed scroll-to-bottom events.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter

interface LandlordPaymentsContract {

    interface View : BaseApiView {

        fun setContentLoading()

        fun setError(errorMessage: Int)

        fun setPayments(payments : List<Any>, hasMore : Boolean)

        fun addPayments(payments : List<Any>, hasMore : Boolean)

        fun getStatus() : Int

        fun isChecksMode() : Boolean
    }

    interface Presenter : BasePresenter<View>{

        fun onScrolledToBottom()
    }
}
