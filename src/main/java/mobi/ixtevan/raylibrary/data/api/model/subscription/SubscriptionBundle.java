/*
 * Parses a bundle's id, name and "models" array into SubscriptionModel objects, keeping array
 * order. SubscriptionCategory builds one bundle from each object in its own bundles array.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A bundle of a subscription category: its name and the subscription models it offers.
 */
public class SubscriptionBundle implements Serializable {

    private final String id;
    private final String name;
    private final ArrayList<SubscriptionModel> models = new ArrayList<>();

    public SubscriptionBundle(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        // If models is missing or not an array, the list stays empty. Non-object entries are
        // dropped, so list positions can differ from those in the JSON array.
        JSONArray array = json.optJSONArray("models");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject model = array.optJSONObject(i);
                if (model != null) {
                    models.add(new SubscriptionModel(model));
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the list itself; edits by a caller change this bundle.
     */
    public ArrayList<SubscriptionModel> getModels() {
        return models;
    }
}
