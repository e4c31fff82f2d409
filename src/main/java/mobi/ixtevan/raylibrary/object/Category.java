package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.features.forms.Form;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One tab of a categorised list (form, event, deal, due or meeting-room categories): its title,
 * subtitle and image, and the entries it holds. A category reply carries its entries under the key
 * of their kind ("forms", "events", "deals", "dues", "bookings": a room to book, as a Booking that
 * carries its room), and each is built as the object its list screen reads back from the tab's
 * arguments (NewMeetingRoomFragment reads Bookings).
 */
public class Category implements Serializable {

    private final int id;
    private final String title;
    private final String subtitle;
    private final String imageUrl;
    /**
     * It holds one kind of entry per category, stored as Object so that one class serves every
     * list.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    public Category(JSONObject json) {
        id = json.optInt("id");
        // Falls back to "name" when there is no "title"; the image url falls back to "imageUrl"
        // the same way.
        title = json.optString("title", json.optString("name"));
        subtitle = json.optString("subtitle");
        imageUrl = json.optString("image_url", json.optString("imageUrl"));
        JSONArray array;
        // Only the first key found, in this order, is read: a reply with both "forms" and "events"
        // yields only the forms.
        if ((array = json.optJSONArray("forms")) != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) items.add(new Form(item));
            }
        } else if ((array = json.optJSONArray("events")) != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) items.add(new Event(item));
            }
        } else if ((array = json.optJSONArray("deals")) != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) items.add(new Deal(item));
            }
        } else if ((array = json.optJSONArray("dues")) != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) items.add(new Dues(item));
            }
        } else if ((array = json.optJSONArray("bookings")) != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) items.add(new Booking(item));
            }
        }
    }

    public int getId() { return id; }

    public String getTitle() { return title; }

    public String getSubtitle() { return subtitle; }

    public String getImageUrl() { return imageUrl; }

    /** The entries of this category, typed as the screen that lists them expects. */
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> getItems() {
        // The cast is unchecked, so asking for the wrong type fails only when an entry is read, as
        // a ClassCastException at the caller.
        return (ArrayList<T>) items;
    }
}
