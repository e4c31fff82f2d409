/*
 * Builds the three IoT requests against the version "1" main URL, each with the active domain id,
 * and parses the JSON answer into a GetIoTResponse. Each public method sets the call field before
 * sending, and processSuccessResult reads that field to pick a parsing branch. One instance
 * therefore parses according to the request it started last.
 */
package mobi.ixtevan.raylibrary.features.iot.api;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.iot.IoTDevice;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Backend calls of the room IoT controls (v1 IoT and TripBookings endpoints of the main server).
 * Each request parses its answer into a GetIoTResponse.
 */
public class IoTApiAccess extends ApiAccess {

    private enum Call { BOOKINGS, DEVICES, UPDATE }

    /**
     * This field holds the last request started on this instance, and processSuccessResult parses
     * by it.
     */
    private Call call;

    /** The user's current stays; each one holds the room whose devices can be controlled. */
    public Single<ApiResponse> getCurrentBookings() {
        call = Call.BOOKINGS;
        String url = RayUrlServer.getMainUrl("1") + "TripBookings/GetCurrentTripBookings"
                + "?domain_id=" + DomainManager.getActiveDomainId();
        return sendAuthenticatedGetRequest(url);
    }

    /** The devices of a room with their last known state. */
    public Single<ApiResponse> getRoomDevices(String roomId) {
        call = Call.DEVICES;
        String url = RayUrlServer.getMainUrl("1") + "IoT/GetRoomDevices"
                + "?domain_id=" + DomainManager.getActiveDomainId()
                + "&room_id=" + roomId;
        return sendAuthenticatedGetRequest(url);
    }

    /** Sends the new state (a JSON object in text form) of one device. */
    public Single<ApiResponse> updateDeviceState(String deviceId, String state) {
        call = Call.UPDATE;
        String url = RayUrlServer.getMainUrl("1") + "IoT/UpdateDeviceState"
                + "?domain_id=" + DomainManager.getActiveDomainId();
        JSONObject body = new JSONObject();
        try {
            body.put("device_id", deviceId);
            // state must be the text of a JSON object. Otherwise parsing throws, and the returned
            // Single fails at once without sending anything.
            body.put("state", new JSONObject(state));
        } catch (Exception e) {
            return Single.error(e);
        }
        return sendAuthenticatedPostRequest(url, body);
    }

    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {
        JSONObject object = new JSONObject(response);
        // Answers may wrap their payload in a "response" object, and parsing continues inside it
        // when it is an object. For example, {"response":{"items":[]}} and {"items":[]} parse the
        // same way.
        if (object.has("response")) {
            Object inner = object.get("response");
            if (inner instanceof JSONObject) {
                object = (JSONObject) inner;
            }
        }
        switch (call) {
            case BOOKINGS: {
                ArrayList<TripBooking> bookings = new ArrayList<>();
                // A missing "items" array yields an empty list, not null, because the loop tests
                // for null before reading the length.
                JSONArray items = object.optJSONArray("items");
                for (int i = 0; items != null && i < items.length(); i++) {
                    bookings.add(new TripBooking(items.getJSONObject(i)));
                }
                return new GetIoTResponse(bookings, null, null);
            }
            case DEVICES: {
                ArrayList<IoTDevice> devices = new ArrayList<>();
                JSONArray items = object.optJSONArray("devices");
                for (int i = 0; items != null && i < items.length(); i++) {
                    devices.add(new IoTDevice(items.getJSONObject(i)));
                }
                return new GetIoTResponse(null, devices, null);
            }
            // This branch covers UPDATE. A missing "device" object gives a null updated device,
            // and the presenter then keeps showing the device it sent.
            default: {
                JSONObject device = object.optJSONObject("device");
                return new GetIoTResponse(null, null, device != null ? new IoTDevice(device) : null);
            }
        }
    }
}
