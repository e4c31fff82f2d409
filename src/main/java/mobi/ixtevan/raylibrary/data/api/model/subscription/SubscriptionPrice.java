package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An amount of a subscription (price, next bill, last billed price) with its currency.
 */
public class SubscriptionPrice implements Serializable {

    private final double value;
    private final String currency;

    public SubscriptionPrice(JSONObject json) {
        // A missing or non-numeric value gives 0; the currency falls back to an empty string.
        value = json.optDouble("value", 0);
        currency = json.optString("currency");
    }

    public double getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }
}
