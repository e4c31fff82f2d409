/*
 * Defines the two sides of the phone sign-in screen. The presenter checks numbers, requests
 * WhatsApp codes, logs users in and looks up country codes. It drives the view through loader
 * toggles, autofill setters and navigation calls that lead to the OTP, home, blocked, referral or
 * registration screens.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication

import android.content.Context

import androidx.fragment.app.FragmentActivity

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter

interface PhoneAuthenticationContract {

    interface View : BaseApiView {
        fun setUserInformation(
            country: String?,
            countryCode: String?,
            countryIso: String?,
        )

        fun setUserPhoneNumber(phoneNumber: String?)

        fun openOTPScreen(otpSessionUuid: String, isUserRegistered: Boolean)

        fun openHomeScreen()

        fun showLoader()

        fun hideLoader()

        /**
         * Exposes the hosting activity through the contract.
         */
        fun requireActivity(): FragmentActivity

        fun openBlockedScreen(phone: String)

        /**
         * The response string is handed on unchanged to the next screen.
         */
        fun openReferralsScreen(
            phoneNumber: String,
            response: String,
        )
        fun openCompleteRegistrationScreen(
            phoneNumber: String,
            response: String,
        )
    }

    interface Presenter : BasePresenter<View> {
        fun autoFillUserPhoneInformation()
        fun validatePhoneNumber(phoneNumber: String)
        fun requestWhatsAppVerificationCode(context: Context)
        fun loginUserWithWhatsApp(phoneNumber: String, verificationCode: String, shouldRegister: Boolean)
        /**
         * The fragment treats the result as an ISO country code: it uppercases it for the number
         * formatter and maps it to a dialing prefix, and null leaves the code field empty.
         */
        fun getCountryCode(countryName: String): String?
        fun isValidPhone(phoneNumber: String): Boolean
    }
}
