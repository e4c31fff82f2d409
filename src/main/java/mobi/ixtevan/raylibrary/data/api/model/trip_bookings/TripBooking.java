/*
 * Turns one stay booking from the API's JSON into a model that screens read through getters and
 * that can be held as Serializable. The constructor reads each field once and sets everything.
 * Missing strings come back from optString as text rather than null, and missing numbers and flags
 * come back as 0 and false. Only the space type's value, the door pin and the status can end up
 * null. The booking status goes through TripBookingStatus.fromValue, and the document status goes
 * through TripBookingUserDocument.Status.fromValue.
 */
package mobi.ixtevan.raylibrary.data.api.model.trip_bookings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A stay booking: the booked space (room id, name, category, type, capacity, description,
 * photos), the stay's start and end dates (API format), its status and reference number, the door
 * pin once checked in, the default check-in and check-out times, whether check-in or check-out may
 * be done in the app now, and the state of the guest's identity document.
 */
public class TripBooking implements Serializable {

    /** The kind of space booked; getValue() is the label the API gives. */
    public static class SpaceType implements Serializable {
        /**
         * The label as received. It is null when space_type is absent or is JSON null.
         */
        private final String value;

        public SpaceType(String value) {
            this.value = value;
        }

        public String getValue() { return value; }
    }

    private final String id;
    private final String roomId;
    private final String referenceNumber;
    private final String spaceName;
    private final String spaceCategoryName;
    private final String spaceDescription;
    private final SpaceType spaceType;
    private final int spaceMaxOccupancy;
    private final String spaceFeaturedPhoto;
    /**
     * Only the constructor fills this list. getSpacePhotos returns this same list, so a caller's
     * changes show up in the booking.
     */
    private final ArrayList<String> spacePhotos = new ArrayList<>();
    private final String strStartDate;
    private final String strEndDate;
    private final String strDefaultCheckinTime;
    private final String strDefaultCheckoutTime;
    private final TripBookingStatus status;
    private final String doorPin;
    private final boolean enableCheckIn;
    private final boolean enableCheckOut;
    private final TripBookingUserDocument.Status documentStatus;
    private final String documentRejectionMessage;

    public TripBooking(JSONObject json) {
        id = json.optString("id");
        roomId = json.optString("room_id");
        referenceNumber = json.optString("reference_number");
        spaceName = json.optString("space_name");
        spaceCategoryName = json.optString("space_category_name");
        spaceDescription = json.optString("space_description");
        // isNull is true both for a missing key and for a JSON null, and both cases give a
        // SpaceType holding null. The SpaceType object itself is never null.
        spaceType = new SpaceType(json.isNull("space_type") ? null : json.optString("space_type"));
        // A missing or non-numeric capacity reads as 0.
        spaceMaxOccupancy = json.optInt("space_max_occupancy");
        spaceFeaturedPhoto = json.optString("space_featured_photo");
        // The loop stops at once when space_photos is absent or is not an array, which leaves the
        // list empty. Each element is added as its string form.
        JSONArray photos = json.optJSONArray("space_photos");
        for (int i = 0; photos != null && i < photos.length(); i++) {
            spacePhotos.add(photos.optString(i));
        }
        strStartDate = json.optString("start_date");
        strEndDate = json.optString("end_date");
        strDefaultCheckinTime = json.optString("default_checkin_time");
        strDefaultCheckoutTime = json.optString("default_checkout_time");
        // The null fallback makes a missing status reach fromValue as null, and fromValue returns
        // null for that and for any unknown label. So getStatus() can return null.
        status = TripBookingStatus.fromValue(json.optString("status", null));
        // The pin stays null until the API sends one, whether the key is missing or set to JSON
        // null.
        doorPin = json.isNull("door_pin") ? null : json.optString("door_pin");
        // Each missing flag reads as false, so check-in and check-out stay disabled unless the API
        // enables them.
        enableCheckIn = json.optBoolean("enable_check_in");
        enableCheckOut = json.optBoolean("enable_check_out");
        // A missing or unknown document_status gives NONE here, not null.
        documentStatus = TripBookingUserDocument.Status.fromValue(json.optString("document_status", null));
        documentRejectionMessage = json.optString("document_rejection_message");
    }

    public String getId() { return id; }

    public String getRoomId() { return roomId; }

    public String getReferenceNumber() { return referenceNumber; }

    public String getSpaceName() { return spaceName; }

    public String getSpaceCategoryName() { return spaceCategoryName; }

    public String getSpaceDescription() { return spaceDescription; }

    public SpaceType getSpaceType() { return spaceType; }

    public int getSpaceMaxOccupancy() { return spaceMaxOccupancy; }

    public String getSpaceFeaturedPhoto() { return spaceFeaturedPhoto; }

    public ArrayList<String> getSpacePhotos() { return spacePhotos; }

    public String getStrStartDate() { return strStartDate; }

    public String getStrEndDate() { return strEndDate; }

    public String getStrDefaultCheckinTime() { return strDefaultCheckinTime; }

    public String getStrDefaultCheckoutTime() { return strDefaultCheckoutTime; }

    public TripBookingStatus getStatus() { return status; }

    public String getDoorPin() { return doorPin; }

    public boolean isEnableCheckIn() { return enableCheckIn; }

    public boolean isEnableCheckOut() { return enableCheckOut; }

    public TripBookingUserDocument.Status getDocumentStatus() { return documentStatus; }

    public String getDocumentRejectionMessage() { return documentRejectionMessage; }
}
