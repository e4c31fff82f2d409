package mobi.ixtevan.raylibrary.features.visitor_management.visit_management.listing.items;

/**
 * A row of the visits list; its type is the adapter's view type: 0 for a visit, 1 for the loader
 * row shown while the next page loads.
 */
public abstract class VisitListItem {

    /**
     * Until a subclass sets it the type is 0, the visit type.
     */
    private int type;

    public int getType() {
        return type;
    }

    protected void setType(int type) {
        this.type = type;
    }
}
