package mobi.ixtevan.raylibrary.features.tripbookings.api;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/** Whether a check-in, check-out or document submission was accepted, with the server's message. */
public class PostTripBookingActionApiResponse implements ApiResponse {

    private final boolean success;
    private final String message;

    /**
     * From TripBookingsApiAccess, a missing success field arrives as true and a missing message as
     * an empty string.
     */
    public PostTripBookingActionApiResponse(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() { return success; }

    public String getMessage() { return message; }
}
