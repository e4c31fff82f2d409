/*
 * Declares the HTTP endpoints for referral checks, benefit lookup and phone-number authentication
 * as a Retrofit interface, each returning an RxJava Single that emits one parsed response or an
 * error. Every argument travels as a URL query parameter, including on the POST calls, so no
 * request body is sent.
 */
package mobi.ixtevan.raylibrary.features.authentication.api

import io.reactivex.Single
import mobi.ixtevan.raylibrary.features.authentication.model.GetReferralCodeResponse
import mobi.ixtevan.raylibrary.features.authentication.model.ResendOTPResponse
import mobi.ixtevan.raylibrary.features.authentication.model.ValidatePhoneNumberResponse
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthenticationService {

    @GET("v1/Referrals/CheckReferralCode")
    fun checkReferralCode(@Query("referral_code") referralCode: String): Single<GetReferralCodeResponse>

    @GET("v1/Referrals/GetBenefits")
    fun getBenefits(): Single<List<Gift>>

    @POST("v2/Auth/Validate")
    fun validatePhoneNumber(@Query("phone_number") phoneNumber: String): Single<ValidatePhoneNumberResponse>

    @POST("v2/Auth/resendOtp")
    fun resendOTP(
        @Query("phone_number") phoneNumber: String,
        @Query("uuid") otpSessionUuid: String
    ): Single<ResendOTPResponse>

    /**
     * Login, registration and WhatsApp login return the raw ResponseBody, leaving parsing of the
     * result to the caller.
     */
    @POST("v2/Auth/login")
    fun loginUser(
        @Query("phone_number") phoneNumber: String, @Query("code") code: String,
    ): Single<ResponseBody>

    @POST("v2/Auth/register")
    fun registerUser(
        @Query("phone_number") phoneNumber: String, @Query("code") code: String,
    ): Single<ResponseBody>

    /**
     * A null whatsAppCode makes Retrofit omit the code parameter, so the request then carries only
     * phone_number and second_code.
     */
    @POST("v1/Auth/LoginWithWhatsapp")
    fun loginWithWhatsApp(
        @Query("phone_number") phoneNumber: String,
        @Query("second_code") verificationCode: String,
        @Query("code") whatsAppCode: String?
    ): Single<ResponseBody>
}
