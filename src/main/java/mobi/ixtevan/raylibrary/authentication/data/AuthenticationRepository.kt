/*
 * Wraps the calls of AuthenticationService for the authentication screens: loading benefit gifts,
 * checking a referral code, validating a phone number, resending an OTP, and logging in or
 * registering by code or through WhatsApp. Each method passes its arguments unchanged to the
 * matching service call and returns the service's Single. Every Single is set to subscribe on the
 * RxJava IO scheduler and deliver results on the Android main thread. Nothing is sent until a
 * caller subscribes.
 */
package mobi.ixtevan.raylibrary.authentication.data

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.authentication.api.AuthenticationService
import mobi.ixtevan.raylibrary.authentication.api.response.GetReferralCodeResponse
import mobi.ixtevan.raylibrary.authentication.api.response.ResendOTPResponse
import mobi.ixtevan.raylibrary.authentication.api.response.ValidatePhoneNumberResponse
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import okhttp3.ResponseBody

/**
 * The service is supplied through constructor injection. subscribeOn(Schedulers.io()) moves the
 * subscription, and so the service work, off the main thread. observeOn(mainThread) then delivers
 * success and error signals on the UI thread, so subscribers can update views directly. Login,
 * registration and WhatsApp login return the raw ResponseBody and leave parsing to the caller, and
 * loginWithWhatsapp passes a null whatsAppCode through as is.
 */
class AuthenticationRepository @Inject constructor(private val service: AuthenticationService) {

    /*
     *Get Benefit Items
     */
    fun getBenefits(): Single<List<Gift>> = service.getBenefits()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /*
     *Check Referral Code
     */
    fun checkReferralCode(referralCode: String): Single<GetReferralCodeResponse> =
        service.checkReferralCode(referralCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /*
    *Validate Phone Number
     */
    fun validatePhoneNumber(phoneNumber: String): Single<ValidatePhoneNumberResponse> =
        service.validatePhoneNumber(phoneNumber).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /*
   *Resend OTP
    */
    fun resendOTP(
        phoneNumber: String,
        otpSessionUuid: String
    ): Single<ResendOTPResponse> = service.resendOTP(phoneNumber, otpSessionUuid).subscribeOn(
        Schedulers.io()
    )
        .observeOn(AndroidSchedulers.mainThread())

    /*
    *  Login User
     */
    fun loginUser(
        phoneNumber: String,
        code: String
    ): Single<ResponseBody> = service.loginUser(phoneNumber, code).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /*
     *  Register User
     */
    fun registerUser(
        phoneNumber: String,
        code: String
    ): Single<ResponseBody> = service.registerUser(phoneNumber, code).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /*
     *  Register or Login by Whatsapp
     */
    fun loginWithWhatsapp(
        phoneNumber: String,
        verificationCode: String,
        whatsAppCode: String?
    ): Single<ResponseBody> = service.loginWithWhatsApp(phoneNumber, verificationCode, whatsAppCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
