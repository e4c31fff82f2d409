/*
 * Pairs the referral screen with its presenter: the presenter checks a typed code, and the view
 * shows gifts or continues registration with a confirmed code.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.referral

import androidx.fragment.app.FragmentActivity
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift

interface ReferralContract {
    interface View : BaseApiView {
        fun displayGifts(gifts: List<Gift>)
        fun proceedWithRegistration(validReferralCode: String)
        /**
         * Lets the presenter show dialogs over the host activity.
         */
        fun requireActivity(): FragmentActivity

    }

    interface Presenter : BasePresenter<View> {
        fun checkReferralCode(referralCode: String)
    }
}
