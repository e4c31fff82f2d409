/*
 * Collects orders from the "orders" array and, when present, a single "order" object into one
 * list, and records whether another page follows.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.FoodOrder;

/**
 * Parses one page of food orders (a single order comes as a list of one).
 */
public class FoodOrderHandler extends MockBaseHandler {

    private ArrayList<FoodOrder> foodOrders = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        // Rebuilt per reply, so each page replaces the previous one.
        foodOrders = new ArrayList<>();
        JSONArray foodOrdersArray = this.response.optJSONArray("orders");
        if (foodOrdersArray != null) {
            for (int i = 0; i < foodOrdersArray.length(); i++) {
                foodOrders.add(new FoodOrder(foodOrdersArray.getJSONObject(i)));
            }
        }
        JSONObject order = this.response.optJSONObject("order");
        // The single order is appended after any array entries, so a reply with both puts it last;
        // one with only "order" yields a list of size one.
        if (order != null) {
            foodOrders.add(new FoodOrder(order));
        }
        // Defaults to false when absent, which ends paging.
        hasMore = this.response.optBoolean("has_more", false);
    }

    public ArrayList<FoodOrder> getFoodOrders() {
        return foodOrders;
    }

    /**
     * Public field read directly; a call that returns early for a missing reply leaves its earlier
     * value.
     */
    public boolean hasMore;

}
