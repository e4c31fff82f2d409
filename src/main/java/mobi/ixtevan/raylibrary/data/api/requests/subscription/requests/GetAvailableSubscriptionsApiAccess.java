/*
 * Builds the authenticated GET for the bundles a user can subscribe to, scoped by the active
 * domain and the user id, and parses the reply into a GetAvailableSubscriptionsApiResponse.
 * getSubscriptions only assembles the URL and hands it to the inherited
 * sendAuthenticatedGetRequest; the processSuccessResult override turns a successful body into a
 * list of SubscriptionCategory plus a has_perks flag.
 */
package mobi.ixtevan.raylibrary.data.api.requests.subscription.requests;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionCategory;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.GetAvailableSubscriptionsApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAvailableSubscriptionsApiAccess extends SubscriptionApiAccess {

    public Single<ApiResponse> getSubscriptions(int userId) {
        String url =  RayUrlServer.getSubscriptionUrl() + "/subscriber/bundles";
        String domain_id = DomainManager.getActiveDomainId();
        // When no domain is active, the literal text null is sent as domain_id, so the parameter
        // is present either way.
        url += "?"+"domain_id"+"="+ ((domain_id != null) ? domain_id : "null");
        url += "&user_id="+userId;

        return sendAuthenticatedGetRequest(url);
    }

    @Override
    protected ApiResponse processSuccessResult(String responseBody) throws Exception {
        ArrayList<SubscriptionCategory> subscriptionCategoryArrayList = new ArrayList<SubscriptionCategory>();
        JSONObject jsonObject = new JSONObject(responseBody);
        JSONArray response = jsonObject.getJSONArray("response");

        // An empty response array returns before flags is read, giving a null list and has_perks
        // false rather than an empty list.
        if(response.length() == 0)
            return new GetAvailableSubscriptionsApiResponse(null, false);

        for(int i=0; i<response.length(); i++){
            SubscriptionCategory subscriptionCategory = new SubscriptionCategory(response.getJSONObject(i));
            subscriptionCategoryArrayList.add(subscriptionCategory);
        }

        // getJSONObject throws if flags is missing, so a non-empty reply must carry it; optBoolean
        // yields false when has_perks is absent or not a boolean.
        boolean has_perks = jsonObject.getJSONObject("flags").optBoolean("has_perks");

        return new GetAvailableSubscriptionsApiResponse(subscriptionCategoryArrayList, has_perks);

    }
}
