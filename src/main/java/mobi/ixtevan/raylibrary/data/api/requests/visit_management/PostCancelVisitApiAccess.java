/*
 * Sends the cancellation of one visit in the active domain as an authenticated POST. Any
 * successful reply becomes an empty PostCancelVisitApiResponse.
 */
package mobi.ixtevan.raylibrary.data.api.requests.visit_management;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.visitor_management.PostCancelVisitApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cancels a visit request (POST VisitorManagement/CancelVisit).
 */
public class PostCancelVisitApiAccess extends ApiAccess {

    public Single<ApiResponse> cancelVisit(int visitId) {
        String url = RayUrlServer.getMainUrl("1") + "VisitorManagement/CancelVisit";
        JSONObject body = new JSONObject();
        try {
            // If a put throws, the stack trace is printed and the request still goes out with the
            // keys added before the failure.
            body.put("domain_id", DomainManager.getActiveDomainId());
            body.put("visit_id", visitId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sendAuthenticatedPostRequest(url, body);
    }

    @Override
    protected ApiResponse processSuccessResult(String response) {
        // The reply text is never read, so success carries no data.
        return new PostCancelVisitApiResponse();
    }
}
