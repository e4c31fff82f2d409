/*
 * Turns an addresses reply into a list of Address objects plus two add-address settings.
 * handleSuccess fills every field in one pass after the base handler has stored the reply in
 * this.response, and the getters only reflect a reply once that pass has run.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Address;

/**
 * Parses the user's delivery addresses and which add-address buttons the domain allows.
 */
public class AddressesHandler extends MockBaseHandler {

    private ArrayList<Address> addresses = new ArrayList<>();
    private boolean canAddAddress;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        // With no stored reply, each field keeps its earlier value, which before any reply is an
        // empty list, false and ADD_ADDRESS_ALL.
        if (this.response == null) {
            return;
        }
        // A new list for each reply, so a second call replaces the entries instead of appending; a
        // missing "addresses" array leaves it empty.
        addresses = new ArrayList<>();
        JSONArray addressesArray = this.response.optJSONArray("addresses");
        if (addressesArray != null) {
            for (int i = 0; i < addressesArray.length(); i++) {
                addresses.add(new Address(addressesArray.getJSONObject(i)));
            }
        }
        // Only the value 1 allows adding, and 1 is passed as the fallback for an absent key; a 0
        // or a 2 both forbid it.
        canAddAddress = this.response.optInt("can_add_address", 1) == 1;
        addressType = AddressType.fromCode(this.response.optString("add_address_type"));
    }

    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    public boolean canAddAddress() {
        return canAddAddress;
    }

    private AddressType addressType = AddressType.ADD_ADDRESS_ALL;

    public AddressType getAddressType() {
        return addressType;
    }

    /**
     * Which add-address buttons to show: the regular one, the map (Bdd) one, both or none.
     */
    public enum AddressType {
        ADD_ADDRESS_ALL("all"),
        ADD_ADDRESS_NONE("none"),
        ADD_ADDRESS_BDD_HIDDEN("bdd_hidden"),
        ADD_ADDRESS_BDD_ONLY("bdd_only");

        private final String code;

        AddressType(String code) {
            this.code = code;
        }

        /**
         * An unknown or missing code shows both buttons.
         */
        public static AddressType fromCode(String code) {
            // Matching is exact and case-sensitive, and a null code matches no constant, so for
            // example "bdd_only" gives ADD_ADDRESS_BDD_ONLY while "BDD_ONLY" falls through to
            // ADD_ADDRESS_ALL.
            for (AddressType type : values()) {
                if (type.code.equals(code)) {
                    return type;
                }
            }
            return ADD_ADDRESS_ALL;
        }
    }

}
