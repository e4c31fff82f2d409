/*
 * Reads the guest's open balance JSON into two lists, order lines and payments. Each list keeps
 * the order of its array, and getters hand back the lists themselves.
 */
package mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The guest's open balance with the property: the order lines charged and the payments made. */
public class TripBookingOpenBalance {

    private final ArrayList<MewsOrderItem> arrayOrderItems = new ArrayList<>();
    private final ArrayList<MewsPaymentItem> arrayPaymentItems = new ArrayList<>();

    public TripBookingOpenBalance(JSONObject json) {
        // The keys use hyphens. An absent array leaves its list empty, and elements that are not
        // objects are skipped rather than failing the parse.
        JSONArray orders = json.optJSONArray("order-items");
        for (int i = 0; orders != null && i < orders.length(); i++) {
            JSONObject item = orders.optJSONObject(i);
            if (item != null) arrayOrderItems.add(new MewsOrderItem(item));
        }
        JSONArray payments = json.optJSONArray("payment-items");
        for (int i = 0; payments != null && i < payments.length(); i++) {
            JSONObject item = payments.optJSONObject(i);
            if (item != null) arrayPaymentItems.add(new MewsPaymentItem(item));
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<MewsOrderItem> getArrayOrderItems() { return arrayOrderItems; }

    public ArrayList<MewsPaymentItem> getArrayPaymentItems() { return arrayPaymentItems; }
}
