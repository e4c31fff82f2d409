/*
 * Reads the "locations" array of the stored reply into AddressLocation objects, which getAddresses
 * hands out after handleSuccess has run.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.AddressLocation;

/**
 * Parses the locations offered when adding an address on the map.
 */
public class AddressesLocationsHandler extends MockBaseHandler {

    private ArrayList<AddressLocation> addresses = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        // With no stored reply, the list from an earlier call, or the initial empty list, stays in
        // place.
        if (this.response == null) {
            return;
        }
        // Rebuilt on every reply so repeated calls never accumulate entries; an absent array gives
        // an empty list.
        addresses = new ArrayList<>();
        JSONArray addressesArray = this.response.optJSONArray("locations");
        if (addressesArray != null) {
            for (int i = 0; i < addressesArray.length(); i++) {
                addresses.add(new AddressLocation(addressesArray.getJSONObject(i)));
            }
        }
    }

    public ArrayList<AddressLocation> getAddresses() {
        return addresses;
    }

}
