/*
 * Shows the redeem-gifts screen: it inflates activity_referral, supplies no toolbar configuration,
 * and after the base onCreate places a new RedeemGiftsFragment on every creation.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.RayBaseActivity
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts.RedeemGiftsFragment

@AndroidEntryPoint
class RedeemGiftsActivity : RayBaseActivity() {

    override fun getContentView(savedInstanceState: Bundle?): Int = R.layout.activity_referral

    override fun toolbarConfig(): Nothing? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(RedeemGiftsFragment(), false, false)
    }
}
