/*
 * Builds one v1 TripBookings URL for each request, always with the active domain id, and sends it
 * through the authenticated GET or POST of ApiAccess. Each request method first records its kind
 * in the call field, and processSuccessResult switches on that field to choose a parser. One
 * instance therefore serves one request at a time, which is why the interactors create a fresh
 * instance for each request. Errors while building a request body come back as an error Single
 * instead of being thrown.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.api;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingTenant;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingUserDocument;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingUserPreferences;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance.TripBookingOpenBalance;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.trip_bookings.GetTripBookingBalanceApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.trip_bookings.PostTripBookingClaimApiResponse;
import mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category.listing.TripBookingsCategory;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Backend calls of the stays (trip bookings) screens, on the v1 TripBookings endpoints of the main
 * server. Each request parses its answer into the response of its call.
 */
public class TripBookingsApiAccess extends ApiAccess {

    /**
     * CHANGE_STATUS and SUBMIT_DOCUMENT have no case of their own in the parser and take its
     * default branch.
     */
    private enum Call { BOOKINGS, BOOKING, CHANGE_STATUS, SUBMIT_DOCUMENT, CLAIM, BALANCE }

    /**
     * Written by the request method and read when the answer arrives. Starting a second request on
     * the same instance before the first is parsed would make the first answer parse as the second
     * kind.
     */
    private Call call;

    /** The user's stays of one tab (upcoming or past). */
    public Single<ApiResponse> getTripBookings(TripBookingsCategory category) {
        call = Call.BOOKINGS;
        String url = RayUrlServer.getMainUrl("1") + "TripBookings/GetTripBookings"
                + "?domain_id=" + DomainManager.getActiveDomainId()
                + "&category=" + (category == TripBookingsCategory.PAST ? "past" : "upcoming");
        return sendAuthenticatedGetRequest(url);
    }

    /** One stay with its guests and stay preferences. */
    public Single<ApiResponse> getTripBooking(String roomBookingRequestId, String roomBookingId) {
        call = Call.BOOKING;
        String url = RayUrlServer.getMainUrl("1") + "TripBookings/GetTripBooking"
                + "?domain_id=" + DomainManager.getActiveDomainId()
                + "&room_booking_request_id=" + roomBookingRequestId;
        // room_booking_id is sent only when present, so a request id alone is enough to fetch a
        // stay.
        if (roomBookingId != null) url += "&room_booking_id=" + roomBookingId;
        return sendAuthenticatedGetRequest(url);
    }

    /** Checks the guest in (checkingIn) or out of a stay. */
    public Single<ApiResponse> changeTripStatus(String roomBookingId, boolean checkingIn) {
        call = Call.CHANGE_STATUS;
        String url = RayUrlServer.getMainUrl("1") + (checkingIn ? "TripBookings/CheckIn" : "TripBookings/CheckOut")
                + "?domain_id=" + DomainManager.getActiveDomainId();
        JSONObject body = new JSONObject();
        try {
            body.put("room_booking_id", roomBookingId);
        } catch (Exception e) {
            return Single.error(e);
        }
        return sendAuthenticatedPostRequest(url, body);
    }

    /** Sends the guest's identity document. */
    public Single<ApiResponse> submitDocument(TripBookingUserDocument document) {
        call = Call.SUBMIT_DOCUMENT;
        String url = RayUrlServer.getMainUrl("1") + "TripBookings/SubmitDocument"
                + "?domain_id=" + DomainManager.getActiveDomainId();
        JSONObject body;
        try {
            // A failure inside toJSON is reported the same way, as an error Single.
            body = document.toJSON();
        } catch (Exception e) {
            return Single.error(e);
        }
        return sendAuthenticatedPostRequest(url, body);
    }

    /** Links a reservation made elsewhere to the user, by its number and the guest's last name. */
    public Single<ApiResponse> requestClaim(String reservationNumber, String clientLastName) {
        call = Call.CLAIM;
        String url = RayUrlServer.getMainUrl("1") + "TripBookings/ClaimReservation"
                + "?domain_id=" + DomainManager.getActiveDomainId();
        JSONObject body = new JSONObject();
        try {
            body.put("reservation_number", reservationNumber);
            body.put("last_name", clientLastName);
        } catch (Exception e) {
            return Single.error(e);
        }
        return sendAuthenticatedPostRequest(url, body);
    }

    /** The user's open orders and payments over all stays. */
    public Single<ApiResponse> getOutstandingBalance() {
        call = Call.BALANCE;
        String url = RayUrlServer.getMainUrl("1") + "TripBookings/GetOutstandingBalance"
                + "?domain_id=" + DomainManager.getActiveDomainId();
        return sendAuthenticatedGetRequest(url);
    }

    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {
        JSONObject object = new JSONObject(response);
        // Reads from the inner object when the answer wraps it in "response". For example,
        // {"response":{"items":[...]}} and {"items":[...]} both yield the items. If "response" is
        // not an object, the top level is kept.
        if (object.has("response")) {
            Object inner = object.get("response");
            if (inner instanceof JSONObject) {
                object = (JSONObject) inner;
            }
        }
        switch (call) {
            case BOOKINGS: {
                ArrayList<TripBooking> bookings = new ArrayList<>();
                JSONArray items = object.optJSONArray("items");
                // The null check in the loop condition makes a missing items array give an empty
                // list.
                for (int i = 0; items != null && i < items.length(); i++) {
                    bookings.add(new TripBooking(items.getJSONObject(i)));
                }
                return new GetTripBookingsApiResponse(bookings);
            }
            case BOOKING: {
                JSONObject jsonBooking = object.optJSONObject("booking");
                // A missing booking object yields a null booking rather than an error.
                TripBooking booking = jsonBooking != null ? new TripBooking(jsonBooking) : null;

                ArrayList<TripBookingTenant> tenants = new ArrayList<>();
                JSONArray jsonTenants = object.optJSONArray("tenants");
                for (int i = 0; jsonTenants != null && i < jsonTenants.length(); i++) {
                    tenants.add(new TripBookingTenant(jsonTenants.getJSONObject(i)));
                }

                JSONObject jsonPreferences = object.optJSONObject("preferences");
                TripBookingUserPreferences preferences = jsonPreferences != null
                        ? new TripBookingUserPreferences(jsonPreferences) : null;

                return new GetTripBookingApiResponse(booking, tenants, preferences,
                        object.optBoolean("manage_companions"), object.optBoolean("iot_enabled"));
            }
            case CLAIM:
                // success defaults to true, so an answer without the key, such as {}, counts as
                // accepted.
                return new PostTripBookingClaimApiResponse(object.optBoolean("success", true));
            case BALANCE: {
                JSONObject balance = object.optJSONObject("balance");
                // The balance is null when the answer has no balance object.
                return new GetTripBookingBalanceApiResponse(balance != null ? new TripBookingOpenBalance(balance) : null);
            }
            default:
                // Serves check-in, check-out and document submission. Like a claim, the result
                // counts as accepted unless the server sends success false.
                return new PostTripBookingActionApiResponse(object.optBoolean("success", true), object.optString("message"));
        }
    }
}
