/*
 * Backs the referral screen: on start it loads the gift list, and on demand it asks the repository
 * whether a typed code exists. Both requests are wrapped in SingleApiWrapper with the attached
 * view and added to one CompositeDisposable, which onViewStopped clears. onViewAttached must run
 * before any request, since the callbacks read the lateinit view.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.referral

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.authentication.model.AuthenticationRepository
import mobi.ixtevan.raylibrary.features.authentication.model.GetReferralCodeResponse
import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralContract.Presenter
import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralContract.View
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import mobi.ixtevan.raylibrary.utils.DialogUtils

class ReferralPresenterImpl @Inject constructor(
    private val repo: AuthenticationRepository,
    private val disposable: CompositeDisposable
) : Presenter {

    /**
     * Set in onViewAttached and never reset, so it keeps pointing to the last attached view.
     */
    private lateinit var view: View

    override fun onViewAttached(view: View) {
        this.view = view
    }

    override fun onViewStarted() {
    getBenefitsList()
    }

    override fun onViewStopped() {
        // Clearing cancels pending requests but keeps the container usable for requests made
        // after this.
        disposable.clear()
    }

    private fun getBenefitsList() {
        val disposable = repo.getBenefits().subscribeWith(object :
            SingleApiWrapper<List<Gift>>(view){
            override fun onApiSuccess(response: List<Gift>) {
                view.displayGifts(response)
            }

            // After the wrapper's own error handling, an empty list makes the view hide the loader
            // and show the empty state.
            override fun onApiError() {
                super.onApiError()
                view.displayGifts(emptyList())
            }

        })

        // Tracked so that onViewStopped cancels it.
        this.disposable.add(disposable)
    }

    override fun checkReferralCode(referralCode: String) {
        // Only onApiSuccess is overridden, so errors fall to SingleApiWrapper's default handling.
        val disposable = repo.checkReferralCode(referralCode).subscribeWith(object :
            SingleApiWrapper<GetReferralCodeResponse>(view){
            override fun onApiSuccess(response: GetReferralCodeResponse) {
            // Only the exists flag is read; for example, exists=false keeps the user on the screen
            // and shows a dialog.
            val isCodeValid = response.exists
                if (isCodeValid) {
                    // Passes the code as the user typed it, not a value taken from the response.
                    view.proceedWithRegistration(referralCode)
                } else {
                    DialogUtils.showMessage(
                        view.requireActivity(),
                        view.requireActivity().getString(R.string.referrals__code_invalid)
                    )
                }
            }

        })

        this.disposable.add(disposable)
    }


}
