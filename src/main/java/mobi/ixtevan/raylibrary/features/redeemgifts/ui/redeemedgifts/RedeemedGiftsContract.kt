/*
 * Defines the calls between the redeemed-gifts screen and its presenter: setRedeemedGifts replaces
 * the list, while addRedeemedGifts appends a later page.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter

interface RedeemedGiftsContract {
    interface View : BaseApiView {
        fun setContentLoading()
        /**
         * errorMessage is a string resource id that the view resolves with getString.
         */
        fun setError(errorMessage: Int)
        fun setRedeemedGifts(redeemedGits: List<Any>, hasMore: Boolean)
        fun setEmptyRedeemedGiftsState()
        fun hideEmptyRedeemedGiftsState()
        fun addRedeemedGifts(redeemedGits: List<Any>, hasMore: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun getAllRedeemedGifts()
        fun onScrolledToBottom()
    }
}
