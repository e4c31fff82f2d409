/*
 * Feeds the stay list for one category. getTripBookings asks the interactor for that category,
 * refills the bookings list in place and tells the view whether it is empty, while the adapter
 * reads the same list through getTripBookingsCount and getTripBookingAt. The two-argument
 * onViewAttached must set the category before the view starts, because every load sends it. A
 * start, a reload and changes reported back from a details page all trigger a fresh load.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.tripbookings.api.GetTripBookingsApiResponse;
import mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category.listing.TripBookingsCategory;

/**
 * Loads the stays of one category, keeps them for the list adapter and opens a stay's details.
 */
public class TripBookingsPerCategoryPresenter extends RayApiPresenter implements TripBookingsPerCategoryContract.Presenter {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final TripBookingsPerCategoryContract.Interactor interactor;
    private TripBookingsPerCategoryContract.View view;
    private TripBookingsCategory category;
    /**
     * Final and only ever refilled, so the adapter's count and rows always come from this one
     * list.
     */
    private final ArrayList<TripBooking> bookings = new ArrayList<>();

    public TripBookingsPerCategoryPresenter(TripBookingsPerCategoryContract.Interactor interactor) {
        this.interactor = interactor;
    }

    //  Life cycle
    @Override
    public void onViewAttached(TripBookingsPerCategoryContract.View view, TripBookingsCategory category) {
        this.category = category;
        // Delegates so that both overloads store the view and hand it the presenter in the same
        // way.
        onViewAttached(view);
    }

    @Override
    public void onViewAttached(TripBookingsPerCategoryContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        getTripBookings();
    }

    @Override
    public void onViewStopped() {
        compositeDisposable.clear();
    }

    //  Presenter
    @Override
    public void onReloadSelected() {
        getTripBookings();
    }

    @Override
    public void onBookingsChangesApplied() {
        getTripBookings();
    }

    @Override
    public int getTripBookingsCount() {
        return bookings.size();
    }

    @Override
    public TripBooking getTripBookingAt(int position) {
        // Position must lie between 0 and getTripBookingsCount() - 1; ArrayList.get throws outside
        // that range.
        return bookings.get(position);
    }

    @Override
    public void onTripBookingSelected(int position) {
        TripBooking booking = bookings.get(position);
        view.openTripBookingDetailsPage(category, booking.getReferenceNumber(), booking.getId());
    }

    //  Private
    private void getTripBookings() {
        view.showContentLoading();
        compositeDisposable.add(
                interactor.getTripBookings(category).subscribe((ApiResponse apiResponse, Throwable throwable) -> {
                    // On failure the list is left as it was, so the rows the adapter still draws
                    // stay valid.
                    if (throwable != null || !(apiResponse instanceof GetTripBookingsApiResponse)) {
                        view.showContentError();
                        return;
                    }

                    // Cleared only after a successful reply; a null bookings list leaves it empty
                    // and brings up the empty state.
                    bookings.clear();
                    ArrayList<TripBooking> items = ((GetTripBookingsApiResponse) apiResponse).getBookings();
                    if (items != null) bookings.addAll(items);

                    if (bookings.isEmpty()) {
                        view.showEmptyList();
                    } else {
                        view.showContentList();
                    }
                })
        );
    }
}
