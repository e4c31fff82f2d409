package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A bookable meeting room: where it is, how many people it holds, its fixed amenities, the options
 * and booking types it offers, and whether it can be paid with credits. The booking times (seconds)
 * are set when the room is shown for one booking.
 */
public class MeetingRoom implements Serializable {

    private final int id;
    private final String name;
    private final String imageUrl;
    private final String location;
    private final int capacity;
    private final String fixedAmenitiesNames;
    private final boolean bookableByCredits;
    private final double creditsPerFifteenMinutes;
    private final boolean allowSubscriptionBooking;
    private final boolean allowsFreeBooking;
    private final ArrayList<RoomOption> optionsList = new ArrayList<>();
    private final ArrayList<RoomOption> typesList = new ArrayList<>();
    /**
     * Not read from JSON: the booking times stay 0 until the screen that books the room sets them.
     */
    private long bookingStartTime;
    private long bookingEndTime;

    public MeetingRoom(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        imageUrl = json.optString("image_url");
        location = json.optString("location");
        capacity = json.optInt("capacity");
        fixedAmenitiesNames = json.optString("fixed_amenities");
        bookableByCredits = json.optBoolean("is_bookable_by_credits");
        // A missing price reads as 0 credits; 2.5, for example, makes an hour of four slots cost
        // 10 credits.
        creditsPerFifteenMinutes = json.optDouble("credits_per_fifteen_minutes", 0);
        allowSubscriptionBooking = json.optBoolean("allow_subscription_booking");
        // Free booking is on unless the server turns it off explicitly.
        allowsFreeBooking = json.optBoolean("allows_free_booking", true);
        // Options and types share one reader; a missing array leaves its list empty.
        readOptions(json.optJSONArray("options"), optionsList);
        readOptions(json.optJSONArray("types"), typesList);
    }

    /**
     * Adds only the entries that are objects, in order, and appends to what the list already
     * holds.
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

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocation() {
        return location;
    }

    public int getCapacity() {
        return capacity;
    }

    /** The room's fixed amenities, as one comma-separated text. */
    public String getFixedAmenitiesNames() {
        return fixedAmenitiesNames;
    }

    public boolean isBookableByCredits() {
        return bookableByCredits;
    }

    public ArrayList<RoomOption> getOptionsList() {
        return optionsList;
    }

    public ArrayList<RoomOption> getTypesList() {
        return typesList;
    }

    public long getBookingStartTime() {
        return bookingStartTime;
    }

    public void setBookingStartTime(long bookingStartTime) {
        this.bookingStartTime = bookingStartTime;
    }

    public long getBookingEndTime() {
        return bookingEndTime;
    }

    public void setBookingEndTime(long bookingEndTime) {
        this.bookingEndTime = bookingEndTime;
    }

    /** The price in credits of each fifteen-minute slot, for rooms booked by credits. */
    public double getCreditsPerFifteenMinutes() {
        return creditsPerFifteenMinutes;
    }

    /** Whether the room can be booked on the user's subscription. */
    public boolean isAllowSubscriptionBooking() {
        return allowSubscriptionBooking;
    }

    /** Whether the room can be booked for free; off, only the subscription booking remains. */
    public boolean isAllowsFreeBooking() {
        return allowsFreeBooking;
    }
}
