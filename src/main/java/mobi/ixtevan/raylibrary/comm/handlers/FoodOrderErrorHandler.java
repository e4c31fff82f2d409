/*
 * Reads an optional "subscription_error" object from the stored reply and converts it through Gson
 * into a SubscriptionErrorResponse.
 */
package mobi.ixtevan.raylibrary.comm.handlers;


import com.google.gson.Gson;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.features.coworking.api.SubscriptionErrorResponse;

/**
 * Parses a placed food order's reply; when a subscription is needed the reply carries the
 * subscription error instead.
 */
public class FoodOrderErrorHandler extends MockBaseHandler {


    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        JSONObject error = this.response.optJSONObject("subscription_error");
        // The object is turned back into JSON text so Gson can map it onto
        // SubscriptionErrorResponse; a reply without the key sets the field to null, which callers
        // can read as no subscription error.
        subscriptionErrorResponse = error != null ? new Gson().fromJson(error.toString(), SubscriptionErrorResponse.class) : null;
    }

    private SubscriptionErrorResponse subscriptionErrorResponse;

    public SubscriptionErrorResponse getSubscriptionErrorResponse() {
        return subscriptionErrorResponse;
    }

}
