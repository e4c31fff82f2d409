/*
 * Reads, in array order, the subscriptions array of a successful reply into
 * SubscriptionSelectorItem objects, together with the needs_subscription_id flag. Both getters
 * return what the last reply with a body set. The list starts empty and the flag starts false.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.SubscriptionSelectorItem;

/**
 * Parses a reply that may ask which subscription to charge: needs_subscription_id and the
 * subscriptions to choose from.
 */
public class SubscriptionHandler extends MockBaseHandler {

    private ArrayList<SubscriptionSelectorItem> subscriptionSelectorItems = new ArrayList<>();
    private boolean needsSubscriptionId;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        // The list is replaced only after the null check, so a reply without a body keeps the
        // previous items and flag. A missing array gives an empty list.
        subscriptionSelectorItems = new ArrayList<>();
        JSONArray subscriptionSelectorItemsArray = this.response.optJSONArray("subscriptions");
        if (subscriptionSelectorItemsArray != null) {
            for (int i = 0; i < subscriptionSelectorItemsArray.length(); i++) {
                subscriptionSelectorItems.add(new SubscriptionSelectorItem(subscriptionSelectorItemsArray.getJSONObject(i)));
            }
        }
        // The flag is true only when optInt returns exactly 1. Any other result gives false, even
        // if the list above has items.
        needsSubscriptionId = this.response.optInt("needs_subscription_id") == 1;
    }

    public ArrayList<SubscriptionSelectorItem> getSubscriptionSelectorItems() {
        return subscriptionSelectorItems;
    }

    public boolean getNeedsSubscriptionId() {
        return needsSubscriptionId;
    }

}
