package mobi.ixtevan.raylibrary.data.api.model.trip_bookings;

import org.json.JSONObject;

import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * A booking of a space (a room) for a stay; the IoT controls list the user's bookings to choose
 * which room's devices to show.
 */
public class TripBooking extends RayBaseObject {

    private final String roomId;
    private final String spaceName;

    public TripBooking(JSONObject json) {
        // optString gives "" when the key is missing; a missing room id stays null.
        roomId = json.has("room_id") && !json.isNull("room_id") ? json.optString("room_id") : null;
        spaceName = json.optString("space_name");
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSpaceName() {
        return spaceName;
    }
}
