/*
 * Wraps the guest's TripBookingOpenBalance. The constructor accepts null and getBalance hands it
 * back unchanged, so callers must handle a missing balance.
 */
package mobi.ixtevan.raylibrary.data.api.responses.trip_bookings;

import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance.TripBookingOpenBalance;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/** The guest's open balance; null when the reply had none. */
public class GetTripBookingBalanceApiResponse implements ApiResponse {

    private final TripBookingOpenBalance balance;

    public GetTripBookingBalanceApiResponse(TripBookingOpenBalance balance) {
        this.balance = balance;
    }

    public TripBookingOpenBalance getBalance() {
        return balance;
    }
}
