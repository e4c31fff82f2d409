/*
 * Builds four independent lists and one flag from a single reply, each list read from its own
 * array key and rebuilt from scratch so an earlier reply leaves nothing behind. The getters return
 * the stored lists themselves, so a caller that edits one changes what later callers see until the
 * next reply replaces it.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Booking;
import mobi.ixtevan.raylibrary.object.Category;
import mobi.ixtevan.raylibrary.object.RoomOption;

/**
 * Parses bookable room categories, amenities, the user's upcoming bookings and the booking history.
 */
public class BookingsAndAmenitiesHandler extends MockBaseHandler {

    private ArrayList<Category> categories = new ArrayList<>();
    private ArrayList<RoomOption> amenities = new ArrayList<>();
    private ArrayList<Booking> upcomingBookings = new ArrayList<>();
    private ArrayList<Booking> bookingsArray = new ArrayList<>();
    private boolean amenitiesEnabled;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        // A missing stored reply keeps every list and the flag as they were before the call.
        if (this.response == null) {
            return;
        }
        categories = new ArrayList<>();
        JSONArray categoriesArray = this.response.optJSONArray("categories");
        if (categoriesArray != null) {
            for (int i = 0; i < categoriesArray.length(); i++) {
                categories.add(new Category(categoriesArray.getJSONObject(i)));
            }
        }
        amenities = new ArrayList<>();
        JSONArray amenitiesArray = this.response.optJSONArray("amenities");
        if (amenitiesArray != null) {
            for (int i = 0; i < amenitiesArray.length(); i++) {
                amenities.add(new RoomOption(amenitiesArray.getJSONObject(i)));
            }
        }
        // Upcoming bookings and the full booking history are both parsed into Booking but from
        // different keys, "upcoming_bookings" and "bookings", and the two lists are never merged
        // or deduplicated.
        upcomingBookings = new ArrayList<>();
        JSONArray upcomingBookingsArray = this.response.optJSONArray("upcoming_bookings");
        if (upcomingBookingsArray != null) {
            for (int i = 0; i < upcomingBookingsArray.length(); i++) {
                upcomingBookings.add(new Booking(upcomingBookingsArray.getJSONObject(i)));
            }
        }
        bookingsArray = new ArrayList<>();
        JSONArray bookingsArrayArray = this.response.optJSONArray("bookings");
        if (bookingsArrayArray != null) {
            for (int i = 0; i < bookingsArrayArray.length(); i++) {
                bookingsArray.add(new Booking(bookingsArrayArray.getJSONObject(i)));
            }
        }
        // Only exactly 1 turns amenities on; any other number, such as 0 or 2, leaves them off,
        // and unlike the address flag no fallback value is passed.
        amenitiesEnabled = this.response.optInt("show_amenities") == 1;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<RoomOption> getAmenities() {
        return amenities;
    }

    public ArrayList<Booking> getUpcomingBookings() {
        return upcomingBookings;
    }

    public ArrayList<Booking> getBookingsArray() {
        return bookingsArray;
    }

    /**
     * Returns the show_amenities flag parsed above, not whether the amenities list has entries;
     * the two can disagree.
     */
    public boolean isAmenities() {
        return amenitiesEnabled;
    }

}
