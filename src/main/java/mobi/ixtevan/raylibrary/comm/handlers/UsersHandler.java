/*
 * Builds, in array order, a list of chat User objects from the contacts array of a successful
 * reply, for getContacts. The list starts empty, so the getter never returns null.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.chat.User;

/**
 * Parses the chat contacts of the domain.
 */
public class UsersHandler extends MockBaseHandler {

    private ArrayList<User> contacts = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        // The list is replaced only after the null check, so a reply without a body keeps the
        // previous contacts. A missing array gives an empty list.
        contacts = new ArrayList<>();
        JSONArray contactsArray = this.response.optJSONArray("contacts");
        if (contactsArray != null) {
            for (int i = 0; i < contactsArray.length(); i++) {
                contacts.add(new User(contactsArray.getJSONObject(i)));
            }
        }
    }

    public ArrayList<User> getContacts() {
        return contacts;
    }

}
