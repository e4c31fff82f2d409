/*
 * Retrofit declarations for the referral endpoints; each call returns a Single that emits the
 * parsed response once.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.api

import io.reactivex.Single
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.ReferralProfile
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Referral points and the gifts they buy. Paths follow the v1/Referrals endpoints of
 * AuthenticationService.
 */
interface RedeemGiftsService {

    @GET("v1/Referrals/GetReferralProfile")
    fun getReferralProfile(): Single<ReferralProfile>

    /**
     * The page goes in the query string, e.g. page 2 becomes ?page=2.
     */
    @GET("v1/Referrals/GetRedeemedBenefits")
    fun getRedeemedGifts(@Query("page") page: Int): Single<GetRedeemedGiftsResponse>

    /**
     * The gift id is sent as a query parameter, not a body, and the redeemed Gift comes back.
     */
    @POST("v1/Referrals/RedeemBenefit")
    fun redeemGift(@Query("benefit_id") giftId: Int): Single<Gift>
}
