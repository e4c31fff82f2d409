/*
 * Wraps the four requests of the held-subscription screen: fetching one subscription, cancelling
 * it, adding slots and changing the payment method. Each method builds a fresh api access object
 * per call and passes its Single through onMain, so callers subscribe without choosing threads.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.GetSubmittedSubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.subscription.common.api.SubscriptionActionsApiAccess;

/**
 * Requests of the screen of one held subscription, answered on the main thread.
 */
public class SubmittedSubscriptionInteractor {

    /**
     * Runs the request on a new background thread and delivers its answer or error on the Android
     * main thread, where views may be changed.
     */
    private Single<ApiResponse> onMain(Single<ApiResponse> request) {
        return request
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ApiResponse> getSubmittedSubscription(String subscriptionId) {
        return onMain(new GetSubmittedSubscriptionApiAccess().getSubmittedSubscription(subscriptionId));
    }

    public Single<ApiResponse> cancelSubscription(String subscriptionId, int modelType) {
        return onMain(new SubscriptionActionsApiAccess().cancelSubscription(subscriptionId, modelType));
    }

    public Single<ApiResponse> addSlots(String subscriptionId, ArrayList<String> userIds) {
        return onMain(new SubscriptionActionsApiAccess().addSlots(subscriptionId, userIds));
    }

    public Single<ApiResponse> changePaymentType(String subscriptionId, String creditCardId, int paymentType) {
        // The payment type change maps to changePaymentMethod of the shared actions api with the
        // same three arguments.
        return onMain(new SubscriptionActionsApiAccess().changePaymentMethod(subscriptionId, creditCardId, paymentType));
    }
}
