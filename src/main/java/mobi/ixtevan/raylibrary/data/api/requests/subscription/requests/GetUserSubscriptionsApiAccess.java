/*
 * Lists a user's subscriptions, archived subscriptions or perks one page at a time and parses each
 * page into a GetMySubscriptionsApiResponse. The three getters share a query shape: domain_id and
 * user_id always, then size and page only when they are non-zero, so passing 0 leaves them out.
 * Each reply goes through the single processSuccessResult, which reads a paged object with
 * content, last and number.
 */
package mobi.ixtevan.raylibrary.data.api.requests.subscription.requests;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.GetMySubscriptionsApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetUserSubscriptionsApiAccess extends SubscriptionApiAccess {

    public Single<ApiResponse> getSubscriptions(int userId , int limit, int page) {
        String url =  RayUrlServer.getSubscriptionUrl() + "/subscriber/subscriptions";
        String domain_id = DomainManager.getActiveDomainId();
        url += "?"+"domain_id"+"="+ ((domain_id != null) ? domain_id : "null");

          url += "&user_id="+userId;
          // Example: userId 5, limit 20, page 0 gives ...&user_id=5&size=20 with no page
          // parameter, so page 0 can never be sent explicitly.
          if(limit!=0)
            url += "&size="+limit;
          if(page!=0)
               url += "&page="+page;

        return sendAuthenticatedGetRequest(url);
    }

    /**
     * Perks are parsed by the same processSuccessResult, so each perk item is built as a
     * SubscriptionDetails.
     */
    public Single<ApiResponse> getPerks(int userId , int limit, int page) {
                String url =  RayUrlServer.getSubscriptionUrl() + "/subscriber/perks";
                String domain_id = DomainManager.getActiveDomainId();
        url+="?"+"domain_id"+"="+ ((domain_id != null) ? domain_id : "null");

          url+="&user_id="+userId;
          if(limit!=0)
            url+="&size="+limit;
          if(page!=0)
            url+="&page="+page;

        return sendAuthenticatedGetRequest(url);
    }

    public Single<ApiResponse> getArchivedSubscriptions(int userId , int limit, int page) {
       String url =  RayUrlServer.getSubscriptionUrl() + "/subscriber/subscriptions";

        String domain_id = DomainManager.getActiveDomainId();
        url += "?"+"domain_id"+"="+ ((domain_id != null) ? domain_id : "null");

        url += "&user_id="+userId;
        // archived=true is placed before size and page; apart from that the URL matches
        // getSubscriptions.
        url += "&archived=true";
        if(limit!=0)
        url += "&size="+limit;
        if(page!=0)
            url += "&page="+page;

        return sendAuthenticatedGetRequest(url);
    }


    @Override
    protected ApiResponse processSuccessResult(String responseBody) throws Exception {
        JSONObject jsonObject = new JSONObject(responseBody);
        JSONObject response = jsonObject.getJSONObject("response");
        // optJSONArray returns null when content is absent or not an array, and the null check
        // then leaves an empty list instead of failing.
        JSONArray content = response.optJSONArray("content");
        ArrayList<SubscriptionDetails> subscriptionDetailsList = new ArrayList<SubscriptionDetails>();
        if(content != null) {
            for (int i = 0; i < content.length(); i++) {
                SubscriptionDetails subscription = new SubscriptionDetails(content.getJSONObject(i));
                subscriptionDetailsList.add(subscription);
            }
        }
        // A missing last reads as false, and a missing number reads as 0.
        boolean last = response.optBoolean("last");
        // The value passed as total is the page's number field, not a count of the parsed items.
        int total = response.optInt("number");
        return new GetMySubscriptionsApiResponse(subscriptionDetailsList, total, last);

    }
}
