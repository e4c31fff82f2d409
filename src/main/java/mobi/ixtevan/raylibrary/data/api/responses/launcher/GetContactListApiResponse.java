/*
 * Wraps the chat User contacts from a reply. The list passed in is kept and returned by
 * getContacts as that same reference.
 */
package mobi.ixtevan.raylibrary.data.api.responses.launcher;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.object.chat.User;

/**
 * The user's chat contacts.
 */
public class GetContactListApiResponse implements ApiResponse {

    private final ArrayList<User> contacts;

    public GetContactListApiResponse(ArrayList<User> contacts) {
        this.contacts = contacts;
    }

    public ArrayList<User> getContacts() {
        return contacts;
    }
}
