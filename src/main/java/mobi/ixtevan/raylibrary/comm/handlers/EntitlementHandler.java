/*
 * Parses the "entitlements" array of the stored reply into Entitlement objects, one per array
 * element in reply order.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Entitlement;

/**
 * Parses the user's leave entitlements, one per leave type.
 */
public class EntitlementHandler extends MockBaseHandler {

    private ArrayList<Entitlement> entitlements = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            // No stored reply keeps the earlier list in place.
            return;
        }
        // Rebuilt per reply so repeated calls do not pile up entries.
        entitlements = new ArrayList<>();
        JSONArray entitlementsArray = this.response.optJSONArray("entitlements");
        if (entitlementsArray != null) {
            for (int i = 0; i < entitlementsArray.length(); i++) {
                entitlements.add(new Entitlement(entitlementsArray.getJSONObject(i)));
            }
        }
    }

    public ArrayList<Entitlement> getEntitlements() {
        return entitlements;
    }

}
