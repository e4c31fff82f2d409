/*
 * Sends a reservation claim through the interactor and maps the outcome onto the view, showing
 * loading first and then either the successful finish or the failure state. Success needs both no
 * error and a response flagged as successful; an error or an unsuccessful response is shown as a
 * failure. The view must be attached before a claim is requested. Stopping the view clears the
 * composite, so a claim still in flight never calls back.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.claim;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.trip_bookings.PostTripBookingClaimApiResponse;

public class TripBookingClaimPresenter extends RayApiPresenter implements TripBookingClaimContract.Presenter {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private TripBookingClaimContract.View view;
    private final TripBookingClaimContract.Interactor interactor;

    public TripBookingClaimPresenter(TripBookingClaimContract.Interactor interactor) {
        this.interactor = interactor;
    }

    //  Life cycle
    @Override
    public void onViewAttached(TripBookingClaimContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        // no-op
    }

    @Override
    public void onViewStopped() {
        compositeDisposable.clear();
    }

    //  Presenter
    @Override
    public void onClaimRequested(String strBooking, String lastName) {
        view.showOperationLoading();
        compositeDisposable.add(
                interactor.requestClaim(strBooking, lastName).subscribe((ApiResponse apiResponse, Throwable throwable) -> {
                    // The error check comes first so the cast and the isSuccess call run only when
                    // a response arrived. The cast requires a PostTripBookingClaimApiResponse.
                    if (throwable == null && ((PostTripBookingClaimApiResponse) apiResponse).isSuccess()) {
                        view.finishWithResultFlagOn();
                    } else {
                        view.showOperationFailed();
                    }
                })
        );
    }
}
