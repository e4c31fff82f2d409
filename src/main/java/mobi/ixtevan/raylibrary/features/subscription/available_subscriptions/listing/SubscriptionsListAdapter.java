package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions.listing;

import android.content.Context;

import java.util.List;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBundle;
import mobi.ixtevan.raylibrary.features.subscription.common.listing.SubscriptionCategoryBundlesAdapter;

/**
 * The bundles shown on one tab of the subscriptions home; rows and taps as in a category's bundle
 * list.
 */
public class SubscriptionsListAdapter extends SubscriptionCategoryBundlesAdapter {

    /**
     * There are no overrides: the bundles and the listener go to the parent unchanged.
     */
    public SubscriptionsListAdapter(Context context, List<SubscriptionBundle> bundles, OnCallbackListener listener) {
        super(context, bundles, listener);
    }
}
