/*
 * Fetches the active domain's visit settings with an authenticated GET that carries the domain id
 * in the query string. The reply's "response" object becomes a VisitManagementSettings, wrapped in
 * a VisitManagementSettingsApiResponse.
 */
package mobi.ixtevan.raylibrary.data.api.requests.visit_management;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitManagementSettings;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.visitor_management.VisitManagementSettingsApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONObject;

/**
 * Loads the active domain's visit settings (GET VisitorManagement/GetSettings).
 */
public class VisitManagementSettingsApiAccess extends ApiAccess {

    public Single<ApiResponse> getSettings() {
        String url = RayUrlServer.getMainUrl("1") + "VisitorManagement/GetSettings"
                + "?domain_id=" + DomainManager.getActiveDomainId();
        return sendAuthenticatedGetRequest(url);
    }

    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {
        // Malformed reply text throws JSONException here, and it leaves through the throws clause.
        JSONObject root = new JSONObject(response);
        // optJSONObject gives null when "response" is missing or is not an object, for example
        // {"response":[]}. The wrapped settings are then null, and no error is raised.
        JSONObject settings = root.optJSONObject("response");
        return new VisitManagementSettingsApiResponse(settings != null ? new VisitManagementSettings(settings) : null);
    }
}
