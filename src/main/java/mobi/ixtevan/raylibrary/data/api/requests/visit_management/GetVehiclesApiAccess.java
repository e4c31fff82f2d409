/*
 * Asks for one page of the user's saved vehicles in the active domain. The reply is parsed into
 * Vehicle objects together with its paging data, so the caller can decide whether to load more.
 */
package mobi.ixtevan.raylibrary.data.api.requests.visit_management;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.visitor_management.GetVehiclesApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a page of the vehicles the user registered on earlier visits (GET VisitorManagement/GetVehicles).
 */
public class GetVehiclesApiAccess extends ApiAccess {

    public Single<ApiResponse> getVehicles(int page) {
        String url = RayUrlServer.getMainUrl("1") + "VisitorManagement/GetVehicles"
                + "?domain_id=" + DomainManager.getActiveDomainId() + "&page=" + page;
        return sendAuthenticatedGetRequest(url);
    }

    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {
        // getJSONObject throws when the reply has no "response" object, so such a reply never
        // produces an empty page here.
        JSONObject root = new JSONObject(response).getJSONObject("response");
        ArrayList<Vehicle> vehicles = new ArrayList<>();
        JSONArray items = root.optJSONArray("items");
        // A missing items array gives an empty list, and entries that are not objects are skipped.
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    vehicles.add(new Vehicle(item));
                }
            }
        }
        // Missing paging keys read as 0 and false, so a reply without has_more ends paging.
        return new GetVehiclesApiResponse(vehicles, root.optInt("current_page"), root.optBoolean("has_more"));
    }
}
