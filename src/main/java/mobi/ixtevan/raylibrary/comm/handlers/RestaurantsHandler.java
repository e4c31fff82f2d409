/*
 * Builds, in array order, a list of Restaurant objects from the restaurants array of a successful
 * reply, plus a count for getCount. If this.response is null, both keep their earlier values.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Restaurant;

/**
 * Parses the restaurants of the domain.
 */
public class RestaurantsHandler extends MockBaseHandler {

    private ArrayList<Restaurant> restaurants = new ArrayList<>();
    private int count;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        restaurants = new ArrayList<>();
        JSONArray restaurantsArray = this.response.optJSONArray("restaurants");
        if (restaurantsArray != null) {
            for (int i = 0; i < restaurantsArray.length(); i++) {
                restaurants.add(new Restaurant(restaurantsArray.getJSONObject(i)));
            }
        }
        // The count defaults to the number of restaurants parsed. Five restaurants and no count
        // key give 5, while a count key of 12 gives 12 whatever the list size.
        count = this.response.optInt("count", restaurants.size());
    }

    public ArrayList<Restaurant> getRestaurants() {
        return restaurants;
    }

    public int getCount() {
        return count;
    }

}
