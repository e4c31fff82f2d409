/*
 * Builds GET URLs from path and query parts, appends the user and domain ids shared by both price
 * calls, and sends them authenticated. The base class hands the body of a successful answer to
 * processSuccessResult, which reads the billing list, the renewal time and the subscribed flag
 * into a PriceResponse.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.api;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBillingData;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.utils.S;

import org.json.JSONArray;
import org.json.JSONObject;

import mobi.ixtevan.raylibrary.utils.RayUrlServer;

/**
 * Asks the subscription manager what a model costs for a number of users, either before
 * subscribing to a bundle's model or when slots are added to a held subscription. The answer holds
 * one or two billing periods: the first one (often prorated) and, when it differs, the recurring
 * one after it.
 */
public class SubscriptionPriceApiAccess extends SubscriptionApiAccess {

    /**
     * For bundle b1, model m, 3 users and group -1 the URL ends in
     * /bundles/b1/price?model_name=m&users_count=3, followed by the user and domain ids.
     */
    public Single<ApiResponse> getModelPrice(String bundleId, String modelName, int usersCount, int groupId) {
        String url = RayUrlServer.getSubscriptionUrl() + "/subscriber/bundles/" + bundleId + "/price";
        url += "?model_name=" + modelName;
        url += "&users_count=" + usersCount;
        // -1 means no group, so group_id is left out of the query.
        if (groupId != -1)
            url += "&group_id=" + groupId;
        // Starts with & because the query already holds at least one parameter before it.
        url += commonQuery();
        return sendAuthenticatedGetRequest(url);
    }

    public Single<ApiResponse> getSubscriptionPrice(String subscriptionId, int usersCount) {
        String url = RayUrlServer.getSubscriptionUrl() + "/subscriber/subscriptions/" + subscriptionId + "/price";
        url += "?users_count=" + usersCount;
        url += commonQuery();
        return sendAuthenticatedGetRequest(url);
    }

    private static String commonQuery() {
        // A null domain id is sent as the literal text null rather than being dropped.
        String domain_id = DomainManager.getActiveDomainId();
        return "&user_id=" + S.prefs.getUserProfile().getId()
                + "&domain_id=" + ((domain_id != null) ? domain_id : "null");
    }

    @Override
    protected ApiResponse processSuccessResult(String responseBody) throws Exception {
        // getJSONObject throws when response is missing; the exception leaves
        // processSuccessResult, which is declared to throw.
        JSONObject response = new JSONObject(responseBody).getJSONObject("response");

        ArrayList<SubscriptionBillingData> billingData = new ArrayList<>();
        JSONArray billings = response.optJSONArray("billings");
        // A missing billings array gives an empty list, never null.
        if (billings != null) {
            for (int i = 0; i < billings.length(); i++) {
                billingData.add(new SubscriptionBillingData(billings.getJSONObject(i)));
            }
        }
        // isNull is checked first because optString returns the text null for a JSON null; this
        // way the caller gets a Java null.
        String renewsAt = response.isNull("renews_at") ? null : response.optString("renews_at", null);
        // is_subscribed is read as false when absent.
        return new PriceResponse(billingData, renewsAt, response.optBoolean("is_subscribed"));
    }

    public static class PriceResponse implements ApiResponse {
        private final ArrayList<SubscriptionBillingData> billingData;
        private final String renewsAt;
        private final boolean subscribed;

        PriceResponse(ArrayList<SubscriptionBillingData> billingData, String renewsAt, boolean subscribed) {
            this.billingData = billingData;
            this.renewsAt = renewsAt;
            this.subscribed = subscribed;
        }

        public ArrayList<SubscriptionBillingData> getBillingData() {
            return billingData;
        }

        public String getRenewsAt() {
            return renewsAt;
        }

        public boolean isSubscribed() {
            return subscribed;
        }
    }
}
