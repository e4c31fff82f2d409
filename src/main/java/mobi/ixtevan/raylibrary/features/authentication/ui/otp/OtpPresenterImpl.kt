/*
 * Presenter for the one-time-password screen: it drives an attached view through a two-minute
 * resend countdown and three repository calls (resend, register, login). Each call shows the
 * loader and adds its subscription to the shared disposable container, and a success routes the
 * user to home, referrals or registration completion. The view must be attached before any other
 * method runs. The OTP session id is carried between calls in a mutable field.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.otp

import android.content.Context
import android.os.CountDownTimer
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import mobi.ixtevan.http.json.JSONObject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.Session
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.authentication.AuthenticationActivity
import mobi.ixtevan.raylibrary.features.authentication.model.AuthenticationRepository
import mobi.ixtevan.raylibrary.features.authentication.model.ResendOTPResponse
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.S
import okhttp3.ResponseBody
import retrofit2.HttpException

class OtpPresenterImpl @Inject constructor(@ApplicationContext val context: Context,
                                           private val repo: AuthenticationRepository,
                                           private val disposable: CompositeDisposable, private val loginDisposable: CompositeDisposable) :
    OtpContract.Presenter {
    /**
     * Set only by onViewAttached, so calling any other method before it throws an
     * uninitialized-property exception.
     */
    lateinit var view: OtpContract.View
    /**
     * Assigned only in startResendSMSCounter, so onViewStopped relies on the countdown having been
     * started first.
     */
    private lateinit var timer: CountDownTimer
    /**
     * Sent with each resend request and replaced by setOtpSessionId or by a non-empty id returned
     * from a resend.
     */
    var otpSessionUuid = ""

    override fun onViewAttached(view: OtpContract.View) {
        this.view = view
    }

    /**
     * Stops the countdown and drops pending request callbacks so none reach a stopped view;
     * clear() leaves both containers reusable for later requests.
     */
    override fun onViewStopped() {
        timer.cancel()
        disposable.clear()
        loginDisposable.clear()
    }

    override fun getOtpFromMessage(message: String?) {
        // The first run of six digits in the message is taken, e.g. "code 123456" gives "123456",
        // and "1234567" gives "123456".
        val otpPattern = Pattern.compile("(|^)\\d{6}")
        if(!message.isNullOrEmpty()) {
            val matcher: Matcher = otpPattern.matcher(message)
            if (matcher.find()) {
                val otp = matcher.group(0)
                println(otp)
            }
        }
    }

    override fun startResendSMSCounter() {
        var countdownTimer: Long = 120000
        view.toggleResendButton(false)
        // Runs 120000 ms with a tick every 1000 ms; the resend button stays disabled until
        // onFinish re-enables it.
        timer = object : CountDownTimer(120000, 1000) {
            override fun onTick(remainingMilliSeconds: Long) {
                // Remaining time is shown as mm:ss, e.g. 95000 ms gives 1 minute and 95 % 60 = 35
                // seconds, so "01:35".
                view.setResendSmsTimer(String.format(Locale.getDefault(),"%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(remainingMilliSeconds)%60,
                        TimeUnit.MILLISECONDS.toSeconds(remainingMilliSeconds)%60))
                countdownTimer--
            }

            override fun onFinish() {
                view.toggleResendButton(true)
                timer.cancel()
            }
        }.start()
    }

    override fun onViewStarted() {

    }

    override fun resendOTP(phoneNumber: String) {
        view.showLoader()
        // The current session id is passed, so a resend continues the existing OTP session rather
        // than starting without one.
        disposable.add(repo.resendOTP(phoneNumber, otpSessionUuid)
                .subscribeWith(object : SingleApiWrapper<ResendOTPResponse>(view) {
                    override fun onApiSuccess(response: ResendOTPResponse) {
                        // An empty or null id in the response keeps the previous id; only a real
                        // new id replaces it and clears the typed digits.
                        if (response.otpSessionUuid.isNullOrEmpty().not()) {
                            otpSessionUuid = response.otpSessionUuid
                            view.clearOTPFields()

                        }
                        view.hideLoader()
                    }

                    // The view's loader is hidden and the fields are cleared after the wrapper's
                    // default error handling runs.
                    override fun onApiError() {
                        super.onApiError()
                        view.hideLoader()
                        view.clearOTPFields()
                    }
                }))




    }

    override fun registerUser(phoneNumber: String, otp: String) {
        view.showLoader()
        disposable.add(repo.registerUser(phoneNumber, otp)
                .subscribeWith(object : SingleApiWrapper<ResponseBody>(view) {
                    override fun onApiSuccess(response: ResponseBody) {
                        view.hideLoader()
                        // The body is read once into a string, and that same text is both saved
                        // and handed to the next screen.
                        val responseJsonStr = response.string()
                        AuthenticationActivity.saveUserPassedOtpSession(phoneNumber,
                                responseJsonStr, AppConfig.hasReferrals)

                        // AppConfig.hasReferrals decides whether the referral step comes before
                        // registration completion.
                        if(AppConfig.hasReferrals)
                            view.openReferralsScreen(phoneNumber, responseJsonStr)
                        else
                            view.openCompleteRegistrationScreen(responseJsonStr)
                    }

                    // A 401 is treated as a wrong code and gets a dialog and cleared fields, while
                    // any other failure falls through to the wrapper; the loader is hidden in both
                    // cases.
                    override fun onError(throwable: Throwable) {
                        if (throwable is HttpException && throwable.code() == 401) {
                            view.showErrorDialog(R.string.authorization_invalid_otp)
                            view.clearOTPFields()
                        } else
                            super.onError(throwable)

                        view.hideLoader()
                    }
                }))
    }

    override fun setOtpSessionId(otpSessionId: String) {
        otpSessionUuid = otpSessionId
    }

    override fun loginUser(phoneNumber: String, otp: String) {
        view.showLoader()
        disposable.add(repo.loginUser(phoneNumber, otp)
                .subscribeWith(object : SingleApiWrapper<ResponseBody>(view) {
                    override fun onApiSuccess(response: ResponseBody) {
                        view.hideLoader()
                        val responseJsonStr = response.string()
                        val responseJson = JSONObject(responseJsonStr)
                        val userObj = responseJson.getJSONObject("user")
                        val user = User(userObj)
                        // The profile and id are stored before branching, so both the home path
                        // and the unfinished-registration path have them.
                        S.prefs.setUserProfile(user)
                        S.prefs.setUserID(context,
                                user.id.toString()
                        )

                        // A value of 1 marks a finished registration. Login time, the in-memory
                        // session flag and the stored logged-in flag are set before opening home.
                        // Any other value resumes registration the same way registerUser does.
                        if (responseJson.getInt("has_completed_registration") == 1) {
                            S.prefs.setLastLoginTime(System.currentTimeMillis())
                            Session.get().isLoggedIn = true
                            S.prefs.setLoggedIn(context, true)
                            view.openHomeScreen()
                        } else {
                            AuthenticationActivity.saveUserPassedOtpSession(phoneNumber,
                                    responseJsonStr, AppConfig.hasReferrals)
                            if(AppConfig.hasReferrals)
                                view.openReferralsScreen(phoneNumber, responseJsonStr)
                            else
                                view.openCompleteRegistrationScreen(responseJsonStr)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        // Same rule as in registerUser: a 401 means an invalid OTP, and all other
                        // errors go to the wrapper.
                        if (throwable is HttpException && throwable.code() == 401) {
                            view.showErrorDialog(R.string.authorization_invalid_otp)
                            view.clearOTPFields()
                        } else
                            super.onError(throwable)

                        view.hideLoader()
                    }
                }))
    }
}
