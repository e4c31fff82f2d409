/*
 * Holds one page of Submission items with its page number and a flag for whether another page
 * exists. The list is stored as the reference passed in, so later changes to it show through
 * getSubmissions.
 */
package mobi.ixtevan.raylibrary.data.api.responses.all_requests;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.all_requests.Submission;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * One page of the user's submitted requests, and whether more pages follow.
 */
public class GetAllSubmissionsApiResponse implements ApiResponse {

    private final ArrayList<Submission> submissions;
    private final boolean hasMore;
    /**
     * The page this list belongs to, as given to the constructor.
     */
    private final int currentPage;

    public GetAllSubmissionsApiResponse(ArrayList<Submission> submissions, boolean hasMore, int currentPage) {
        this.submissions = submissions;
        this.hasMore = hasMore;
        this.currentPage = currentPage;
    }

    public ArrayList<Submission> getSubmissions() {
        return submissions;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
