package mobi.ixtevan.raylibrary.data.api.errors;

/**
 * A payment that needs 3-D Secure: the order to authenticate and, for Google Pay, its token.
 */
public class Api3DSErrorResponse extends ApiErrorResponse {

    private final String orderId;
    private final String googlePayToken;

    public Api3DSErrorResponse(ApiErrorType type, String orderId, String googlePayToken) {
        // Any type is accepted; the exception message becomes the type's name.
        super(type);
        this.orderId = orderId;
        this.googlePayToken = googlePayToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getGooglePayToken() {
        return googlePayToken;
    }
}
