/*
 * Fetches the chat contact list for the active domain, passing a last_updated time, and parses the
 * reply into a GetContactListApiResponse of User objects.
 */
package mobi.ixtevan.raylibrary.data.api.requests.launcher;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.launcher.GetContactListApiResponse;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONException;

public class GetContactListApiAccess extends ApiAccess {

    public Single<ApiResponse> requestGetContacts(long time) {
        String url = RayUrlServer.getMainUrl("2") + "Chat/GetContacts";

        String domainId = DomainManager.getActiveDomainId();
        String completeUrl = url + "?" + "domain_id" + "=" + (domainId != null ? domainId : "null");
        // Besides domain_id, which is the text null when no domain is active, only the
        // last_updated time is sent.
        completeUrl += "&last_updated=" + time;

        return sendAuthenticatedGetRequest(completeUrl);
    }

    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {
        JSONObject root = new JSONObject(response);
        root = root.getJSONObject("response");
        ArrayList<User> contacts = new ArrayList<>();
        // Without a contacts array, the result is an empty list rather than an error.
        if (root.has("contacts")) {
            JSONArray contactArray = root.getJSONArray("contacts");
            for (int i = 0; i < contactArray.length(); i++) {
                JSONObject item;
                // Each contact is parsed on its own, so one that throws JSONException is printed
                // and skipped while the rest are kept.
                try {
                    item = contactArray.getJSONObject(i);
                    User conversation = new User(item);
                    // Entries whose parsed user id is null are dropped.
                    if (conversation.getUserId() != null) {
                        contacts.add(conversation);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return new GetContactListApiResponse(contacts);
    }
}
