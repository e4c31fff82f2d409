/*
 * Parses a group's id and name, and turns each object in its users array into a SubscriptionUser
 * in order. SubscriptionConsumption builds its slot users with the same class.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of contacts a shared subscription can be given to.
 */
public class SubscriptionFocalGroup implements Serializable {

    private final String groupId;
    private final String name;
    private final ArrayList<SubscriptionUser> users = new ArrayList<>();

    public SubscriptionFocalGroup(JSONObject json) {
        groupId = json.optString("group_id");
        name = json.optString("name");
        // An absent or non-array users key leaves the group with no users; entries that are not
        // objects are dropped.
        JSONArray array = json.optJSONArray("users");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject user = array.optJSONObject(i);
                if (user != null) {
                    users.add(new SubscriptionUser(user));
                }
            }
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the list itself, so a caller's changes alter this group.
     */
    public ArrayList<SubscriptionUser> getUsers() {
        return users;
    }
}
