/*
 * Builds an entitlement from one JSON object. The nested leave type, the user's day counts and
 * each carry-over are parsed by their own classes. The type is parsed first because its id is the
 * fallback for the leave type id.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's entitlement to one leave type: the type, the user's day counts for it (total,
 * available, requested) and the days carried over from earlier periods.
 */
public class Entitlement implements Serializable {

    private final int leaveTypeId;
    private final LeaveType type;
    private final EntitlementCount userEntitlementCount;
    private final ArrayList<EntitlementCarryOver> carryOvers = new ArrayList<>();

    public Entitlement(JSONObject json) {
        JSONObject typeJson = json.optJSONObject("type");
        type = typeJson != null ? new LeaveType(typeJson) : null;
        // With no "leave_type_id" key the nested type's id is used, or 0 without a type; for
        // example, a type with id 4 and no key gives 4.
        leaveTypeId = json.optInt("leave_type_id", type != null ? type.getId() : 0);
        JSONObject count = json.optJSONObject("user_entitlement_count");
        // Null when the reply has no count object, so callers must check before reading the day
        // counts.
        userEntitlementCount = count != null ? new EntitlementCount(count) : null;
        JSONArray array = json.optJSONArray("carry_overs");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Entries that are not objects are skipped; with no "carry_overs" array the list
                // stays empty.
                JSONObject item = array.optJSONObject(i);
                if (item != null) carryOvers.add(new EntitlementCarryOver(item));
            }
        }
    }

    public int getLeaveTypeId() { return leaveTypeId; }

    public LeaveType getType() { return type; }

    public EntitlementCount getUserEntitlementCount() { return userEntitlementCount; }

    public ArrayList<EntitlementCarryOver> getCarryOvers() { return carryOvers; }
}
