/*
 * Sends each manage users change through a new SubscriptionActionsApiAccess and wraps the request
 * so it runs off the main thread and reports back on it. The three slot actions share one
 * updateSlot call and differ only in their action word.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.subscription.common.api.SubscriptionActionsApiAccess;

public class SubscriptionManageUsersInteractor implements SubscriptionManageUsersContract.Interactor {

    /**
     * Each subscription runs on a fresh thread, and results come back on the Android main thread,
     * so the presenter can update views straight from its callbacks.
     */
    private Single<ApiResponse> onMain(Single<ApiResponse> request) {
        return request
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ApiResponse> addUsers(String subscriptionId, ArrayList<String> userIds) {
        return onMain(new SubscriptionActionsApiAccess().addUsers(subscriptionId, userIds));
    }

    @Override
    public Single<ApiResponse> removeUser(String subscriptionId, String userId) {
        return onMain(new SubscriptionActionsApiAccess().removeUser(subscriptionId, userId));
    }

    @Override
    public Single<ApiResponse> assignSlot(String subscriptionId, String userId, String slotId) {
        // updateSlot takes the slot id before the action word and the user id last, unlike this
        // method's own parameter order.
        return onMain(new SubscriptionActionsApiAccess().updateSlot(subscriptionId, slotId, "assign", userId));
    }

    @Override
    public Single<ApiResponse> replaceSlot(String subscriptionId, String userId, String slotId) {
        return onMain(new SubscriptionActionsApiAccess().updateSlot(subscriptionId, slotId, "replace", userId));
    }

    @Override
    public Single<ApiResponse> unassignSlot(String subscriptionId, String userId, String slotId) {
        // No user goes to the server for unassign; null fills the user position of updateSlot.
        return onMain(new SubscriptionActionsApiAccess().updateSlot(subscriptionId, slotId, "unassign", null));
    }
}
