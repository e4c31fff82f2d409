/*
 * Adapts the shared API access class to the tab contract's Interactor and adds only thread
 * scheduling; the returned Single sends nothing until a presenter subscribes.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.tripbookings.api.TripBookingsApiAccess;
import mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category.listing.TripBookingsCategory;

/**
 * Runs the stays request of one tab off the main thread and delivers its answer on it.
 */
public class TripBookingsPerCategoryInteractor implements TripBookingsPerCategoryContract.Interactor {

    @Override
    public Single<ApiResponse> getTripBookings(TripBookingsCategory category) {
        // Each call builds a new TripBookingsApiAccess. subscribeOn(newThread) runs the request on
        // a fresh thread for each subscription, and observeOn hands the response or error back on
        // the Android main thread, where views may be updated.
        return new TripBookingsApiAccess().getTripBookings(category)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
