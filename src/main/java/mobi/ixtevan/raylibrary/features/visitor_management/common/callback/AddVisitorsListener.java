/*
 * Callback for reporting visitors that have been added, either one visitor at a time or a whole
 * list at once.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.common.callback;

import java.util.List;

import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;

public interface AddVisitorsListener {

    void onAddVisitorCompleted(Visitor visitor);

    void onAddVisitorsCompleted(List<Visitor> visitors);
}
