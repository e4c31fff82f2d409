/*
 * Posts an individual-based subscribe request to the subscription server and parses the created
 * subscription from the reply. subscribeIndividual sends a paid request with a payment method, an
 * optional card id or Google Pay token, CSC, order id and threeds_id; subscribeIndividualFree
 * sends only bundle, model, user, renewal and domain to the same endpoint. Both build the body
 * inside a try block and, if a put throws JSONException, post with a null body instead.
 * processSuccessResult wraps response in a SubscriptionDetails inside a PostSubscribeApiResponse.
 */
package mobi.ixtevan.raylibrary.data.api.requests.subscription.requests;

import android.text.TextUtils;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.PostSubscribeApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONException;
import org.json.JSONObject;

public class PostSubscribeIndividualApiAccess extends SubscriptionApiAccess {


    /**
     * Parameter names and JSON keys differ: transactionId is sent as order_id, threeDsId as
     * threeds_id, and payment_type goes inside subscriber as payment_method_type.
     */
    public Single<ApiResponse> subscribeIndividual(String bundle_id, String model_name, int user_id, String card_id, String google_pay_token, boolean auto_renewal, int payment_type, String csc, String transactionId, String threeDsId) {

        String domain_id = DomainManager.getActiveDomainId();


        String url = RayUrlServer.getSubscriptionUrl() + "/subscriber/subscriptions/individual-based/subscribe";



        try{
            JSONObject requestBody = new JSONObject();
            requestBody.put("bundle_id", bundle_id);
            requestBody.put("model_name", model_name);
            JSONObject subscriber = new JSONObject();
            subscriber.put("user_id", user_id);
            // TextUtils.isEmpty treats null and "" alike, so either one omits the key; card_id and
            // google_pay_token are checked independently, so both can be sent together.
            if(!TextUtils.isEmpty(card_id))
                subscriber.put("card_id", card_id);
            if(!TextUtils.isEmpty(google_pay_token))
                subscriber.put("google_pay_token", google_pay_token);
            subscriber.put("payment_method_type", payment_type);

            requestBody.put("subscriber", subscriber);
            requestBody.put("auto_renewal", auto_renewal);
            // domain_id is put even when null; org.json's put with a null value removes the key
            // rather than sending JSON null, so the body then has no domain_id.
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
     * Adds no payment fields at all, so neither payment_method_type nor card, token, csc, order_id
     * or threeds_id is sent.
     */
    public Single<ApiResponse> subscribeIndividualFree(String bundle_id, String model_name, int user_id,  boolean auto_renewal) {

        String domain_id = DomainManager.getActiveDomainId();


        String url = RayUrlServer.getSubscriptionUrl() + "/subscriber/subscriptions/individual-based/subscribe";



        try{
            JSONObject requestBody = new JSONObject();
            requestBody.put("bundle_id", bundle_id);
            requestBody.put("model_name", model_name);
            JSONObject subscriber = new JSONObject();
            subscriber.put("user_id", user_id);

            requestBody.put("subscriber", subscriber);
            requestBody.put("auto_renewal", auto_renewal);
            // The same null rule applies: a null domain_id or bundle_id drops that key from the
            // body.
            requestBody.put("domain_id", domain_id);


            return sendAuthenticatedPostRequest(url, requestBody);
        }catch (JSONException e){
            return sendAuthenticatedPostRequest(url, null);
        }

    }


    @Override
    protected ApiResponse processSuccessResult(String responseBody) throws Exception {
        JSONObject jsonObject = new JSONObject(responseBody);
        JSONObject response = jsonObject.getJSONObject("response");

        SubscriptionDetails subscription = new SubscriptionDetails(response);
        return new PostSubscribeApiResponse(subscription);
    }
}
