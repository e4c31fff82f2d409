package mobi.ixtevan.raylibrary.data.api.responses.visitor_management;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * One page of the visitors the user registered before, which page it is and whether more pages follow.
 */
public class GetVisitorsApiResponse implements ApiResponse {

    /**
     * The getter returns this same list, so a change one caller makes to it is seen by every other
     * reader of this response.
     */
    private final ArrayList<Visitor> visitors;
    private final int pageNumber;
    /**
     * False marks this page as the last one. Read it together with pageNumber to know which page
     * comes next.
     */
    private final boolean hasMore;

    public GetVisitorsApiResponse(ArrayList<Visitor> visitors, int pageNumber, boolean hasMore) {
        this.visitors = visitors;
        this.pageNumber = pageNumber;
        this.hasMore = hasMore;
    }

    public ArrayList<Visitor> getVisitors() {
        return visitors;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
