/*
 * Runs the stay requests, details and check-in or check-out, on a new thread for each subscription
 * and delivers their answers on the Android main thread.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.trip_booking_details;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.tripbookings.api.TripBookingsApiAccess;

/**
 * Runs the stay requests (details, check-in and check-out) off the main thread and delivers their
 * answers on it.
 */
public class TripBookingDetailsInteractor implements TripBookingDetailsContract.Interactor {

    @Override
    public Single<ApiResponse> getTripBooking(String roomBookingRequestId, String roomBookingId) {
        // Each method builds its own TripBookingsApiAccess, because that class records the pending
        // request's kind in a field. A shared instance could parse the details answer as a status
        // change, or the other way round.
        return new TripBookingsApiAccess().getTripBooking(roomBookingRequestId, roomBookingId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ApiResponse> changeTripStatus(String roomBookingId, boolean checkingIn) {
        return new TripBookingsApiAccess().changeTripStatus(roomBookingId, checkingIn)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
