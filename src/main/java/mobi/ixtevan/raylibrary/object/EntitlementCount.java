/*
 * Holds the three day counts of an entitlement or carry-over as text, read from one JSON object.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/** Day counts of an entitlement or a carry-over, as the strings the API sends ("12", "2.5"). */
public class EntitlementCount implements Serializable {

    private final String countTotal;
    private final String countAvailable;
    private final String countRequested;

    public EntitlementCount(JSONObject json) {
        // Only the total can be null, when "count_total" is null or absent; the other two counts
        // default to "0".
        countTotal = json.isNull("count_total") ? null : json.optString("count_total");
        countAvailable = json.optString("count_available", "0");
        countRequested = json.optString("count_requested", "0");
    }

    public String getCountTotal() { return countTotal; }

    public String getCountAvailable() { return countAvailable; }

    public String getCountRequested() { return countRequested; }
}
