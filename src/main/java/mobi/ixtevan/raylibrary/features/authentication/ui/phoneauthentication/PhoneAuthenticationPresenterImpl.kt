/*
 * Drives the phone sign-in screen: it asks the repository to classify a phone number and, from the
 * server's reply, sends the attached view to OTP, blocked, referral, registration or home screens.
 * WhatsApp login takes two calls in order. requestWhatsAppVerificationCode makes a random code,
 * stores it through AuthenticationActivity and opens a WhatsApp chat carrying it.
 * loginUserWithWhatsApp later sends that stored code along with the user's input, and clears it on
 * success. Every request joins the shared CompositeDisposable, which onViewStopped clears.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.util.Patterns

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import javax.inject.Inject

import mobi.ixtevan.http.json.JSONObject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.Session
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.authentication.AuthenticationActivity
import mobi.ixtevan.raylibrary.features.authentication.model.AuthenticationRepository
import mobi.ixtevan.raylibrary.features.authentication.model.ValidatePhoneNumberResponse
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.CountryIsoToPhonePrefix
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.StringUtils

import okhttp3.ResponseBody

class PhoneAuthenticationPresenterImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repo: AuthenticationRepository,
    private val disposable: CompositeDisposable
) : PhoneAuthenticationContract.Presenter {
    /**
     * Set only by onViewAttached; any method that touches the view before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: PhoneAuthenticationContract.View

    override fun onViewAttached(view: PhoneAuthenticationContract.View) {
        this.view = view
    }

    override fun onViewStarted() {

    }

    override fun onViewStopped() {
        // clear() disposes pending requests, so their callbacks never reach a stopped view, but
        // the container stays usable for later requests.
        disposable.clear()
    }

    /**
     * Scans every ISO country and compares its name in the device's default language, so the input
     * must be spelled as the device spells it. For example, an English device maps "Germany" to
     * "DE"; with no match the result is null.
     */
    override fun getCountryCode(countryName: String): String? {
        val isoCountries = Locale.getISOCountries()
        for (country in isoCountries) {
            val locale = Locale("", country)
            val name = locale.displayCountry
            if (name == countryName) {
                return country
            }
        }
        return null
    }

    override fun isValidPhone(phoneNumber: String): Boolean {
        // The whole string must match Android's PHONE pattern, not just a part of it.
        return phoneNumber.isNotEmpty() && Patterns.PHONE.matcher(phoneNumber).matches()
    }

    override fun autoFillUserPhoneInformation() {
        val telephonyManager = view.requireActivity()
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The SIM reports a lowercase code such as "gb", which is uppercased to "GB" for the
        // prefix lookup and the Locale below.
        val countryISO = telephonyManager.simCountryIso
            .uppercase(Locale.ROOT)
        val phonePrefix = CountryIsoToPhonePrefix.getPhonePrefix(countryISO)
        // Uses the same default-language display name that getCountryCode matches against, so that
        // name maps back to countryISO.
        val countryName = Locale("", countryISO).displayCountry

        view.setUserInformation(countryName, phonePrefix, countryISO)
    }

    override fun validatePhoneNumber(phoneNumber: String) {
        view.showLoader()

        val request = this.repo.validatePhoneNumber(phoneNumber)

        disposable.add(request.subscribeWith(object : SingleApiWrapper<ValidatePhoneNumberResponse>(view) {
            override fun onApiSuccess(response: ValidatePhoneNumberResponse) {
                // "login" opens OTP with true, and the two registration values open it with false.
                // "blocked" opens the blocked screen; any other value only hides the loader.
                if (response.redirectTo == "login") {
                    this@PhoneAuthenticationPresenterImpl.view.openOTPScreen(response.otpSessionUuid, true)
                } else if (response.redirectTo == "public_register_verify" || response.redirectTo == "invitation_register") {
                    this@PhoneAuthenticationPresenterImpl.view.openOTPScreen(response.otpSessionUuid, false)
                } else if (response.redirectTo == "blocked") {
                    this@PhoneAuthenticationPresenterImpl.view.openBlockedScreen(phoneNumber)
                }
                this@PhoneAuthenticationPresenterImpl.view.hideLoader()
            }

            // The wrapper's own error handling runs first; the loader is then hidden here, since
            // onApiSuccess never runs.
            override fun onApiError() {
                super.onApiError()
                this@PhoneAuthenticationPresenterImpl.view.hideLoader()
            }
        }))
    }

    override fun requestWhatsAppVerificationCode(context: Context) {
        // The code is stored statically so loginUserWithWhatsApp can send it after the user
        // returns from WhatsApp.
        val code = StringUtils.getRandomString(6)
            .uppercase(Locale.ROOT)

        AuthenticationActivity.setWhatsAppCode(code)

        val whatsAppMessage = AppConfig.loginWhatsappPhone

        val message = context.getString(
            R.string.auth__whatsapp_login_message, AppConfig.domainId.toString(), code
        )

        // The wa.me link opens a chat with the configured number, prefilled with a message holding
        // the domain id and the code.
        val url = "https://wa.me/$whatsAppMessage?text=$message"

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }

    override fun loginUserWithWhatsApp(
        phoneNumber: String,
        verificationCode: String,
        shouldRegister: Boolean
    ) {
        this.view.showLoader()

        // Sends both the user's input and the stored code, so the server can compare them.
        val request = this.repo.loginWithWhatsapp(
            phoneNumber, verificationCode, AuthenticationActivity.getWhatsAppCode()
        )

        disposable.add(request.subscribeWith(object : SingleApiWrapper<ResponseBody>(view) {
            override fun onApiSuccess(responseBody: ResponseBody) {
                // string() reads the body once; the same text is then reused for parsing and for
                // the screens below.
                val response = responseBody.string()

                // When registering, the raw response is saved and passed on without parsing.
                if (shouldRegister) {
                    AuthenticationActivity.saveUserPassedOtpSession(
                        phoneNumber, response, AppConfig.hasReferrals
                    )
                    if (AppConfig.hasReferrals) {
                        this@PhoneAuthenticationPresenterImpl.view.openReferralsScreen(
                            phoneNumber, response
                        )
                    } else {
                        this@PhoneAuthenticationPresenterImpl.view.openCompleteRegistrationScreen(
                            phoneNumber, response
                        )
                    }
                } else {
                    // Existing users are parsed, and their profile and id are saved before
                    // checking registration status.
                    val json = JSONObject(response)
                    val user = User(json.getJSONObject("user"))

                    S.prefs.setUserProfile(user)
                    S.prefs.setUserID(
                        this@PhoneAuthenticationPresenterImpl.context, user.id.toString()
                    )

                    // Only the value 1 counts as complete. Preferences and the session are marked
                    // logged in before the home screen opens.
                    if (json.getInt("has_completed_registration") == 1) {
                        S.prefs.setLastLoginTime(System.currentTimeMillis())
                        Session.get().loggedIn = true

                        S.prefs.setLoggedIn(
                            this@PhoneAuthenticationPresenterImpl.context, true
                        )

                        this@PhoneAuthenticationPresenterImpl.view.openHomeScreen()
                    } else {
                        // An unfinished registration resumes through the same referral or
                        // registration path as a new user.
                        AuthenticationActivity.saveUserPassedOtpSession(
                            phoneNumber, response, AppConfig.hasReferrals
                        )

                        if (AppConfig.hasReferrals) {
                            this@PhoneAuthenticationPresenterImpl.view.openReferralsScreen(
                                phoneNumber, response
                            )
                        } else {
                            this@PhoneAuthenticationPresenterImpl.view.openCompleteRegistrationScreen(
                                phoneNumber, response
                            )
                        }
                    }
                }

                this@PhoneAuthenticationPresenterImpl.view.hideLoader()
                // The code is cleared only on success, so a failed attempt keeps it for a retry.
                AuthenticationActivity.setWhatsAppCode("")
            }

            override fun onApiError() {
                super.onApiError()
                this@PhoneAuthenticationPresenterImpl.view.hideLoader()
            }
        })
        )
    }
}
