/*
 * Parses the "categories" array of the stored reply into FoodCategory objects, one per element in
 * reply order.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.FoodCategory;

/**
 * Parses a restaurant's menu categories.
 */
public class FoodCategoryHandler extends MockBaseHandler {

    private ArrayList<FoodCategory> categories = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            // Without a stored reply the earlier categories remain in place.
            return;
        }
        // A new list per reply; an absent array gives an empty list.
        categories = new ArrayList<>();
        JSONArray categoriesArray = this.response.optJSONArray("categories");
        if (categoriesArray != null) {
            for (int i = 0; i < categoriesArray.length(); i++) {
                categories.add(new FoodCategory(categoriesArray.getJSONObject(i)));
            }
        }
    }

    public ArrayList<FoodCategory> getCategories() {
        return categories;
    }

}
