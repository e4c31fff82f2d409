package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/** Days carried over from an earlier period into an entitlement, with the date (API format) they expire on. */
public class EntitlementCarryOver implements Serializable {

    /**
     * Kept as the API's text. It is not parsed here.
     */
    private final String expiryDate;
    private final EntitlementCount entitlementCount;

    public EntitlementCarryOver(JSONObject json) {
        expiryDate = json.optString("expiry_date");
        JSONObject count = json.optJSONObject("entitlement_count");
        // Null when the carry-over has no count object. Callers check before reading the days.
        entitlementCount = count != null ? new EntitlementCount(count) : null;
    }

    public String getExpiryDate() { return expiryDate; }

    public EntitlementCount getEntitlementCount() { return entitlementCount; }
}
