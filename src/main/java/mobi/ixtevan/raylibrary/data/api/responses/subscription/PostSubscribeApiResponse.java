/*
 * Wraps the SubscriptionDetails that a subscribe request yields. The reference is stored as passed
 * with no null check, and getSubscriptionDetails returns that same object.
 */
package mobi.ixtevan.raylibrary.data.api.responses.subscription;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * The subscription as the server holds it after a subscribe request.
 */
public class PostSubscribeApiResponse implements ApiResponse {

    private final SubscriptionDetails subscriptionDetails;

    public PostSubscribeApiResponse(SubscriptionDetails subscriptionDetails) {
        this.subscriptionDetails = subscriptionDetails;
    }

    public SubscriptionDetails getSubscriptionDetails() {
        return subscriptionDetails;
    }
}
