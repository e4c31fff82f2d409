package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * A leave request: who asked (for team lists), the leave type, the first and last day (API date
 * strings) and its state (0 pending, 1 approved, others as LeaveRequestStatus maps them).
 */
public class LeaveRequest implements Serializable {

    private final int id;
    private final int state;
    private final LeaveType type;
    private final String startDate;
    private final String endDate;
    private final String userName;

    public LeaveRequest(JSONObject json) {
        id = json.optInt("id");
        state = json.optInt("state");
        // The type is null when the request carries none.
        JSONObject typeJson = json.optJSONObject("type");
        type = typeJson != null ? new LeaveType(typeJson) : null;
        startDate = json.optString("start_date");
        endDate = json.optString("end_date");
        // An explicit JSON null stays null here instead of becoming text, so lists can tell "no
        // requester" from an empty name.
        userName = json.isNull("user_name") ? null : json.optString("user_name");
    }

    public int getId() { return id; }

    public int getState() { return state; }

    public LeaveType getType() { return type; }

    public String getStartDate() { return startDate; }

    public String getEndDate() { return endDate; }

    public String getUserName() { return userName; }
}
