/*
 * The view and presenter contracts for the OTP screen. The presenter takes the phone number and
 * code for login or registration, resend requests, SMS text and the session id. It answers through
 * the view's navigation, loader, timer, resend and error methods.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.otp

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter

interface OtpContract {

  interface View : BaseApiView {
    fun openHomeScreen()
    fun openReferralsScreen(
      phoneNumber: String,
      response: String
    )
    fun openCompleteRegistrationScreen(response: String)
    /**
     * errorMessage is a string resource id, which the fragment resolves with getString.
     */
    fun showErrorDialog(errorMessage: Int)

    fun toggleResendButton(isEnabled: Boolean)
    fun showLoader()
    fun hideLoader()
    fun setResendSmsTimer(text: String)
    fun clearOTPFields()
  }

  interface Presenter : BasePresenter<View> {
    fun loginUser(
      phoneNumber: String,
      otp: String
    )

    fun registerUser(
      phoneNumber: String,
      otp: String
    )

    fun startResendSMSCounter()
    fun resendOTP(phoneNumber: String)
    fun getOtpFromMessage(message: String?)
    fun setOtpSessionId(otpSessionId: String)
  }
}
