/*
 * Parses the "apps" array of the stored reply into Entity objects for the caller to take through
 * getExternalApps.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Entity;

/**
 * Parses the external apps and links of the domain.
 */
public class ExternalAppsHandler extends MockBaseHandler {

    private ArrayList<Entity> externalApps = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            // Without a stored reply the earlier list is kept.
            return;
        }
        // Replaced on every reply; an absent array yields an empty list rather than null.
        externalApps = new ArrayList<>();
        JSONArray externalAppsArray = this.response.optJSONArray("apps");
        if (externalAppsArray != null) {
            for (int i = 0; i < externalAppsArray.length(); i++) {
                externalApps.add(new Entity(externalAppsArray.getJSONObject(i)));
            }
        }
    }

    public ArrayList<Entity> getExternalApps() {
        return externalApps;
    }

}
