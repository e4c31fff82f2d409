package mobi.ixtevan.raylibrary.authentication.api.response

// This is NOT parcelable.
data class ResendOTPResponse (
    val otpSessionUuid: String?
)
