/*
 * Declares the three roles of a stays tab. The view is bound to one TripBookingsCategory on
 * attach. The interactor fetches that category's bookings as a Single. The presenter answers the
 * list adapter's count and row queries by position. The view switches between its loading, error,
 * empty and list states, and opens the details of a stay given its request id and booking id.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category.listing.TripBookingsCategory;

/**
 * Contract of one tab of the stays screen (upcoming or past stays). The list adapter reads its
 * rows from the presenter.
 */
public class TripBookingsPerCategoryContract {

    public interface Interactor {
        Single<ApiResponse> getTripBookings(TripBookingsCategory category);
    }

    public interface View extends BaseView<Presenter> {
        void showContentLoading();

        void showContentError();

        void showEmptyList();

        void showContentList();

        void openTripBookingDetailsPage(TripBookingsCategory category, String roomBookingRequestId, String roomBookingId);
    }

    public interface Presenter extends BasePresenter<View> {
        void onViewAttached(View view, TripBookingsCategory category);

        void onReloadSelected();

        void onBookingsChangesApplied();

        int getTripBookingsCount();

        /**
         * Positions are the adapter's binding positions, from zero up to getTripBookingsCount()
         * minus one.
         */
        TripBooking getTripBookingAt(int position);

        /**
         * Gets the binding position of a tapped row; the adapter never passes NO_POSITION.
         */
        void onTripBookingSelected(int position);
    }
}
