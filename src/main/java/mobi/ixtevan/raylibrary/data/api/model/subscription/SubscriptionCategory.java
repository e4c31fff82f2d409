/*
 * Top of the offer tree: category, then SubscriptionBundle, then SubscriptionModel. Each level is
 * built from the nested JSON array in array order.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category of available subscriptions and the bundles it offers.
 */
public class SubscriptionCategory implements Serializable {

    private final String name;
    private final ArrayList<SubscriptionBundle> bundles = new ArrayList<>();

    public SubscriptionCategory(JSONObject json) {
        name = json.optString("name");
        // A missing bundles array gives an empty list; elements that are not objects are skipped.
        JSONArray array = json.optJSONArray("bundles");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject bundle = array.optJSONObject(i);
                if (bundle != null) {
                    bundles.add(new SubscriptionBundle(bundle));
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public ArrayList<SubscriptionBundle> getBundles() {
        return bundles;
    }
}
