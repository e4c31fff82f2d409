/*
 * Fetches the bundles on offer for one user from the subscription API.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.GetAvailableSubscriptionsApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

public class AvailableSubscriptionsInteractor implements AvailableSubscriptionsContract.Interactor {
    @Override
    public Single<ApiResponse> getSubscriptions(int userId) {
        // A new access object is built for each call; the request runs on a fresh thread and its
        // result is delivered on the Android main thread.
        return new GetAvailableSubscriptionsApiAccess().getSubscriptions(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
