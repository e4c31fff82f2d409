/*
 * Declares the MVP contract for the gift redemption screen. The View side lists what the presenter
 * may push into the screen: referral code, points balance, gift list, loading state and redemption
 * outcome. The Presenter side lists the actions the screen can trigger.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts

import android.app.Activity

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift

interface RedeemGiftsContract {

    interface View : BaseApiView {
        /**
         * Lets the presenter reach the hosting Activity through the view.
         */
        fun requireActivity(): Activity

        fun setReferralCode(referralCode : String?)
        fun setPointsBalance(pointsBalance : Int)
        fun displayGifts(gifts : List<Gift>)
        fun setContentLoading()
        fun showSuccessfullyRedeemedGift()
        fun showErrorRedeemingGift()
    }

    interface Presenter : BasePresenter<View> {
        fun redeemGift(gift: Gift)
        fun updateReferralProfile()
        fun getplayStoreUrl() : String
        fun getAppStoreUrl() : String
    }
}
