package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One billing period of a subscription (the current or the next one): its date (API format), the
 * total price, the price per unit (user or slot) and the number of users billed.
 */
public class SubscriptionBillingData implements Serializable {

    private final String date;
    private final SubscriptionPrice currentPrice;
    private final SubscriptionPrice currentPricePerUnit;
    private final int currentUserAmount;

    public SubscriptionBillingData(JSONObject json) {
        // isNull is true for a missing key and for a JSON null, so both give null here instead of
        // a string.
        date = json.isNull("date") ? null : json.optString("date");
        JSONObject price = json.optJSONObject("current_price");
        // A missing price stays null, as does the unit price below; callers check before reading
        // them.
        currentPrice = price != null ? new SubscriptionPrice(price) : null;
        JSONObject unitPrice = json.optJSONObject("current_price_per_unit");
        currentPricePerUnit = unitPrice != null ? new SubscriptionPrice(unitPrice) : null;
        // 0 when the count is absent.
        currentUserAmount = json.optInt("current_user_amount");
    }

    public String getDate() { return date; }

    public SubscriptionPrice getCurrentPrice() { return currentPrice; }

    public SubscriptionPrice getCurrentPricePerUnit() { return currentPricePerUnit; }

    public int getCurrentUserAmount() { return currentUserAmount; }
}
