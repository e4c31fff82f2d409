/*
 * Carries the OTP session UUID from a resend, which may be null.
 */
package mobi.ixtevan.raylibrary.features.authentication.model

data class ResendOTPResponse(
    val otpSessionUuid: String?
)
