/*
 * Runs the phone sign-in screen's logic. It fills the country fields from the SIM, checks the
 * number's format, sends numbers to the repository for validation and runs a WhatsApp code login.
 * Nearly every method reads the lateinit view, so onViewAttached must come first. Network calls
 * join one shared CompositeDisposable, which onViewStopped clears. The WhatsApp flow starts with
 * requestWhatsAppVerificationCode, which stores a random code in PhoneLoginActivity.
 * loginUserWithWhatsApp then sends that code to the repository and blanks it after a successful
 * response.
 */
package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication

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
import mobi.ixtevan.raylibrary.authentication.data.AuthenticationRepository
import mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication.PhoneAuthenticationContract
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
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
     * Reading this before onViewAttached throws UninitializedPropertyAccessException.
     */
    private lateinit var view: PhoneAuthenticationContract.View

    override fun onViewAttached(view: PhoneAuthenticationContract.View) {
        this.view = view
    }

    override fun onViewStopped() {
        // Clearing the CompositeDisposable (not disposing it) cancels running requests but still
        // accepts later work, so a call made after the view starts again runs normally.
        disposable.clear()
    }

    override fun onViewStarted() {
    }

    /**
     * Compares against country names in the device's default locale, so only an exact localized
     * name matches. For example, "Germany" on an English device returns "DE", while "germany" or
     * "Deutschland" returns null.
     */
    override fun getCountryCode(countryName: String): String? {
        val locales = Locale.getISOCountries()
        for (countryCode in locales) {
            val obj = Locale("", countryCode)
            if (obj.displayCountry == countryName) {
                return countryCode
            }
        }
        return null
    }

    /**
     * The emptiness check rejects "" outright. Otherwise the whole string must match Android's
     * PHONE pattern, not just a part of it.
     */
    override fun isValidPhone(phoneNumber: String) =
        phoneNumber.isNotEmpty() && Patterns.PHONE.matcher(phoneNumber).matches()

    override fun autoFillUserPhoneInformation() {
        // Reaches the TelephonyManager through the view's activity, so the view must be attached
        // to one.
        val tm = view.requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // simCountryIso is a two-letter code such as "de". Upper-casing it with Locale.ROOT gives
        // "DE" whatever the device language is.
        val countryCodeValue: String = tm.simCountryIso.uppercase(Locale.ROOT)
        val countryCode: String = CountryIsoToPhonePrefix.getCountryCodeFromIsoCode(countryCodeValue)
        val countryName: String = Locale("", countryCodeValue).displayCountry
        view.setUserInformation(countryName, countryCode, countryCodeValue)
    }

    /**
     * The loader is shown here, but hiding it is left to PhoneNumberValidationObserver, which
     * receives this presenter, the number and the view.
     */
    override fun validatePhoneNumber(phoneNumber: String) {
        view.showLoader()
        disposable.add(
            repo.validatePhoneNumber(phoneNumber).subscribeWith(
                PhoneNumberValidationObserver(this, phoneNumber, view)
            )
        )
    }

    override fun requestWhatsAppVerificationCode(context: Context) {
        // The six-character code is kept statically in PhoneLoginActivity, so it is still there
        // when loginUserWithWhatsApp reads it later.
        val code = StringUtils.getRandomString(6).uppercase(Locale.ROOT)
        PhoneLoginActivity.setWhatsAppCode(code)
        // Builds a wa.me link to the configured login number, with the message text prefilled from
        // the domain id and the code.
        val message = "https://wa.me/${AppConfig.loginWhatsappPhone}?text=" + context.getString(
            R.string.auth__whatsapp_login_message,
            AppConfig.domainId.toString(),
            code
        )
        val intent = Intent("android.intent.action.VIEW")
        intent.data = Uri.parse(message)
        context.startActivity(intent)
    }

    override fun loginUserWithWhatsApp(
        phoneNumber: String,
        verificationCode: String,
        shouldRegister: Boolean
    ) {
        view.showLoader()
        // Sends both the code the user typed and the code stored by
        // requestWhatsAppVerificationCode.
        disposable.add(repo.loginWithWhatsapp(phoneNumber, verificationCode, PhoneLoginActivity.getWhatsAppCode())
            .subscribeWith(object : SingleApiWrapper<ResponseBody>(view as BaseApiView) {
                override fun onApiSuccess(response: ResponseBody) {

                    // A ResponseBody can be read only once, so the string is kept and passed to
                    // every later step.
                    val jsonString = response.string()

                    // When registering, the response is not parsed. The session is saved and the
                    // user goes straight to referrals or to completing registration.
                    if (shouldRegister){
                        PhoneLoginActivity.saveUserPassedOtpSession(
                            phoneNumber,
                            jsonString,
                            AppConfig.hasReferrals
                        )
                        if (AppConfig.hasReferrals)
                            view.openReferralsScreen(phoneNumber, jsonString)
                        else
                            view.openCompleteRegistrationScreen(phoneNumber, jsonString)
                    }else{

                        val jsonResponse = JSONObject(jsonString)
                        val user = User(jsonResponse.getJSONObject("user"))
                        S.prefs.setUserProfile(user)
                        S.prefs.setUserID(context, user.id.toString())

                        // Only the value 1 counts as complete. Any other number sends an existing
                        // user down the same registration path as a new one.
                        if (jsonResponse.getInt("has_completed_registration") == 1) {
                            S.prefs.setLastLoginTime(System.currentTimeMillis())
                            Session.get().setLoggedIn(true)
                            S.prefs.setLoggedIn(context, true)
                            view.openHomeScreen()
                        } else {
                            PhoneLoginActivity.saveUserPassedOtpSession(
                                phoneNumber,
                                jsonString,
                                AppConfig.hasReferrals
                            )
                            if (AppConfig.hasReferrals)
                                view.openReferralsScreen(phoneNumber, jsonString)
                            else
                                view.openCompleteRegistrationScreen(phoneNumber, jsonString)
                        }
                    }

                    // The stored code is blanked only on success, so it cannot be used for a
                    // second login.
                    view.hideLoader()
                    PhoneLoginActivity.setWhatsAppCode("")
                }

                // On error the stored code is kept, so a retry still matches the code sent in the
                // WhatsApp message.
                override fun onApiError() {
                    super.onApiError()
                    view.hideLoader()
                }

            })
        )
    }
}
