/*
 * Loads pages of the user's visits, upcoming or past, from two endpoints that share one query and
 * reply shape. Both public methods build their URL through buildUrl. processSuccessResult does all
 * the parsing and turns the items into Visit objects, with the page number and has_more flag.
 */
package mobi.ixtevan.raylibrary.data.api.requests.visit_management;

import android.net.Uri;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.visitor_management.GetVisitsApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a page of the user's upcoming visits (VisitorManagement/GetVisits) or past ones
 * (VisitorManagement/GetVisitsHistory), optionally filtered by a search text.
 */
public class GetVisitsApiAccess extends ApiAccess {

    public Single<ApiResponse> getVisits(String searchValue, int pageNumber) {
        return sendAuthenticatedGetRequest(buildUrl("VisitorManagement/GetVisits", searchValue, pageNumber));
    }

    public Single<ApiResponse> getHistoryVisits(String searchValue, int pageNumber) {
        return sendAuthenticatedGetRequest(buildUrl("VisitorManagement/GetVisitsHistory", searchValue, pageNumber));
    }

    /**
     * Builds the query in the order domain, page, then the optional search.
     */
    private String buildUrl(String path, String searchValue, int pageNumber) {
        String url = RayUrlServer.getMainUrl("1") + path
                + "?domain_id=" + DomainManager.getActiveDomainId() + "&page=" + pageNumber;
        // A null or empty search adds no parameter. Any other text is percent-encoded with
        // Uri.encode, so "Ana B" is sent as "Ana%20B".
        if (searchValue != null && !searchValue.isEmpty()) {
            url += "&search=" + Uri.encode(searchValue);
        }
        return url;
    }

    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {
        // getJSONObject throws when the reply lacks a "response" object, so that reply yields no
        // page at all.
        JSONObject root = new JSONObject(response).getJSONObject("response");
        ArrayList<Visit> visits = new ArrayList<>();
        JSONArray items = root.optJSONArray("items");
        // No items array means an empty page, and entries that are not objects are skipped.
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    visits.add(new Visit(item));
                }
            }
        }
        // Absent paging keys read as 0 and false, so the caller stops asking for more pages.
        return new GetVisitsApiResponse(visits, root.optInt("current_page"), root.optBoolean("has_more"));
    }
}
