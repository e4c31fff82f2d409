/*
 * Builds a placed order once, from one JSON object, in a single constructor pass; after that the
 * fields only change through the lines list. Money amounts and the time stay as the text the
 * server sends, and the amounts default to "0", while the credits total is an int. The order lines
 * are parsed into Order objects in the order the array gives them. The pickup flag accepts the
 * number 1 or a JSON boolean. The payment method, state and rating stay raw ints for callers to
 * interpret.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A placed food order as the orders screen shows it: restaurant, time (epoch seconds), lines,
 * totals (money and credits), payment method (1 cash, others as the adapter names them),
 * delivery or pick-up with the customer's contact and address, its state (6 delivered and
 * rateable), the state's comment (a cancellation reason) and the customer's rating.
 */
public class FoodOrder implements Serializable {

    private final int id;
    private final String restaurantName;
    private final String restaurantImage;
    private final String orderTime;
    /**
     * Created empty, so it is never null; it stays empty when the reply has no "orders" array.
     */
    private final ArrayList<Order> orders = new ArrayList<>();
    private final String currency;
    private final String deliveryFee;
    private final String total;
    private final int totalCredits;
    private final int paymentMethod;
    private final boolean pickup;
    private final String userName;
    private final String phoneNumber;
    private final String address;
    private final int orderState;
    private final String stateComment;
    private final int orderRating;

    public FoodOrder(JSONObject json) {
        id = json.optInt("id");
        restaurantName = json.optString("restaurant_name");
        restaurantImage = json.optString("restaurant_image");
        // Read as text with "0" as the default, so callers must parse it before treating it as
        // seconds.
        orderTime = json.optString("order_time", "0");
        JSONArray array = json.optJSONArray("orders");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject line = array.optJSONObject(i);
                // Lines that are not objects are skipped.
                if (line != null) orders.add(new Order(line));
            }
        }
        currency = json.optString("currency");
        // Both the fee and the total default to "0" rather than null, so they can always be parsed
        // as numbers.
        deliveryFee = json.optString("delivery_fee", "0");
        total = json.optString("total", "0");
        totalCredits = json.optInt("total_credits");
        paymentMethod = json.optInt("payment_method");
        // Pickup for "is_pickup": 1 or true; anything else means delivery.
        pickup = json.optInt("is_pickup") == 1 || json.optBoolean("is_pickup");
        userName = json.optString("user_name");
        phoneNumber = json.optString("phone_number");
        address = json.optString("address");
        orderState = json.optInt("order_state");
        stateComment = json.optString("state_comment");
        orderRating = json.optInt("order_rating");
    }

    public int getId() { return id; }

    public String getRestaurantName() { return restaurantName; }

    public String getRestaurantImage() { return restaurantImage; }

    public String getOrderTime() { return orderTime; }

    /**
     * Returns the list itself, not a copy.
     */
    public ArrayList<Order> getOrders() { return orders; }

    public String getCurrency() { return currency; }

    public String getDeliveryFee() { return deliveryFee; }

    public String getTotal() { return total; }

    /**
     * Drives hasAmountPaidWithCredits below: 0 credits gives false, and 15 credits gives true.
     */
    public int getTotalCredits() { return totalCredits; }

    /** Whether part of the order was paid with credits. */
    public boolean hasAmountPaidWithCredits() { return totalCredits > 0; }

    public int getPaymentMethod() { return paymentMethod; }

    public boolean isPickup() { return pickup; }

    public String getUserName() { return userName; }

    public String getPhoneNumber() { return phoneNumber; }

    public String getAddress() { return address; }

    public int getOrderState() { return orderState; }

    public String getStateComment() { return stateComment; }

    public int getOrderRating() { return orderRating; }
}
