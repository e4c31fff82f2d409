/*
 * Reads, in array order, the hosts array of a successful reply into HostItem objects, together
 * with the mandatory_representative flag. Both getters return what the last reply with a body set.
 * The list starts empty and the flag starts false.
 */
package mobi.ixtevan.raylibrary.comm.handlers.VisitRequest;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.RequestSponsorship.HostItem;

/**
 * Parses the hosts of a company a visit can be requested with, and whether a representative
 * must be named.
 */
public class HostRequestHandler extends MockBaseHandler {

    private ArrayList<HostItem> hosts = new ArrayList<>();
    private boolean mandatoryRepresentative;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        // The list is replaced only after the null check, so a reply without a body keeps the
        // previous hosts and flag. A missing array gives an empty list.
        hosts = new ArrayList<>();
        JSONArray hostsArray = this.response.optJSONArray("hosts");
        if (hostsArray != null) {
            for (int i = 0; i < hostsArray.length(); i++) {
                hosts.add(new HostItem(hostsArray.getJSONObject(i)));
            }
        }
        // The flag is true only when optInt returns exactly 1. Any other result, such as 0 or 2,
        // gives false.
        mandatoryRepresentative = this.response.optInt("mandatory_representative") == 1;
    }

    public ArrayList<HostItem> getHosts() {
        return hosts;
    }

    public boolean isMandatoryRepresentative() {
        return mandatoryRepresentative;
    }

}
