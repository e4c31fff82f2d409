/*
 * Gives the document contract its interactor by delegating to the shared trips API access and
 * adding only scheduling.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.user_document;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingUserDocument;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.tripbookings.api.TripBookingsApiAccess;

/**
 * Runs the document submission off the main thread and delivers its answer on it.
 */
public class TripBookingSubmitDocumentInteractor implements TripBookingSubmitDocumentContract.Interactor {

    @Override
    public Single<ApiResponse> submitDocument(TripBookingUserDocument document) {
        // Each call uses a new API access object. The upload runs on a newly created thread once
        // subscribed, and its result or error reaches subscribers on the Android main thread;
        // nothing is sent before subscribe.
        return new TripBookingsApiAccess().submitDocument(document)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
