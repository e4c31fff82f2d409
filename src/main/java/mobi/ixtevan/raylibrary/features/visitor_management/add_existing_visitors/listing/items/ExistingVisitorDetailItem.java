/*
 * Wraps one Visitor as a list item whose type is fixed to DATA at construction, so the adapter
 * binds it with the visitor row; a null visitor makes that row hidden.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_existing_visitors.listing.items;

import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.listing.items.ExistingListItem;

public class ExistingVisitorDetailItem extends ExistingListItem {

    private Visitor visitor;

    public ExistingVisitorDetailItem(Visitor visitor) {
        this.setType(Type.DATA);
        this.visitor = visitor;
    }

    public Visitor getVisitor() {
        return visitor;
    }
}
