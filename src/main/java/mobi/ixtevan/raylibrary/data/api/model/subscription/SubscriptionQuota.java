package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A quota of a subscription benefit: how much of it may be used, and how much was.
 */
public class SubscriptionQuota implements Serializable {

    private final String title;
    private final double limit;
    private final double consumed;

    public SubscriptionQuota(JSONObject json) {
        title = json.optString("title");
        // Both fall back to 0, so a quota without a limit shows 0 of 0 rather than failing.
        limit = json.optDouble("limit", 0);
        consumed = json.optDouble("consumed", 0);
    }

    public String getTitle() {
        return title;
    }

    public double getLimit() {
        return limit;
    }

    public double getConsumed() {
        return consumed;
    }
}
