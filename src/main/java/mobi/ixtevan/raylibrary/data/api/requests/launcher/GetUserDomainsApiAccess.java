/*
 * Requests the session user's domains and parses the reply into Domain objects for a
 * GetUserDomainsApiResponse. It uses the project's own JSON classes rather than org.json.
 */
package mobi.ixtevan.raylibrary.data.api.requests.launcher;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.launcher.GetUserDomainsApiResponse;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

/**
 * Fetches the communities (domains) of the session's user: GET {main}/api/v1/Domains/GetUserDomains,
 * answered with response.domains, one object per domain.
 */
public class GetUserDomainsApiAccess extends ApiAccess {

    public Single<ApiResponse> requestUserDomains() {
        return sendAuthenticatedGetRequest(RayUrlServer.getMainUrl() + "Domains/GetUserDomains");
    }

    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {
        // The list is accepted either inside a "response" object or at the top level. With no
        // wrapper, parsing continues from the root.
        JSONObject root = new JSONObject(response);
        JSONObject inner = root.optJSONObject("response");
        if (inner != null) {
            root = inner;
        }
        ArrayList<Domain> domains = new ArrayList<>();
        JSONArray array = root.optJSONArray("domains");
        // A missing domains array gives an empty list, and entries that are not objects are
        // skipped.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                domains.add(new Domain(item));
            }
        }
        return new GetUserDomainsApiResponse(domains);
    }
}
