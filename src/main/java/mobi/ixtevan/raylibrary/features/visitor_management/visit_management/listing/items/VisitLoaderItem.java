/*
 * List item typed 1, which the adapter renders as a loading row.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.visit_management.listing.items;

public class VisitLoaderItem extends VisitListItem {
    public VisitLoaderItem() {
        setType(1);
    }
}
