/*
 * Parses the "beacons" array of the stored reply into RayBeacon objects, each also given its
 * position in the array.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.RayBeacon;

/**
 * Parses the beacons defined for the active domain, numbering the regions by position.
 */
public class DomainBeaconsHandler extends MockBaseHandler {


    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        beacons = new ArrayList<>();
        JSONArray beaconsArray = this.response.optJSONArray("beacons");
        if (beaconsArray != null) {
            for (int i = 0; i < beaconsArray.length(); i++) {
                // The second argument is the zero-based index i, so the first beacon gets 0;
                // reordering the reply's array changes every beacon's number.
                beacons.add(new RayBeacon(beaconsArray.getJSONObject(i), i));
            }
        }
    }

    /**
     * Starts empty and stays so until a reply with beacons is parsed.
     */
    private ArrayList<RayBeacon> beacons = new ArrayList<>();

    public ArrayList<RayBeacon> getBeacons() {
        return beacons;
    }

}
