/*
 * Holds one page of Visit items, its page number and whether a further page exists. The list is
 * stored and returned as the same reference given to the constructor.
 */
package mobi.ixtevan.raylibrary.data.api.responses.visitor_management;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * One page of the user's visits, which page it is and whether more pages follow.
 */
public class GetVisitsApiResponse implements ApiResponse {

    private final ArrayList<Visit> visits;
    private final int pageNumber;
    /**
     * False marks the last page. The flag is taken as given and is not derived from the list's
     * size.
     */
    private final boolean hasMore;

    public GetVisitsApiResponse(ArrayList<Visit> visits, int pageNumber, boolean hasMore) {
        this.visits = visits;
        this.pageNumber = pageNumber;
        this.hasMore = hasMore;
    }

    public ArrayList<Visit> getVisits() {
        return visits;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
