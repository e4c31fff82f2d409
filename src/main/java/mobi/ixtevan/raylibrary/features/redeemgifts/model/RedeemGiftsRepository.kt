/*
 * Wraps each RedeemGiftsService call so the work is subscribed on the IO scheduler and its result
 * or error is delivered on the Android main thread, passing values through unchanged; nothing runs
 * until the caller subscribes to the returned Single.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.redeemgifts.api.GetRedeemedGiftsResponse
import mobi.ixtevan.raylibrary.features.redeemgifts.api.RedeemGiftsService
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.ReferralProfile

class RedeemGiftsRepository @Inject constructor(private val service: RedeemGiftsService) {

    fun getReferralProfile(): Single<ReferralProfile> {
        return service.getReferralProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * page goes to the service as given; this class keeps no paging state, so the caller tracks
     * which page comes next.
     */
    fun getRedeemedGifts(page: Int): Single<GetRedeemedGiftsResponse> {
        return service.getRedeemedGifts(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun redeemGift(giftId: Int): Single<Gift> {
        return service.redeemGift(giftId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
