/*
 * Contract of one stay's screen. The interactor fetches the stay and changes its status. The view
 * shows loading, error or details, opens the companions, IoT, preferences and document screens,
 * and reports each stage of a status change. The presenter receives the user's actions, and a
 * status change is split into a select step and a confirm step.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.trip_booking_details;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingTenant;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingUserPreferences;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * Contract of one stay's screen: its details and state, check-in and check-out, the identity
 * document, companions, stay preferences and the room's controls.
 */
public class TripBookingDetailsContract {

    public interface Interactor {
        /**
         * roomBookingId may be null; TripBookingsApiAccess then leaves it out of the query.
         */
        Single<ApiResponse> getTripBooking(String roomBookingRequestId, String roomBookingId);

        Single<ApiResponse> changeTripStatus(String roomBookingId, boolean checkingIn);
    }

    public interface View extends BaseView<Presenter> {
        void showContentLoading();

        void showContentError();

        /**
         * The four flags decide whether the state section, companion management, room controls and
         * preferences are shown.
         */
        void showBookingDetails(TripBooking booking, boolean showState, boolean manageCompanions,
                                boolean showIot, boolean showPreferences);

        void openCompanions(String bookingId, ArrayList<TripBookingTenant> tenants);

        void openIoTControls(String roomId, String roomName);

        void openStayPreferences(TripBookingUserPreferences preferences);

        void openDocumentSubmissionView();

        void showChangeTripStatusInProgress(boolean checkingIn);

        /**
         * In this method and the status methods around it, checkingIn is true for a check-in and
         * false for a check-out.
         */
        void showChangeTripStatusConfirmation(boolean checkingIn);

        void showChangeTripStatusSuccess(boolean checkingIn);

        void showChangeTripStatusError(boolean checkingIn, String message);

        /**
         * Unlike the neighbouring methods, this flag is true for a check-out.
         */
        void informParentOfChangesApplied(boolean checkingOut);
    }

    public interface Presenter extends BasePresenter<View> {
        void onReloadSelected();

        void onDocumentSelected();

        void onDocumentUpdated();

        void onChangeStatusSelected(boolean checkingIn);

        /**
         * Second step after onChangeStatusSelected, carrying the same flag that was selected.
         */
        void onChangeStatusConfirmed(boolean checkingIn);

        void onManageCompanionsSelected();

        void onControlIoTSelected();

        void onStayPreferencesSelected();
    }
}
