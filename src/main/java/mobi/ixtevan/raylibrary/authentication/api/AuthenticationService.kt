/*
 * Retrofit endpoints for phone log-in, registration and referrals, each returning an RxJava
 * Single. Every argument goes in the URL query, POST calls included, so no request body is sent.
 */
package mobi.ixtevan.raylibrary.authentication.api

import io.reactivex.Single
import mobi.ixtevan.raylibrary.authentication.api.response.GetReferralCodeResponse
import mobi.ixtevan.raylibrary.authentication.api.response.ResendOTPResponse
import mobi.ixtevan.raylibrary.authentication.api.response.ValidatePhoneNumberResponse
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The phone log-in calls of the other app version's authentication screens: the same endpoints as
 * features.authentication.api.AuthenticationService, answered in this package's response types.
 */
interface AuthenticationService {

    @GET("v1/Referrals/CheckReferralCode")
    fun checkReferralCode(@Query("referral_code") referralCode: String): Single<GetReferralCodeResponse>

    @GET("v1/Referrals/GetBenefits")
    fun getBenefits(): Single<List<Gift>>

    /**
     * The answer's redirectTo picks the next step: the log-in code screen, the registration code
     * screen, or the blocked notice.
     */
    @POST("v2/Auth/Validate")
    fun validatePhoneNumber(@Query("phone_number") phoneNumber: String): Single<ValidatePhoneNumberResponse>

    /**
     * uuid is the otpSessionUuid returned by validatePhoneNumber.
     */
    @POST("v2/Auth/resendOtp")
    fun resendOTP(@Query("phone_number") phoneNumber: String, @Query("uuid") otpSessionUuid: String): Single<ResendOTPResponse>

    /**
     * Returned as a raw ResponseBody, so callers parse the log-in result themselves; registerUser
     * does the same.
     */
    @POST("v2/Auth/login")
    fun loginUser(@Query("phone_number") phoneNumber: String, @Query("code") code: String): Single<ResponseBody>

    @POST("v2/Auth/register")
    fun registerUser(@Query("phone_number") phoneNumber: String, @Query("code") code: String): Single<ResponseBody>

    /**
     * Retrofit leaves a null whatsAppCode out of the URL instead of sending an empty code
     * parameter.
     */
    @POST("v1/Auth/LoginWithWhatsapp")
    fun loginWithWhatsApp(
        @Query("phone_number") phoneNumber: String,
        @Query("second_code") verificationCode: String,
        @Query("code") whatsAppCode: String?
    ): Single<ResponseBody>
}
