/*
 * Gathers the requests of the subscription details screen: two price lookups, one for a bundle's
 * model and one for a held subscription, and three free activations for individual, slot and
 * shared models. Each builds a fresh api access object per call and routes its Single through
 * onMain. The individual and slot activations read the user id from the stored profile when they
 * are called, so a profile must be stored first; the shared one sends no user id of its own.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_details;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.PostSubscribeIndividualApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.PostSubscribeSlotApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.subscription.common.api.SubscriptionActionsApiAccess;
import mobi.ixtevan.raylibrary.features.subscription.common.api.SubscriptionPriceApiAccess;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Requests of the subscription details screen, answered on the main thread: the price for the
 * chosen users and the activation of a free model.
 */
public class SubscriptionDetailsInteractor {

    /**
     * Runs the request on a new background thread and delivers the answer on the main thread,
     * where the presenter updates the view.
     */
    private Single<ApiResponse> onMain(Single<ApiResponse> request) {
        return request
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ApiResponse> getModelPrice(String bundleId, String modelName, int usersCount, int groupId) {
        return onMain(new SubscriptionPriceApiAccess().getModelPrice(bundleId, modelName, usersCount, groupId));
    }

    public Single<ApiResponse> getSubscriptionPrice(String subscriptionId, int usersCount) {
        return onMain(new SubscriptionPriceApiAccess().getSubscriptionPrice(subscriptionId, usersCount));
    }

    public Single<ApiResponse> subscribeIndividualFree(String bundleId, String modelName, boolean autoRenewal) {
        // Read when the request is built, not when it is subscribed.
        int userId = S.prefs.getUserProfile().getId();
        return onMain(new PostSubscribeIndividualApiAccess().subscribeIndividualFree(bundleId, modelName, userId, autoRenewal));
    }

    public Single<ApiResponse> subscribeSlotFree(String bundleId, String modelName, boolean autoRenewal, String groupId,
                                                 ArrayList<String> userIds) {
        int userId = S.prefs.getUserProfile().getId();
        return onMain(new PostSubscribeSlotApiAccess().subscribeSlotFree(bundleId, modelName, userId, autoRenewal, groupId, userIds));
    }

    public Single<ApiResponse> subscribeSharedFree(String bundleId, String modelName, boolean autoRenewal, String groupId,
                                                   ArrayList<String> userIds) {
        return onMain(new SubscriptionActionsApiAccess().subscribeSharedFree(bundleId, modelName, autoRenewal, groupId, userIds));
    }
}
