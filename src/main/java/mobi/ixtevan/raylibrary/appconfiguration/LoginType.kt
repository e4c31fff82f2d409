/*
 * Login method from config text: phone and email_or_phone map to their own entries, and any other
 * value, null or unknown, falls back to EMAIL.
 */
package mobi.ixtevan.raylibrary.appconfiguration

enum class LoginType(val value: String) {
    EMAIL("email"),
    PHONE("phone"),
    EMAIL_OR_PHONE("email_or_phone");

    companion object {
        fun fromString(value: String?): LoginType {
            return if (value == PHONE.value) PHONE else if (value == EMAIL_OR_PHONE.value) EMAIL_OR_PHONE else EMAIL
        }
    }

}
