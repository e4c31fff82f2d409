/*
 * Carries the SubscriptionCategory list open to the user and a perks flag, both fixed at
 * construction. The list is stored as the reference given, so later changes show through
 * getCategories.
 */
package mobi.ixtevan.raylibrary.data.api.responses.subscription;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionCategory;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * The subscription categories the user may subscribe to, and whether the domain offers perks.
 */
public class GetAvailableSubscriptionsApiResponse implements ApiResponse {

    private final ArrayList<SubscriptionCategory> categories;
    /**
     * Independent of the list: it can be true even when there are no categories.
     */
    private final boolean hasPerks;

    public GetAvailableSubscriptionsApiResponse(ArrayList<SubscriptionCategory> categories, boolean hasPerks) {
        this.categories = categories;
        this.hasPerks = hasPerks;
    }

    public ArrayList<SubscriptionCategory> getCategories() {
        return categories;
    }

    public boolean hasPerks() {
        return hasPerks;
    }
}
