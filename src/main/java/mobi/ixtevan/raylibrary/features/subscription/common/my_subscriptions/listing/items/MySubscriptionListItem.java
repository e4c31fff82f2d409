package mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items;

/**
 * A row of the my subscriptions list: a subscription (TYPE_DETAIL) or the loader shown while the
 * next page loads (TYPE_LOADER).
 */
public class MySubscriptionListItem {

    public static final int TYPE_DETAIL = 0;
    public static final int TYPE_LOADER = 1;

    private final int type;

    /**
     * A plain instance carries no data; the presenter builds the loader row this way.
     */
    public MySubscriptionListItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
