/*
 * Fetches one visit by id in the active domain and wraps it in a GetVisitRequestApiResponse.
 */
package mobi.ixtevan.raylibrary.data.api.requests.visit_management;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.visitor_management.GetVisitRequestApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONObject;

/**
 * Loads one visit request (GET VisitorManagement/GetVisit).
 */
public class GetVisitRequestApiAccess extends ApiAccess {

    public Single<ApiResponse> getVisit(int visitId) {
        String url = RayUrlServer.getMainUrl("1") + "VisitorManagement/GetVisit"
                + "?domain_id=" + DomainManager.getActiveDomainId() + "&visit_id=" + visitId;
        return sendAuthenticatedGetRequest(url);
    }

    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {
        JSONObject root = new JSONObject(response);
        // A missing "response" object does not throw here. The response then carries a null Visit,
        // which callers must handle.
        JSONObject visit = root.optJSONObject("response");
        return new GetVisitRequestApiResponse(visit != null ? new Visit(visit) : null);
    }
}
