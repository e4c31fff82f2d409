/*
 * Fetches one subscription by id for the current user and parses the reply into a single
 * SubscriptionDetails. Both getters build the same path from the subscription id and read the user
 * id from the stored profile in S.prefs rather than taking it as a parameter. They differ only in
 * the archived=true parameter. One processSuccessResult parses the reply for both.
 */
package mobi.ixtevan.raylibrary.data.api.requests.subscription.requests;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.GetSubmittedSubscriptionApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.S;

import org.json.JSONObject;

public class GetSubmittedSubscriptionApiAccess extends SubscriptionApiAccess{

    public Single<ApiResponse> getSubmittedSubscription(String subscriptionId) {
        String url =  RayUrlServer.getSubscriptionUrl() + "/subscriber/subscriptions";
        url += "/" + subscriptionId;
        // A stored user profile is required: if getUserProfile() returned null, getId() would
        // throw NullPointerException before any request is built.
        url += "?user_id="+String.valueOf(S.prefs.getUserProfile().getId());
        String domain_id = DomainManager.getActiveDomainId();
        url += "&"+"domain_id"+"="+ ((domain_id != null) ? domain_id : "null");

        return sendAuthenticatedGetRequest(url);
    }


    public Single<ApiResponse> getArchivedSubscription(String subscriptionId) {
        String url =  RayUrlServer.getSubscriptionUrl() + "/subscriber/subscriptions";
        url += "/" + subscriptionId;
        url += "?user_id="+String.valueOf(S.prefs.getUserProfile().getId());
        String domain_id = DomainManager.getActiveDomainId();
        url += "&"+"domain_id"+"="+ ((domain_id != null) ? domain_id : "null");
        // This is the only difference from getSubmittedSubscription; the query order is user_id,
        // then domain_id, then archived.
        url += "&"+"archived"+"="+"true";

        return sendAuthenticatedGetRequest(url);
    }

    @Override
    protected ApiResponse processSuccessResult(String responseBody) throws Exception {
        JSONObject jsonObject = new JSONObject(responseBody);
        // The response here is an object, not an array; getJSONObject throws JSONException if it
        // is missing or of another type, and that exception leaves through the throws Exception
        // signature.
        JSONObject response = jsonObject.getJSONObject("response");

        SubscriptionDetails subscriptionDetails = new SubscriptionDetails(response);

        return new GetSubmittedSubscriptionApiResponse(subscriptionDetails);

    }
}
