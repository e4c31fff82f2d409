package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/** A kind of leave (annual, sick ...): its id, name and whether its days are limited (1) or not. */
public class LeaveType implements Serializable {

    private final int id;
    private final String name;
    private final int limited;

    public LeaveType(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        // Kept as the raw int: 1 means limited and anything else means unlimited.
        limited = json.optInt("is_limited");
    }

    public int getId() { return id; }

    public String getName() { return name; }

    /** 1 when the leave type has a limited number of days. */
    public int isLimited() { return limited; }
}
