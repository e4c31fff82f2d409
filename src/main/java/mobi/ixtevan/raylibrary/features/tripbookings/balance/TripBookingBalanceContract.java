/*
 * Ties the balance screen together. The interactor fetches the outstanding balance as a Single,
 * the view has three states (loading, error and content), and reload is the only input the view
 * sends back to the presenter.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.balance;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance.MewsPaymentItem;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance.TripBookingOrderItems;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * Contract of the stays balance screen: the open orders per stay, the payments made and what is
 * still outstanding.
 */
public class TripBookingBalanceContract {

    public interface Interactor {
        Single<ApiResponse> getOutstandingBalance();
    }

    public interface View extends BaseView<Presenter> {
        void showContentLoading();

        void showContentError();

        /**
         * One currency applies to every amount shown, both in the rows and in the total.
         */
        void showContent(ArrayList<TripBookingOrderItems> stayOrderItems, ArrayList<MewsPaymentItem> paymentItems,
                         double amountOutstanding, String currency);
    }

    public interface Presenter extends BasePresenter<View> {
        void onReloadSelected();
    }
}
