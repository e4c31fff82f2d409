package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication

import mobi.ixtevan.raylibrary.authentication.api.response.ValidatePhoneNumberResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication.PhoneAuthenticationContract

/**
 * The answer to a phone number's validation: the code screen for a known number (log-in) or a new
 * one (registration), the blocked notice for a blocked one; the loader goes away either way.
 */
class PhoneNumberValidationObserver(
    presenter: PhoneAuthenticationContract.Presenter,
    private val phoneNumber: String,
    private val view: PhoneAuthenticationContract.View
) : SingleApiWrapper<ValidatePhoneNumberResponse>(view) {

    override fun onApiSuccess(response: ValidatePhoneNumberResponse) {
        // Any other redirectTo value opens no screen; only the loader is hidden.
        when (response.redirectTo) {
            // true marks a log-in; the registration cases pass false.
            PhoneLoginActivity.KEY_LOGIN -> view.openOTPScreen(response.otpSessionUuid, true)
            PhoneLoginActivity.KEY_PUBLIC_REGISTER_VERIFY, PhoneLoginActivity.KEY_INVITATION_REGISTER ->
                view.openOTPScreen(response.otpSessionUuid, false)
            PhoneLoginActivity.KEY_BLOCKED -> view.openBlockedScreen(phoneNumber)
        }
        view.hideLoader()
    }

    override fun onApiError() {
        // The base handling runs first, then the loader is hidden as on success.
        super.onApiError()
        view.hideLoader()
    }
}
