package mobi.ixtevan.raylibrary.data.api.responses.trip_bookings;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/** Whether claiming a reservation (by its number and the guest's last name) succeeded. */
public class PostTripBookingClaimApiResponse implements ApiResponse {

    /**
     * Fixed at construction. False means the claim did not succeed.
     */
    private final boolean success;

    public PostTripBookingClaimApiResponse(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
