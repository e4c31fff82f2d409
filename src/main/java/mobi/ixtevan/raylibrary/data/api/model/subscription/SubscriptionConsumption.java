/*
 * Parses one slot from JSON: its id, the users in its users array and the benefits in its benefits
 * array. Each list keeps array order and skips entries that are not objects. isUnassigned is
 * derived from the users list, so it reflects what the JSON held plus any later changes made
 * through getUsers.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One slot of a subscription: the users sharing it and the benefits it gives. A slot with no user
 * is unassigned.
 */
public class SubscriptionConsumption implements Serializable {

    private final String slotId;
    private final ArrayList<SubscriptionUser> users = new ArrayList<>();
    private final ArrayList<SubscriptionBenefit> benefits = new ArrayList<>();

    public SubscriptionConsumption(JSONObject json) {
        slotId = json.optString("slot_id");
        // A missing users key leaves the list empty, and the slot then counts as unassigned.
        JSONArray usersArray = json.optJSONArray("users");
        if (usersArray != null) {
            for (int i = 0; i < usersArray.length(); i++) {
                JSONObject user = usersArray.optJSONObject(i);
                if (user != null) {
                    users.add(new SubscriptionUser(user));
                }
            }
        }
        JSONArray benefitsArray = json.optJSONArray("benefits");
        if (benefitsArray != null) {
            for (int i = 0; i < benefitsArray.length(); i++) {
                JSONObject benefit = benefitsArray.optJSONObject(i);
                if (benefit != null) {
                    benefits.add(new SubscriptionBenefit(benefit));
                }
            }
        }
    }

    public String getSlotId() {
        return slotId;
    }

    public ArrayList<SubscriptionUser> getUsers() {
        return users;
    }

    public ArrayList<SubscriptionBenefit> getBenefits() {
        return benefits;
    }

    /**
     * True for "users": [], for no users key, or when every entry was not an object and was
     * skipped.
     */
    public boolean isUnassigned() {
        return users.isEmpty();
    }
}
