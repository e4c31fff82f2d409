/*
 * Wraps each AuthenticationService call with the same threading: the request runs on the RxJava IO
 * scheduler and its result or error arrives on the Android main thread, so subscribers can update
 * views directly. Arguments pass through unchanged and nothing is cached, so each subscription
 * sends a fresh request.
 */
package mobi.ixtevan.raylibrary.features.authentication.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.authentication.api.AuthenticationService
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import okhttp3.ResponseBody

/**
 * The service comes from the injection container, and the repository holds no other state.
 */
class AuthenticationRepository @Inject constructor(private val service: AuthenticationService) {

    /**
     * subscribeOn keeps the blocking network call off the main thread, where Android would throw
     * NetworkOnMainThreadException.
     */
    fun getBenefits(): Single<List<Gift>> = service.getBenefits().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun checkReferralCode(referralCode: String): Single<GetReferralCodeResponse> =
        service.checkReferralCode(referralCode).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun validatePhoneNumber(phoneNumber: String): Single<ValidatePhoneNumberResponse> =
        service.validatePhoneNumber(phoneNumber).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun resendOTP(
        phoneNumber: String,
        otpSessionUuid: String
    ): Single<ResendOTPResponse> =
        service.resendOTP(phoneNumber, otpSessionUuid).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun loginUser(
        phoneNumber: String,
        code: String
    ): Single<ResponseBody> = service.loginUser(phoneNumber, code).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun registerUser(
        phoneNumber: String,
        code: String
    ): Single<ResponseBody> =
        service.registerUser(phoneNumber, code).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A missing whatsAppCode is passed through as null rather than replaced with a default.
     */
    fun loginWithWhatsapp(
        phoneNumber: String,
        verificationCode: String,
        whatsAppCode: String?
    ): Single<ResponseBody> =
        service.loginWithWhatsApp(
            phoneNumber,
            verificationCode,
            whatsAppCode
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
