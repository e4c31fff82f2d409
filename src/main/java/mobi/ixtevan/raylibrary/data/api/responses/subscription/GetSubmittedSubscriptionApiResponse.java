/*
 * Wraps one SubscriptionDetails object for a subscription of the user. The reference is stored
 * unchanged with no null check, so getSubscriptionDetails returns whatever was passed, null
 * included.
 */
package mobi.ixtevan.raylibrary.data.api.responses.subscription;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * One subscription of the user, with its details.
 */
public class GetSubmittedSubscriptionApiResponse implements ApiResponse {

    private final SubscriptionDetails subscriptionDetails;

    public GetSubmittedSubscriptionApiResponse(SubscriptionDetails subscriptionDetails) {
        this.subscriptionDetails = subscriptionDetails;
    }

    public SubscriptionDetails getSubscriptionDetails() {
        return subscriptionDetails;
    }
}
