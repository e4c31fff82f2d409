/*
 * Reports a failed API call to Crashlytics as one logged line, three custom keys, and a recorded
 * non-fatal exception. A null message or body is stored as the text "null".
 */
package mobi.ixtevan.raylibrary.utils.api

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun logApiErrorToFirebase(
    code: Int,
    message: String?,
    body: String?
) {
    val crashlytics = FirebaseCrashlytics.getInstance()
    crashlytics.log("API Error - Code: $code, Message: $message")
    crashlytics.setCustomKey("Code", code)
    crashlytics.setCustomKey("Message", message ?: "null")
    crashlytics.setCustomKey("Body", body ?: "null")
    crashlytics.recordException(Exception("API Error: $message ($code)"))
}
