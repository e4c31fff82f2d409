/*
 * Posts paid or free subscribe requests for a bundle that covers a group of users, and parses the
 * created subscription from the reply. subscribeSlot forwards to the protected subscribe with
 * basis "slot-based"; the basis fills a URL segment, so another basis can reuse the same body.
 * subscribeSlotFree builds its own body for the slot-based endpoint without payment fields. Each
 * body carries the group id and a users array in list order alongside the bundle, model,
 * subscriber and domain fields, and processSuccessResult turns response into a
 * SubscriptionDetails.
 */
package mobi.ixtevan.raylibrary.data.api.requests.subscription.requests;

import android.text.TextUtils;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.PostSubscribeApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostSubscribeSlotApiAccess extends SubscriptionApiAccess {

    /**
     * The arguments pass through unchanged and in the same order; the only value this method adds
     * is the basis.
     */
    public Single<ApiResponse> subscribeSlot(String bundle_id, String model_name, int user_id, String card_id, String google_pay_token,
                                     boolean auto_renewal, int payment_type, String group_id, ArrayList<String> users, String csc,
                                             String transactionId, String threeDsId) {
        return subscribe("slot-based", bundle_id, model_name, user_id, card_id, google_pay_token, auto_renewal, payment_type,
                group_id, users, csc, transactionId, threeDsId);
    }

    /**
     * The paid subscribe request; basis names the endpoint ("slot-based" or "shared-based").
     */
    protected Single<ApiResponse> subscribe(String basis, String bundle_id, String model_name, int user_id, String card_id, String google_pay_token,
                                     boolean auto_renewal, int payment_type, String group_id, ArrayList<String> users, String csc,
                                             String transactionId, String threeDsId) {
        String domain_id =  DomainManager.getActiveDomainId();

        // Example: the basis slot-based gives <subscription
        // url>/subscriber/subscriptions/slot-based/subscribe; the basis is inserted without any
        // check.
        String url = RayUrlServer.getSubscriptionUrl() + "/subscriber/subscriptions/" + basis + "/subscribe";



        try{
            JSONObject requestBody = new JSONObject();
            requestBody.put("bundle_id", bundle_id);
            requestBody.put("model_name", model_name);
            JSONObject subscriber = new JSONObject();
            subscriber.put("user_id", user_id);
            if(!TextUtils.isEmpty(card_id))
                subscriber.put("card_id", card_id);
            if(!TextUtils.isEmpty(google_pay_token))
                subscriber.put("google_pay_token", google_pay_token);
            subscriber.put("payment_method_type", payment_type);
            requestBody.put("subscriber", subscriber);
            requestBody.put("auto_renewal", auto_renewal);
            // A null group_id removes the key, as put with null does, so the body then has users
            // but no group_id.
            requestBody.put("group_id", group_id);
            JSONArray usersJson = new JSONArray();
            // users must not be null, because size() is called on it, and the resulting
            // NullPointerException is not caught by the JSONException handler. An empty list sends
            // an empty users array, and duplicates are copied as they are.
            for(int i=0; i<users.size(); i++)
                usersJson.put(users.get(i));
            requestBody.put("users", usersJson);
            requestBody.put("domain_id", domain_id);
            if(!TextUtils.isEmpty(csc))
                requestBody.put("csc", csc);
            if(!TextUtils.isEmpty(transactionId))
                requestBody.put("order_id", transactionId);
            if(!TextUtils.isEmpty(threeDsId))
                requestBody.put("threeds_id", threeDsId);

            return sendAuthenticatedPostRequest(url, requestBody);
        }catch (JSONException e){
            return sendAuthenticatedPostRequest(url, null);
        }

    }

    /**
     * Builds the same body as subscribe minus the payment fields, csc, order_id and threeds_id,
     * and the endpoint is fixed to slot-based instead of taking a basis.
     */
    public Single<ApiResponse> subscribeSlotFree(String bundle_id, String model_name, int user_id, boolean auto_renewal,  String group_id, ArrayList<String> users) {
        String domain_id =  DomainManager.getActiveDomainId();

        String url = RayUrlServer.getSubscriptionUrl() + "/subscriber/subscriptions/slot-based/subscribe";



        try{
            JSONObject requestBody = new JSONObject();
            requestBody.put("bundle_id", bundle_id);
            requestBody.put("model_name", model_name);
            JSONObject subscriber = new JSONObject();
            subscriber.put("user_id", user_id);
            requestBody.put("subscriber", subscriber);
            requestBody.put("auto_renewal", auto_renewal);
            requestBody.put("group_id", group_id);
            JSONArray usersJson = new JSONArray();
            // The same rule as in subscribe applies: a null users list throws, and an empty one
            // sends [].
            for(int i=0; i<users.size(); i++)
                usersJson.put(users.get(i));
            requestBody.put("users", usersJson);
            requestBody.put("domain_id", domain_id);


            return sendAuthenticatedPostRequest(url, requestBody);
        }catch (JSONException e){
            return sendAuthenticatedPostRequest(url, null);
        }

    }

    @Override
    protected ApiResponse processSuccessResult(String responseBody) throws Exception {
        // Parses the reply the same way as PostSubscribeIndividualApiAccess: response must be an
        // object, which is handed whole to SubscriptionDetails.
        JSONObject jsonObject = new JSONObject(responseBody);
        JSONObject response = jsonObject.getJSONObject("response");

        SubscriptionDetails subscription = new SubscriptionDetails(response);
        return new PostSubscribeApiResponse(subscription);
    }
}
