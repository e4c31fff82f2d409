/*
 * Defines the MVP contract for the landlord dashboard. The view shows loading, loaded and error
 * states separately for the revenue and dues sections, and has setters for units, issue count,
 * dues rows and revenue figures. The presenter adds a revenue-range callback to the base presenter
 * lifecycle.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordMetaRevenueResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.api.MetaDataUnits
import mobi.ixtevan.raylibrary.features.recents.model.Recent

interface LandlordContract {
    interface View : BaseApiView {
        fun setRevenueLoading()
        fun setRevenueLoadingComplete()
        fun setRevenueErrorMsg()
        fun setDuesLoading()
        fun setDuesLoadingComplete()
        fun setDuesErrorMsg()
        fun setUnits(units: MetaDataUnits)
        fun setIssuesCount(issuesCount: Int)
        fun setDuesAndPayments(recents: List<Recent>)
        fun setRevenueData(revenues: GetLandlordMetaRevenueResponse)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * selectedRange is the revenue spinner's item position, starting at 0.
         */
        fun onRevenueRangeSelected(selectedRange: Int)
    }
}
