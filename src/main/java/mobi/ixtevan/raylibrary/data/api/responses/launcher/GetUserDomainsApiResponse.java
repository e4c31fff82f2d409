/*
 * Wraps the user's Domain list. getDomains returns the same reference that was passed in, so
 * changes made by either side are shared.
 */
package mobi.ixtevan.raylibrary.data.api.responses.launcher;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.object.Domain;

/** The communities of the session's user. */
public class GetUserDomainsApiResponse implements ApiResponse {

    private final ArrayList<Domain> domains;

    public GetUserDomainsApiResponse(ArrayList<Domain> domains) {
        this.domains = domains;
    }

    public ArrayList<Domain> getDomains() {
        return domains;
    }
}
