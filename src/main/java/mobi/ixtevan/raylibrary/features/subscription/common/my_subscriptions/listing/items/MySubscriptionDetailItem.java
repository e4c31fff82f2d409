/*
 * Wraps one SubscriptionDetails as a TYPE_DETAIL row, so list code can check getType and cast to
 * this class to reach getDetails.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;

/**
 * A subscription row of the my subscriptions list.
 */
public class MySubscriptionDetailItem extends MySubscriptionListItem {

    private final SubscriptionDetails details;

    public MySubscriptionDetailItem(SubscriptionDetails details) {
        super(TYPE_DETAIL);
        this.details = details;
    }

    public SubscriptionDetails getDetails() {
        return details;
    }
}
