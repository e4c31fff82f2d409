/*
 * Drives the referral gifts screen: each start fetches the referral profile and shows its code,
 * balance and gifts, and redeemGift posts a redemption and then fetches the profile again. Every
 * request goes into one CompositeDisposable, which onViewStopped clears, so requests still running
 * at stop are disposed before they reach the view.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.redeemgifts.model.RedeemGiftsRepository
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.ReferralProfile

/**
 * Shows the referral code, points and gifts, and redeems a gift; after a redemption the profile is
 * loaded again so the points balance is current.
 */
class RedeemGiftsPresenterImpl @Inject constructor(private val repository: RedeemGiftsRepository,
                                                   private val disposable: CompositeDisposable) :
    RedeemGiftsContract.Presenter {

    private lateinit var view: RedeemGiftsContract.View

    override fun onViewAttached(view: RedeemGiftsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        updateReferralProfile()
    }

    override fun onViewStopped() {
        disposable.clear()
    }

    override fun updateReferralProfile() {
        disposable.add(repository.getReferralProfile()
            .subscribeWith(object : SingleApiWrapper<ReferralProfile>(view) {
                override fun onApiSuccess(response: ReferralProfile) {
                    view.setReferralCode(response.referralCode)
                    view.setPointsBalance(response.points)
                    // A null gift list is shown as an empty one.
                    view.displayGifts(response.benefits ?: emptyList())
                }

                override fun onApiError() {
                    super.onApiError()
                    // On failure the view gets -1 instead of a balance, plus an empty gift list.
                    view.setPointsBalance(-1)
                    view.displayGifts(emptyList())
                }
            }))
    }

    override fun redeemGift(gift: Gift) {
        view.setContentLoading()
        // Only the gift's id is sent.
        disposable.add(repository.redeemGift(gift.id)
            .subscribeWith(object : SingleApiWrapper<Gift>(view) {
                override fun onApiSuccess(response: Gift) {
                    view.showSuccessfullyRedeemedGift()
                    updateReferralProfile()
                }

                override fun onApiError() {
                    super.onApiError()
                    view.showErrorRedeemingGift()
                    // The profile is fetched again on failure as well as on success.
                    updateReferralProfile()
                }
            }))
    }

    /**
     * Both store URLs come from the active domain and fall back to an empty string when it has
     * none.
     */
    override fun getplayStoreUrl(): String = DomainManager.getActiveDomain().playStoreUrl ?: ""

    override fun getAppStoreUrl(): String = DomainManager.getActiveDomain().appStoreUrl ?: ""
}
