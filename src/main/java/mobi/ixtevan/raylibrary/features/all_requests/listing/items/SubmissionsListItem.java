package mobi.ixtevan.raylibrary.features.all_requests.listing.items;

/**
 * A row of the all-requests list; the type is the adapter's view type (0 a submission, 1 the
 * loader of the next page).
 */
public abstract class SubmissionsListItem {
    /**
     * Used as view types, so the values must stay distinct.
     */
    public static final int TYPE_SUBMISSION = 0;
    public static final int TYPE_LOADING = 1;

    public abstract int getType();
}
