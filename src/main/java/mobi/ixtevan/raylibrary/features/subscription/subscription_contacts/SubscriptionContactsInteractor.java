/*
 * Fetches the contacts of one user through a fresh api access object per call, running the request
 * on a new background thread and delivering the answer on the Android main thread.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_contacts;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.GetSubscriptionContactsApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

public class SubscriptionContactsInteractor implements SubscriptionContactsContract.Interactor {
    @Override
    public Single<ApiResponse> getContacts(int userId) {
        return new GetSubscriptionContactsApiAccess().getContacts(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
