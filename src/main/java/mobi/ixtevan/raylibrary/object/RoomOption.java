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
    private final String description;
    /**
     * Selection state only; it starts false for each parsed option.
     */
    private boolean selected;

    public RoomOption(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        // A missing price reads as 0, the same as an option with no extra cost.
        price = json.optDouble("price", 0);
        description = json.optString("description");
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

    /** Never null: empty when the option has no description. */
    public String getDescription() {
        return description;
    }

    /** Whether the user picked this option for the booking being made. */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
