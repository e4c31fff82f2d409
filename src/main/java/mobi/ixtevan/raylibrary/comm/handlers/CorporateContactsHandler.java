/*
 * Reads one page of contacts and the page flag from the stored reply; both are overwritten
 * together on each parse, so a caller that pages must copy or append the list before the next
 * request replaces it.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.CorporateContact;

/**
 * Parses one page of corporate contacts; hasMore tells whether another page follows.
 */
public class CorporateContactsHandler extends MockBaseHandler {

    private ArrayList<CorporateContact> corporateContacts = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        // Each page replaces the previous one here rather than adding to it.
        corporateContacts = new ArrayList<>();
        JSONArray corporateContactsArray = this.response.optJSONArray("contacts");
        if (corporateContactsArray != null) {
            for (int i = 0; i < corporateContactsArray.length(); i++) {
                corporateContacts.add(new CorporateContact(corporateContactsArray.getJSONObject(i)));
            }
        }
        // Defaults to false when the key is absent, which tells a pager to stop.
        hasMore = this.response.optBoolean("has_more", false);
    }

    public ArrayList<CorporateContact> getCorporateContacts() {
        return corporateContacts;
    }

    /**
     * Public field read directly; it keeps its earlier value when a call returns early for a
     * missing reply.
     */
    public boolean hasMore;

}
