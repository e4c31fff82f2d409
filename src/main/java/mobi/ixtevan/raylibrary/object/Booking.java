/*
 * Reads one meeting-room booking from a JSON reply and holds it unchanged. The constructor copies
 * the plain fields by key and builds the nested room, type and option when their objects are
 * present. It fills the two amenity lists through readOptions and the invitee list with an inline
 * loop of the same shape.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A booking of a meeting room: the room and times (seconds), its status (pending, approved, ...)
 * with the rejection reason, the chosen type and option, the amenities booked and still available,
 * the invitees, and the title and comments the user gave.
 */
public class Booking implements Serializable {

    private final int id;
    private final int roomID;
    /**
     * Null when the reply has no room object; roomID is read on its own, so it can still name the
     * room when room is absent.
     */
    private final MeetingRoom room;
    private final long startTime;
    private final long endTime;
    private final String status;
    private final String rejectionReason;
    private final String title;
    private final String comments;
    private final RoomOption type;
    private final RoomOption option;
    /**
     * These lists are final and built at declaration, which runs before the constructor body, so
     * readOptions and the invitee loop can add to them at once, and they stay empty rather than
     * null when a key is missing.
     */
    private final ArrayList<RoomOption> availableAmenities = new ArrayList<>();
    private final ArrayList<RoomOption> bookedAmenities = new ArrayList<>();
    private final ArrayList<BookingInvitee> invitees = new ArrayList<>();

    public Booking(JSONObject json) {
        id = json.optInt("id");
        roomID = json.optInt("room_id");
        JSONObject roomObject = json.optJSONObject("room");
        room = roomObject != null ? new MeetingRoom(roomObject) : null;
        startTime = json.optLong("start_time");
        endTime = json.optLong("end_time");
        status = json.optString("status");
        rejectionReason = json.optString("rejection_reason");
        title = json.optString("title");
        comments = json.optString("comments");
        JSONObject typeObject = json.optJSONObject("type");
        // type and option follow the same rule as room: a missing or non-object value leaves the
        // field null, so callers must check before use.
        type = typeObject != null ? new RoomOption(typeObject) : null;
        JSONObject optionObject = json.optJSONObject("option");
        option = optionObject != null ? new RoomOption(optionObject) : null;
        readOptions(json.optJSONArray("available_amenities"), availableAmenities);
        readOptions(json.optJSONArray("booked_amenities"), bookedAmenities);
        JSONArray inviteesArray = json.optJSONArray("invitees");
        if (inviteesArray != null) {
            for (int i = 0; i < inviteesArray.length(); i++) {
                JSONObject item = inviteesArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so the invitee count can be lower
                // than the array's length.
                if (item != null) {
                    invitees.add(new BookingInvitee(item));
                }
            }
        }
    }

    /**
     * Appends a RoomOption for each object entry of array to into, skipping other entries; a null
     * array leaves into unchanged. It only adds, so calling it twice on one list would duplicate
     * entries.
     */
    private static void readOptions(JSONArray array, ArrayList<RoomOption> into) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                into.add(new RoomOption(item));
            }
        }
    }

    public int getId() {
        return id;
    }

    public int getRoomID() {
        return roomID;
    }

    public MeetingRoom getRoom() {
        return room;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public String getTitle() {
        return title;
    }

    public String getComments() {
        return comments;
    }

    public RoomOption getType() {
        return type;
    }

    public RoomOption getOption() {
        return option;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this booking; the
     * same holds for booked amenities and invitees.
     */
    public ArrayList<RoomOption> getAvailableAmenities() {
        return availableAmenities;
    }

    public ArrayList<RoomOption> getBookedAmenities() {
        return bookedAmenities;
    }

    public ArrayList<BookingInvitee> getInvitees() {
        return invitees;
    }
}
