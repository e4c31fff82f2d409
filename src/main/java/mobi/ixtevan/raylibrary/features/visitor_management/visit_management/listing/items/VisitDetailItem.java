/*
 * List item carrying one Visit, typed 0 so the adapter shows it as a visit card and reads the
 * visit back through getVisit.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.visit_management.listing.items;

import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;

public class VisitDetailItem extends VisitListItem {
    private Visit visit;

    public VisitDetailItem(Visit visit) {
        setType(0);
        this.visit = visit;
    }

    public Visit getVisit() {
        return visit;
    }
}
