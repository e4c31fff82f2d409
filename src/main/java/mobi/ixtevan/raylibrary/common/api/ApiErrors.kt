/*
 * Maps integer error codes to named API error kinds, and fromInt turns a received code back into
 * its constant.
 */
package mobi.ixtevan.raylibrary.common.api

enum class ApiErrors(val code: Int) {
    ERROR_GENERIC(1),
    ERROR_NO_INTERNET_CONNECTION(2),
    ERROR_BAD_RESPONSE(400),
    ERROR_UNAUTHORIZED(401),
    ERROR_NOT_FOUND_CODE(404),
    ERROR_INTERNET_CONNECTION_CODE(500),
    ERROR_CSC_REQUIRED_CODE(398),
    ERROR_3DS_REQUIRED_CODE(399),
    ERROR_SUBSCRIPTION_REQUIRED_CODE(300),
    ;

    companion object {
        /**
         * Any code not listed falls to ERROR_GENERIC: code 1 has no branch of its own and still
         * gives ERROR_GENERIC through else, and so does an unlisted code such as 503.
         */
        fun fromInt(value: Int) = when (value) {
            2 -> ERROR_NO_INTERNET_CONNECTION
            404 -> ERROR_NOT_FOUND_CODE
            300 -> ERROR_SUBSCRIPTION_REQUIRED_CODE
            500 -> ERROR_INTERNET_CONNECTION_CODE
            398 -> ERROR_CSC_REQUIRED_CODE
            399 -> ERROR_3DS_REQUIRED_CODE
            400 -> ERROR_BAD_RESPONSE
            401 -> ERROR_UNAUTHORIZED
            else -> ERROR_GENERIC
        }
    }
}
