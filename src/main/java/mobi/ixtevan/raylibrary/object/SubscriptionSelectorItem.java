package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * One of the user's subscriptions offered to pay for a booking or an access: the subscription's id
 * and the text shown for it in the picker.
 */
public class SubscriptionSelectorItem implements Serializable {

    private final String subscriptionId;
    private final String display;

    public SubscriptionSelectorItem(JSONObject json) {
        subscriptionId = json.optString("subscription_id");
        display = json.optString("display");
    }

    /**
     * The arguments come display first, then id, the reverse of the JSON-based constructor's
     * fields. Swapping them silently mixes up the two.
     */
    public SubscriptionSelectorItem(String display, String subscriptionId) {
        this.display = display;
        this.subscriptionId = subscriptionId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getDisplay() {
        return display;
    }
}
