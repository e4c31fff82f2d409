/*
 * Carries the phone-validation reply: a redirect target and an OTP session identifier.
 */
package mobi.ixtevan.raylibrary.authentication.api.response

data class ValidatePhoneNumberResponse(
    val redirectTo: String,
    val otpSessionUuid: String
)
