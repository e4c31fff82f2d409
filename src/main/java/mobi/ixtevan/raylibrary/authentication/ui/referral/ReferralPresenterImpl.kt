/*
 * Loads the gift list and checks referral codes through AuthenticationRepository for a
 * ReferralContract.View. Each request is wrapped in a SingleApiWrapper built with the view and
 * added to the shared CompositeDisposable. onViewAttached must run before onViewStarted or
 * checkReferralCode, because both reach the lateinit view.
 */
package mobi.ixtevan.raylibrary.authentication.ui.referral

import android.content.Context

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.api.response.GetReferralCodeResponse
import mobi.ixtevan.raylibrary.authentication.data.AuthenticationRepository
import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralContract
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import mobi.ixtevan.raylibrary.utils.DialogUtils

class ReferralPresenterImpl @Inject constructor(
    private val repo: AuthenticationRepository,
    private val disposable: CompositeDisposable,
) : ReferralContract.Presenter {

    /**
     * Reading this before onViewAttached throws UninitializedPropertyAccessException.
     */
    private lateinit var view: ReferralContract.View

    override fun onViewAttached(view: ReferralContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        getBenefitsList()
    }

    /**
     * Clearing disposes pending requests but keeps the CompositeDisposable usable, so requests after
     * this still run on the same instance.
     */
    override fun onViewStopped() {
        disposable.clear()
    }

    private fun getBenefitsList() {
        disposable.add(
            repo.getBenefits().subscribeWith(
                object : SingleApiWrapper<List<Gift>>(this.view) {
                    override fun onApiSuccess(response: List<Gift>) {
                        view.displayGifts(response)
                    }
                }
            )
        )
    }

    /**
     * The code the user typed is passed back unchanged. If response.exists is true, the view moves
     * on to registration. If it is false, an invalid-code message is shown and the user stays on
     * the screen to try again.
     */
    override fun checkReferralCode(referralCode: String) {
        disposable.add(
            repo.checkReferralCode(referralCode)
                .subscribeWith(object :
                    SingleApiWrapper<GetReferralCodeResponse>(this.view) {
                    override fun onApiSuccess(response: GetReferralCodeResponse) {
                        if (response.exists) {
                            view.proceedWithRegistration(referralCode)
                        } else {
                            DialogUtils.showMessage(
                                view.requireActivity() as Context,
                                view.requireActivity().getString(R.string.referrals__code_invalid)
                            )
                        }
                    }
                })
        )
    }
}
