/*
 * Immutable answer of one stay's details request, built by TripBookingsApiAccess and read through
 * plain getters.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.api;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingTenant;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingUserPreferences;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * One stay with its guests, the guest's stay preferences (null when the stay has none), whether
 * the user may manage the companions and whether the room has IoT controls.
 */
public class GetTripBookingApiResponse implements ApiResponse {

    private final TripBooking booking;
    /**
     * When parsed by TripBookingsApiAccess this is never null: a missing tenants array gives an
     * empty list. The list is stored as passed.
     */
    private final ArrayList<TripBookingTenant> tenants;
    /**
     * Null when the answer has no preferences object.
     */
    private final TripBookingUserPreferences preferences;
    /**
     * Both flags are false when the answer omits them, because the parser reads them with
     * optBoolean.
     */
    private final boolean manageCompanions;
    private final boolean iotEnabled;

    public GetTripBookingApiResponse(TripBooking booking, ArrayList<TripBookingTenant> tenants,
                                     TripBookingUserPreferences preferences, boolean manageCompanions,
                                     boolean iotEnabled) {
        this.booking = booking;
        this.tenants = tenants;
        this.preferences = preferences;
        this.manageCompanions = manageCompanions;
        this.iotEnabled = iotEnabled;
    }

    public TripBooking getBooking() { return booking; }

    public ArrayList<TripBookingTenant> getTenants() { return tenants; }

    public TripBookingUserPreferences getPreferences() { return preferences; }

    public boolean isManageCompanions() { return manageCompanions; }

    public boolean isIotEnabled() { return iotEnabled; }
}
