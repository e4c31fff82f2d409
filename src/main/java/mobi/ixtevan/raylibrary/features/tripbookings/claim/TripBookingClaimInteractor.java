/*
 * Wraps the claim request: each call runs on a new thread and its result is delivered on the
 * Android main thread.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.claim;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.tripbookings.api.TripBookingsApiAccess;

/**
 * Runs the claim request off the main thread and delivers its answer on it.
 */
public class TripBookingClaimInteractor implements TripBookingClaimContract.Interactor {

    @Override
    public Single<ApiResponse> requestClaim(String reservationNumber, String clientLastName) {
        // A fresh TripBookingsApiAccess is used for each call, because that class keeps the kind
        // of the pending request in a field.
        return new TripBookingsApiAccess().requestClaim(reservationNumber, clientLastName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
