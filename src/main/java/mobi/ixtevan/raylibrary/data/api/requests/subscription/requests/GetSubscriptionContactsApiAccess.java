/*
 * Requests a user's focal groups from the main API (version argument "1") instead of the
 * subscription server, and maps each entry of response.focal_groups into a SubscriptionFocalGroup.
 * getContacts builds the GET URL from the domain, the user and a fixed focal type;
 * processSuccessResult parses the reply into a GetSubscriptionContactsApiResponse.
 */
package mobi.ixtevan.raylibrary.data.api.requests.subscription.requests;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionFocalGroup;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.GetSubscriptionContactsApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetSubscriptionContactsApiAccess extends SubscriptionApiAccess{

    public Single<ApiResponse> getContacts(int userID) {

        String url =  RayUrlServer.getMainUrl("1")+"Users/GetFocalUsers";

        String domain_id = DomainManager.getActiveDomainId();
        url += "?"+"domain_id"+"="+ ((domain_id != null) ? domain_id : "null");
        url += "&user_id="+userID;
        // focal_type is always 1 here; this method offers no way to ask for another type.
        url += "&focal_type=1";


        return sendAuthenticatedGetRequest(url);
    }


    @Override
    protected ApiResponse processSuccessResult(String responseBody) throws Exception {
        JSONObject jsonObject = new JSONObject(responseBody);
        // Both response and focal_groups are required and throw if missing; an empty array yields
        // an empty list, never null.
        JSONArray contacts = jsonObject.getJSONObject("response").getJSONArray("focal_groups");
        ArrayList<SubscriptionFocalGroup> focalGroups = new ArrayList<>();
        for(int i = 0; i < contacts.length(); i++){
            focalGroups.add(new SubscriptionFocalGroup(contacts.getJSONObject(i)));
        }

        return new GetSubscriptionContactsApiResponse(focalGroups);
    }

}
