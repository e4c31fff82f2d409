/*
 * Holds a redirectTo target and an OTP session UUID, both typed non-nullable.
 */
package mobi.ixtevan.raylibrary.features.authentication.model

data class ValidatePhoneNumberResponse(
    val redirectTo:String,
    val otpSessionUuid:String
)
