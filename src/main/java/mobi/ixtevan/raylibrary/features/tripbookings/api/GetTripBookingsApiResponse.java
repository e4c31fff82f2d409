/*
 * Holds the stays that TripBookingsApiAccess parses from a GetTripBookings answer.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.api;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/** The stays of one tab of the stays screen. */
public class GetTripBookingsApiResponse implements ApiResponse {

    /**
     * Empty rather than null when the answer has no items array.
     */
    private final ArrayList<TripBooking> bookings;

    public GetTripBookingsApiResponse(ArrayList<TripBooking> bookings) {
        this.bookings = bookings;
    }

    public ArrayList<TripBooking> getBookings() {
        return bookings;
    }
}
