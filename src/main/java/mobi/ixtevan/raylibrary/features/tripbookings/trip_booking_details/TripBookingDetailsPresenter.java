/*
 * Runs the stay-details screen. Each start, reload or document update fetches the stay again, and
 * processTripBooking turns the response into the cached booking, companions and preferences, plus
 * the visibility flags sent to the view. Menu actions read those cached fields, so they do nothing
 * until a load has succeeded and keep the last good data after a failed reload. Status changes are
 * sent only from onChangeStatusConfirmed; onChangeStatusSelected just asks the view to confirm.
 * All requests share one CompositeDisposable that is cleared on stop.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.trip_booking_details;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingStatus;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingTenant;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingUserPreferences;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.tripbookings.api.GetTripBookingApiResponse;
import mobi.ixtevan.raylibrary.features.tripbookings.api.PostTripBookingActionApiResponse;

/**
 * Loads one stay and decides which parts of its screen show: the state card (for stays to come
 * and the current one), the companions, the room's IoT controls (while checked in) and the stay
 * preferences. Check-in and check-out are confirmed by the user before they are sent.
 */
public class TripBookingDetailsPresenter extends RayApiPresenter implements TripBookingDetailsContract.Presenter {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final TripBookingDetailsContract.Interactor interactor;
    /**
     * Both ids are passed to the interactor as given and either may be null; when roomBookingId is
     * present it is also the id used for status changes.
     */
    private final String roomBookingRequestId;
    private final String roomBookingId;
    private TripBookingDetailsContract.View view;

    private TripBooking booking;
    /**
     * Starts as an empty list and is never set to null, so openCompanions always gets a list.
     */
    private ArrayList<TripBookingTenant> tenants = new ArrayList<>();
    private TripBookingUserPreferences preferences;

    public TripBookingDetailsPresenter(TripBookingDetailsContract.Interactor interactor,
                                       String roomBookingRequestId, String roomBookingId) {
        this.interactor = interactor;
        this.roomBookingRequestId = roomBookingRequestId;
        this.roomBookingId = roomBookingId;
    }

    //  Life cycle
    @Override
    public void onViewAttached(TripBookingDetailsContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        getTripBooking();
    }

    @Override
    public void onViewStopped() {
        compositeDisposable.clear();
    }

    //  Presenter
    @Override
    public void onReloadSelected() {
        getTripBooking();
    }

    @Override
    public void onDocumentSelected() {
        view.openDocumentSubmissionView();
    }

    @Override
    public void onDocumentUpdated() {
        // The document state of the stay changed on the server; its card is rendered again.
        getTripBooking();
    }

    @Override
    public void onChangeStatusSelected(boolean checkingIn) {
        view.showChangeTripStatusConfirmation(checkingIn);
    }

    @Override
    public void onChangeStatusConfirmed(boolean checkingIn) {
        // Ignored until a stay has loaded, since the fallback id comes from it.
        if (booking == null) return;

        view.showChangeTripStatusInProgress(checkingIn);
        // The constructor's booking id wins; without one, the loaded stay's own id is used.
        String bookingId = roomBookingId != null ? roomBookingId : booking.getId();
        // The BiConsumer form delivers either a response or a throwable, so both are checked.
        compositeDisposable.add(
                interactor.changeTripStatus(bookingId, checkingIn).subscribe((ApiResponse apiResponse, Throwable throwable) -> {
                    if (throwable != null) {
                        view.showChangeTripStatusError(checkingIn, throwable.getMessage());
                    } else if (apiResponse instanceof PostTripBookingActionApiResponse
                            && !((PostTripBookingActionApiResponse) apiResponse).isSuccess()) {
                        // The server can report a failure without an error; its own message is
                        // shown instead of a generic one.
                        view.showChangeTripStatusError(checkingIn, ((PostTripBookingActionApiResponse) apiResponse).getMessage());
                    } else {
                        // Any other reply, including one of a different response type, counts as
                        // success.
                        view.showChangeTripStatusSuccess(checkingIn);
                        // After a checkout the screen closes; after a check-in the stay is shown
                        // again with its new state (door pin, controls).
                        view.informParentOfChangesApplied(!checkingIn);
                        if (checkingIn) getTripBooking();
                    }
                })
        );
    }

    @Override
    public void onManageCompanionsSelected() {
        if (booking != null) view.openCompanions(booking.getId(), tenants);
    }

    @Override
    public void onControlIoTSelected() {
        if (booking != null) view.openIoTControls(booking.getRoomId(), booking.getSpaceName());
    }

    @Override
    public void onStayPreferencesSelected() {
        if (preferences != null) view.openStayPreferences(preferences);
    }

    //  Private
    private void getTripBooking() {
        view.showContentLoading();
        compositeDisposable.add(
                interactor.getTripBooking(roomBookingRequestId, roomBookingId).subscribe((ApiResponse apiResponse, Throwable throwable) -> {
                    // A transport error, an unexpected response type and a response without a
                    // booking all end in the error state; the cached fields keep their earlier
                    // values.
                    if (throwable != null || !(apiResponse instanceof GetTripBookingApiResponse)
                            || ((GetTripBookingApiResponse) apiResponse).getBooking() == null) {
                        view.showContentError();
                    } else {
                        processTripBooking((GetTripBookingApiResponse) apiResponse);
                    }
                })
        );
    }

    private void processTripBooking(GetTripBookingApiResponse response) {
        // All three cached fields are replaced on every successful load, so the menu actions
        // always use the latest stay.
        booking = response.getBooking();
        tenants = response.getTenants() != null ? response.getTenants() : new ArrayList<>();
        preferences = response.getPreferences();

        TripBookingStatus status = booking.getStatus();
        // The state card renders only these statuses (it cannot render a null one).
        boolean showState = status == TripBookingStatus.CONFIRMED
                || status == TripBookingStatus.PENDING_CONFIRMATION
                || status == TripBookingStatus.CHECKED_IN;
        // Example: a CHECKED_OUT stay hides the state card, companions and preferences even when
        // the server allows companions, and it hides IoT because only CHECKED_IN shows it; a
        // CHECKED_IN stay with iotEnabled shows both the card and the controls.
        boolean stayOver = status == TripBookingStatus.CHECKED_OUT || status == TripBookingStatus.CANCELED;
        boolean manageCompanions = response.isManageCompanions() && !stayOver;
        boolean showIot = response.isIotEnabled() && status == TripBookingStatus.CHECKED_IN;
        // Preferences are offered only when the response carried them, and never for a finished
        // stay.
        boolean showPreferences = preferences != null && !stayOver;

        view.showBookingDetails(booking, showState, manageCompanions, showIot, showPreferences);
    }
}
