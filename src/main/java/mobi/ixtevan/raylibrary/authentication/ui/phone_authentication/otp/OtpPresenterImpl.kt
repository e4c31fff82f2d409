/*
 * Presenter for the OTP entry screen: it shows a two-minute resend countdown, resends the code,
 * and registers or logs the user in through the repository. Each request is added to disposable
 * and reports back through a SingleApiWrapper. Loader and error handling go to the view, and
 * success paths pick the next screen. The only state shared between calls is the attached view,
 * the countdown timer and the OTP session id that resends carry. onViewAttached must run before
 * any other method, and startResendSMSCounter before onViewStopped, because both view and timer
 * are lateinit.
 */
package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.otp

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
import mobi.ixtevan.raylibrary.authentication.api.response.ResendOTPResponse
import mobi.ixtevan.raylibrary.authentication.data.AuthenticationRepository
import mobi.ixtevan.raylibrary.features.authentication.ui.otp.OtpContract
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginActivity
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.S
import okhttp3.ResponseBody
import retrofit2.HttpException

class OtpPresenterImpl @Inject constructor(@ApplicationContext val context: Context, private val repo: AuthenticationRepository, private val disposable: CompositeDisposable, private val loginDisposable: CompositeDisposable) : OtpContract.Presenter {

    /**
     * Assigned only in onViewAttached, and every other method and callback reads it.
     */
    lateinit var view: OtpContract.View
    private lateinit var timer: CountDownTimer

    /**
     * Sent with each resend request. It is replaced by setOtpSessionId, or by a non-empty id
     * returned from a resend.
     */
    private var otpSessionUuid = ""

    override fun onViewAttached(view: OtpContract.View) {
        this.view = view
    }

    override fun onViewStarted() {

    }

    override fun onViewStopped() {
        timer.cancel()
        // Clearing disposes the current requests but keeps the composites usable, so requests
        // made after this point still reach the view.
        disposable.clear()
        loginDisposable.clear()
    }

    override fun getOtpFromMessage(message: String?) {
        // Six-digit OTP code inside the SMS text
        val pattern: Pattern = Pattern.compile("(|^)\\d{6}")
        if (!message.isNullOrEmpty()) {

            val matcher: Matcher = pattern.matcher(message)
            if (matcher.find()) {
                println(matcher.group(0))
            }
        }
    }

    override fun startResendSMSCounter() {
        // 1000 * 60 * 2 = 120000 ms, so the timer runs for two minutes and ticks every 1000 ms.
        var countdownTimer = (1000 * 60 * 2).toLong()
        view.toggleResendButton(false)
        timer = object : CountDownTimer(countdownTimer, 1000) {
            override fun onTick(p0: Long) {

                // p0 is the time left in milliseconds. For example, 95000 gives 1 minute and 95 %
                // 60 = 35 seconds, which shows as "01:35".
                view.setResendSmsTimer(
                        String.format(Locale.getDefault(), "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(p0) % 60,
                                TimeUnit.MILLISECONDS.toSeconds(p0) % 60
                        )
                )
                countdownTimer--

            }

            // The resend button stays disabled for the whole countdown and is turned back on only
            // here.
            override fun onFinish() {
                view.toggleResendButton(true)
                timer.cancel()
            }
        }
        timer.start()
    }

    override fun resendOTP(phoneNumber: String) {
        view.showLoader()
        disposable.add(
                repo.resendOTP(phoneNumber, otpSessionUuid).subscribeWith(object : SingleApiWrapper<ResendOTPResponse>(view) {
                    override fun onApiSuccess(response: ResendOTPResponse) {
                        // A null or empty id keeps the previous session id and leaves the typed
                        // code in place.
                        if (!response.otpSessionUuid.isNullOrEmpty()) {
                            otpSessionUuid = response.otpSessionUuid
                            view.clearOTPFields()
                        }
                        view.hideLoader()
                    }

                    // A failed resend also clears the entered digits once the wrapper's default
                    // handling has run.
                    override fun onApiError() {
                        super.onApiError()
                        view.hideLoader()
                        view.clearOTPFields()
                    }
                })
        )

    }

