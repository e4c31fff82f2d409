/*
 * Wraps a single Visit from a reply. getVisit returns the same reference that was stored.
 */
package mobi.ixtevan.raylibrary.data.api.responses.visitor_management;

import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * One visit request.
 */
public class GetVisitRequestApiResponse implements ApiResponse {

    private final Visit visit;

    public GetVisitRequestApiResponse(Visit visit) {
        this.visit = visit;
    }

    public Visit getVisit() {
        return visit;
    }
}
