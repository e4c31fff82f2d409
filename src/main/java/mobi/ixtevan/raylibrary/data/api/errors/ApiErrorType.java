package mobi.ixtevan.raylibrary.data.api.errors;

/**
 * Kinds of failed API calls, as ApiAccess maps them from the HTTP status.
 */
public enum ApiErrorType {
    /** No usable reply: the request failed or the body could not be read. */
    BAD_RESPONSE,
    /** 400, with the server's dialog text when the body carries meta.action. */
    BAD_REQUEST,
    /** 401: the session has ended. */
    INVALID_SESSION,
    /** 403: the user's registration is not complete. */
    INCOMPLETE_REGISTRATION,
    /** 426: the app must be updated, with meta.update. */
    UPDATE_NEEDED,
    /** 300: the feature needs a subscription. */
    ERROR_SUBSCRIPTION_REQUIRED_CODE,
    /** 398: the card's security code is needed. */
    CSC_REQUIRED,
    /** 399: the payment needs 3-D Secure authentication. */
    ThreeDS_REQUIRED,
    /** No network connection. */
    NO_NETWORK
}
