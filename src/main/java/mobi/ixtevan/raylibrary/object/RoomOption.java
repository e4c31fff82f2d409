package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * An option of a meeting room booking: a booking type, a room layout option or an amenity, by id
 * and name, with its price when it costs extra.
 */
public class RoomOption implements Serializable {

    private final int id;
    private final String name;
    private final double price;
    /** Whether the user has picked this option (set by the booking screen from its selected ids). */
    private boolean selected;

    public RoomOption(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        price = json.optDouble("price", 0);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
