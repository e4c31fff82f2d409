package mobi.ixtevan.raylibrary.features.subscription.common.api;

import android.text.TextUtils;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.PostSubscribeApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.S;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes to a subscription the user already holds: cancelling it, changing how it is paid, and
 * managing its users and slots. Every call goes to the subscription manager under
 * /subscriber/subscriptions/{id}, as the subscribe and fetch calls do, and every body carries the
 * owner's user_id and the active domain_id. The server answers with the updated subscription.
 */
public class SubscriptionActionsApiAccess extends SubscriptionApiAccess {

    private static String subscriptionUrl(String subscriptionId) {
        // For example, id "42" gives the subscription server URL plus
        // /subscriber/subscriptions/42, and each action appends its own path after that.
        return RayUrlServer.getSubscriptionUrl() + "/subscriber/subscriptions/" + subscriptionId;
    }

    /**
     * This needs a stored user profile, because getId() is called on it directly. Each call
     * returns a new object, so callers can add their own fields to it.
     */
    private static JSONObject ownerBody() throws JSONException {
        JSONObject requestBody = new JSONObject();
        requestBody.put("user_id", S.prefs.getUserProfile().getId());
        requestBody.put("domain_id", DomainManager.getActiveDomainId());
        return requestBody;
    }

    private Single<ApiResponse> post(String url, JSONObject requestBody) {
        return sendAuthenticatedPostRequest(url, requestBody);
    }

    public Single<ApiResponse> cancelSubscription(String subscriptionId, int modelType) {
        String url = subscriptionUrl(subscriptionId) + "/cancel";
        try {
            JSONObject requestBody = ownerBody();
            requestBody.put("model_type", modelType);
            return post(url, requestBody);
        } catch (JSONException e) {
            // If building the body throws, the request is still sent to the same URL, with a null
            // body.
            return post(url, null);
        }
    }

    public Single<ApiResponse> changePaymentMethod(String subscriptionId, String cardId, int paymentType) {
        String url = subscriptionUrl(subscriptionId) + "/payment-method";
        try {
            JSONObject requestBody = ownerBody();
            requestBody.put("payment_method_type", paymentType);
            // card_id is left out when cardId is null or empty.
            if (!TextUtils.isEmpty(cardId))
                requestBody.put("card_id", cardId);
            return post(url, requestBody);
        } catch (JSONException e) {
            return post(url, null);
        }
    }

    public Single<ApiResponse> addUsers(String subscriptionId, ArrayList<String> userIds) {
        String url = subscriptionUrl(subscriptionId) + "/users/add";
        try {
            JSONObject requestBody = ownerBody();
            JSONArray usersJson = new JSONArray();
            // The users array keeps the order of userIds, and an empty list sends "users": [].
            for (int i = 0; i < userIds.size(); i++)
                usersJson.put(userIds.get(i));
            requestBody.put("users", usersJson);
            return post(url, requestBody);
        } catch (JSONException e) {
            return post(url, null);
        }
    }

    /**
     * Fills the slots just paid for with the chosen users; an empty list leaves them unassigned.
     */
    public Single<ApiResponse> addSlots(String subscriptionId, ArrayList<String> userIds) {
        String url = subscriptionUrl(subscriptionId) + "/slots/add";
        try {
            JSONObject requestBody = ownerBody();
            JSONArray usersJson = new JSONArray();
            for (int i = 0; i < userIds.size(); i++)
                usersJson.put(userIds.get(i));
            requestBody.put("users", usersJson);
            return post(url, requestBody);
        } catch (JSONException e) {
            return post(url, null);
        }
    }

    public Single<ApiResponse> removeUser(String subscriptionId, String userId) {
        String url = subscriptionUrl(subscriptionId) + "/users/remove";
        try {
            JSONObject requestBody = ownerBody();
            JSONArray usersJson = new JSONArray();
            // A single user still goes inside an array under users, the same shape the add calls
            // use.
            usersJson.put(userId);
            requestBody.put("users", usersJson);
            return post(url, requestBody);
        } catch (JSONException e) {
            return post(url, null);
        }
    }

    /**
     * action is one of assign, replace and unassign; the slot's new user is left out for unassign.
     */
    public Single<ApiResponse> updateSlot(String subscriptionId, String slotId, String action, String slotUserId) {
        // action goes into the path as given. For example, slot "7" with "replace" posts to
        // .../subscriptions/{id}/slots/7/replace.
        String url = subscriptionUrl(subscriptionId) + "/slots/" + slotId + "/" + action;
        try {
            JSONObject requestBody = ownerBody();
            // slot_user_id is left out when slotUserId is null or empty.
            if (!TextUtils.isEmpty(slotUserId))
                requestBody.put("slot_user_id", slotUserId);
            return post(url, requestBody);
        } catch (JSONException e) {
            return post(url, null);
        }
    }

    /**
     * Free activation of a shared model for the chosen group members; paid shared models are
     * subscribed from the payment screen. The same shared-based path as the individual and slot
     * subscribe calls.
     */
    public Single<ApiResponse> subscribeSharedFree(String bundleId, String modelName, boolean autoRenewal,
                                                   String groupId, ArrayList<String> userIds) {
        // There is no subscription id in the path. The bundle, model and group in the body decide
        // what is subscribed.
        String url = RayUrlServer.getSubscriptionUrl() + "/subscriber/subscriptions/shared-based/subscribe";
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("bundle_id", bundleId);
            requestBody.put("model_name", modelName);
            JSONObject subscriber = new JSONObject();
            // The subscriber object holds only the owner's user_id. Here domain_id goes at the top
            // level of the body and ownerBody is not used.
            subscriber.put("user_id", S.prefs.getUserProfile().getId());
            requestBody.put("subscriber", subscriber);
            requestBody.put("auto_renewal", autoRenewal);
            requestBody.put("group_id", groupId);
            JSONArray usersJson = new JSONArray();
            for (int i = 0; i < userIds.size(); i++)
                usersJson.put(userIds.get(i));
            requestBody.put("users", usersJson);
            requestBody.put("domain_id", DomainManager.getActiveDomainId());
            return post(url, requestBody);
        } catch (JSONException e) {
            return post(url, null);
        }
    }

    @Override
    protected ApiResponse processSuccessResult(String responseBody) throws Exception {
        JSONObject jsonObject = new JSONObject(responseBody);
        // optJSONObject gives null when "response" is missing or is not an object.
        JSONObject response = jsonObject.optJSONObject("response");

        // Some actions answer with an empty body; only a returned subscription is parsed.
        SubscriptionDetails subscription = response != null && response.length() > 0 ? new SubscriptionDetails(response) : null;
        // A response object is always returned, and it holds a null subscription when nothing was
        // parsed.
        return new PostSubscribeApiResponse(subscription);
    }
}
