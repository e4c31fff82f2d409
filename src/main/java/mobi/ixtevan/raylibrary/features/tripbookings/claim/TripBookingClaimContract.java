/*
 * Declares the claim feature's three roles: an interactor that sends a reservation number and a
 * client last name as one request, a view with loading, failure and successful-finish states, and
 * a presenter that takes claim requests from the view.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.claim;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

public class TripBookingClaimContract {

    public interface Interactor {
        Single<ApiResponse> requestClaim(String reservationNumber, String clientLastName);
    }

    public interface View extends BaseView<Presenter> {
        void showOperationLoading();

        void showOperationFailed();

        void finishWithResultFlagOn();
    }

    public interface Presenter extends BasePresenter<View> {
        void onClaimRequested(String strBooking, String lastName);
    }
}
