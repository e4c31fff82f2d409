/*
 * Builds a benefit from JSON, turning each object in its "quotas" array into a SubscriptionQuota,
 * in array order.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A benefit of a subscription, with its quotas.
 */
public class SubscriptionBenefit implements Serializable {

    private final String title;
    private final ArrayList<SubscriptionQuota> quotas = new ArrayList<>();

    public SubscriptionBenefit(JSONObject json) {
        title = json.optString("title");
        // A missing or non-array quotas key leaves the list empty rather than null; entries that
        // are not objects are skipped.
        JSONArray array = json.optJSONArray("quotas");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject quota = array.optJSONObject(i);
                if (quota != null) {
                    quotas.add(new SubscriptionQuota(quota));
                }
            }
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the list itself, not a copy, so changes made by a caller show in this benefit.
     */
    public ArrayList<SubscriptionQuota> getQuotas() {
        return quotas;
    }
}
