package mobi.ixtevan.raylibrary.features.control_center.utils

/**
 * Error codes that the Salto JustIN SDK reports in JustinException.errorCode, by the failure the
 * door-access sheet reacts to. A code not listed here (the stand-in SDK fails with -1) counts as an
 * unknown error.
 */
enum class JustInExceptions(val code: Int) {
    /**
     * Codes start at 1 and are matched by the code value, not the ordinal, so reordering entries
     * keeps each code.
     */
    BLUETOOTH_FEATURE_NOT_ENABLED_ERROR_MESSAGE(1),
    BLUETOOTH_NOT_INITIALIZED_ERROR_MESSAGE(2),
    COARSE_LOCATION_NOT_ENABLED_ERROR_MESSAGE(3),
    FINE_LOCATION_NOT_ENABLED_ERROR_MESSAGE(4),
    PROCESS_ALREADY_RUNNING_ERROR_MESSAGE(5),
    TIMEOUT_REACHED_ERROR_MESSAGE(6),
    INCORRECT_MOBILE_KEY_DATA_ERROR_MESSAGE(7),
    AUTHENTICATION_FAILED_ERROR_MESSAGE(8),
}
