package mobi.ixtevan.raylibrary.features.all_requests.listing.items;

/**
 * The loader row shown at the end of the list while more pages remain.
 */
public class SubmissionLoadingItem extends SubmissionsListItem {
    @Override
    public int getType() {
        // Carries no data; the type alone marks the loader row.
        return TYPE_LOADING;
    }
}
