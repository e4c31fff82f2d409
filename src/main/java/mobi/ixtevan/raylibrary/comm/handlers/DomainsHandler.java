/*
 * Parses the "domains" array of the stored reply into Domain objects, replaced as a whole on each
 * successful reply.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Domain;

/**
 * Parses the domains (communities) the user belongs to.
 */
public class DomainsHandler extends MockBaseHandler {

    private ArrayList<Domain> domains = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            // Without a stored reply the previously parsed domains remain.
            return;
        }
        // A fresh list per reply; a missing array yields an empty list rather than null.
        domains = new ArrayList<>();
        JSONArray domainsArray = this.response.optJSONArray("domains");
        if (domainsArray != null) {
            for (int i = 0; i < domainsArray.length(); i++) {
                domains.add(new Domain(domainsArray.getJSONObject(i)));
            }
        }
    }

    public ArrayList<Domain> getDomains() {
        return domains;
    }

}
