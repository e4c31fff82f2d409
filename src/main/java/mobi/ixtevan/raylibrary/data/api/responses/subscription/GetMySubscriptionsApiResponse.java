package mobi.ixtevan.raylibrary.data.api.responses.subscription;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * One page of the user's subscriptions: the items, the count the server reports and whether this is the last page.
 */
public class GetMySubscriptionsApiResponse implements ApiResponse {

    private final ArrayList<SubscriptionDetails> subscriptions;
    /**
     * The total as the server reports it, which can exceed the items on this page.
     */
    private final int total;
    /**
     * True on the final page, the opposite sense of hasMore in the other page responses.
     */
    private final boolean last;

    public GetMySubscriptionsApiResponse(ArrayList<SubscriptionDetails> subscriptions, int total, boolean last) {
        this.subscriptions = subscriptions;
        this.total = total;
        this.last = last;
    }

    public ArrayList<SubscriptionDetails> getSubscriptions() {
        return subscriptions;
    }

    public int getTotal() {
        return total;
    }

    public boolean isLast() {
        return last;
    }
}
