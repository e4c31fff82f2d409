/*
 * Builds a menu section from JSON, turning each object in "food_items" into a FoodItem.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A section of a restaurant's menu (starters, mains ...) with its dishes. */
public class FoodCategory implements Serializable {

    private final int id;
    private final String name;
    private final ArrayList<FoodItem> foodItems = new ArrayList<>();

    public FoodCategory(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        JSONArray items = json.optJSONArray("food_items");
        // The null test in the loop condition means an absent "food_items" array gives no
        // iterations and an empty list.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // Entries that are not objects are skipped.
            if (item != null) foodItems.add(new FoodItem(item));
        }
    }

    public int getId() { return id; }

    public String getName() { return name; }

    /**
     * Returns the list itself, not a copy.
     */
    public ArrayList<FoodItem> getFoodItems() { return foodItems; }
}
