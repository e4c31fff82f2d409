package mobi.ixtevan.raylibrary.features.tripbookings.balance;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.tripbookings.api.TripBookingsApiAccess;

/**
 * Runs the outstanding balance request off the main thread and delivers its answer on it.
 */
public class TripBookingBalanceInteractor implements TripBookingBalanceContract.Interactor {

    @Override
    public Single<ApiResponse> getOutstandingBalance() {
        // A new TripBookingsApiAccess per call, because it remembers which request it sent. Each
        // subscription starts its own thread; the answer comes back on the main thread.
        return new TripBookingsApiAccess().getOutstandingBalance()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