    override fun registerUser(phoneNumber: String, otp: String) {
        view.showLoader()
        disposable.add(
                repo.registerUser(phoneNumber, otp).subscribeWith(object : SingleApiWrapper<ResponseBody>(view) {
                    override fun onApiSuccess(response: ResponseBody) {
                        view.hideLoader()
                        // The body is read into a string once. The same text is both saved with
                        // the session and handed to the next screen.
                        val userInfo= response.string()

                        PhoneLoginActivity.saveUserPassedOtpSession(
                                phoneNumber,
                                userInfo,
                                AppConfig.hasReferrals
                        )
                        // The hasReferrals flag decides which screen opens next. The same flag is
                        // stored with the saved session.
                        if (AppConfig.hasReferrals) view.openReferralsScreen(phoneNumber, userInfo)
                        else {
                            view.openCompleteRegistrationScreen(userInfo)

                        }

                    }

                    override fun onError(throwable: Throwable) {
                        // A 401 is treated as a wrong code: it shows a dialog and clears the
                        // fields instead of using the wrapper's default error handling. hideLoader
                        // runs after either branch.
                        if (throwable is HttpException && throwable.code() == 401) {
                            view.showErrorDialog(R.string.authorization_invalid_otp)
                            view.clearOTPFields()
                        } else {
                            super.onError(throwable)
                        }
                        view.hideLoader()
                    }
                })
        )
    }


    override fun setOtpSessionId(otpSessionId: String) {

        otpSessionUuid = otpSessionId
    }

    override fun loginUser(phoneNumber: String, otp: String) {
        view.showLoader()
        disposable.add(
                repo.loginUser(phoneNumber, otp).subscribeWith(object : SingleApiWrapper<ResponseBody>(view) {
                    override fun onApiSuccess(response: ResponseBody) {
                        view.hideLoader()

                        val userInfo= response.string()

                        // The body must contain a "user" object and an integer
                        // "has_completed_registration". The profile and user id are stored before
                        // the completion check, so both branches see them.
                        val json = JSONObject(userInfo)
                        val user = User(json.getJSONObject("user"))
                        S.prefs.setUserProfile(user)
                        S.prefs.setUserID(context, user.id.toString())
                        val hasCompletedRegistration = json.getInt("has_completed_registration")
                        // Only the value 1 counts as complete. Any other value follows the same
                        // save-then-route steps as registerUser.
                        if (hasCompletedRegistration == 1) {
                            S.prefs.setLastLoginTime(System.currentTimeMillis())
                            // The logged-in state is set in both the in-memory session and the
                            // prefs, together with the login time, before the home screen opens.
                            Session.get().loggedIn = true
                            S.prefs.setLoggedIn(
                                    context,
                                    true
                            )
                            view.openHomeScreen()
                        } else {
                            PhoneLoginActivity.saveUserPassedOtpSession(
                                    phoneNumber,
                                    userInfo,
                                    AppConfig.hasReferrals
                            )
                            if (AppConfig.hasReferrals) view.openReferralsScreen(
                                    phoneNumber,
                                    userInfo
                            ) else {
                                view.openCompleteRegistrationScreen(userInfo)

                            }
                        }

                    }

                    override fun onError(throwable: Throwable) {
                        // Handled the same way as in registerUser: a 401 means an invalid OTP, and
                        // any other error goes to the wrapper.
                        if (throwable is HttpException && throwable.code() == 401) {
                            view.showErrorDialog(R.string.authorization_invalid_otp)
                            view.clearOTPFields()
                        } else {
                            super.onError(throwable)
                        }
                        view.hideLoader()
                    }
                })
        )

    }

}
