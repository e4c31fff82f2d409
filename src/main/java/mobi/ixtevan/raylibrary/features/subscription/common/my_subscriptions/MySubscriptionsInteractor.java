/*
 * Picks one of three list requests from the ListType fixed at construction and returns it as a
 * Single that runs on a new background thread and delivers on the Android main thread. The
 * presenter supplies the user id, page size and page number; this class only chooses the endpoint
 * and the threads.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.GetUserSubscriptionsApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * Loads one of the user's lists: the current subscriptions, the archived ones or the perks.
 */
public class MySubscriptionsInteractor implements MySubscriptionsContract.Interactor {

    public enum ListType {
        CURRENT,
        ARCHIVED,
        PERKS
    }

    private final ListType listType;

    public MySubscriptionsInteractor(ListType listType) {
        this.listType = listType;
    }

    @Override
    public Single<ApiResponse> getSubscriptions(int userId, int limit, int page) {
        GetUserSubscriptionsApiAccess apiAccess = new GetUserSubscriptionsApiAccess();
        Single<ApiResponse> request;
        // CURRENT has no case of its own, so it reaches the default branch, which requests the
        // current subscriptions.
        switch (listType) {
            case ARCHIVED:
                request = apiAccess.getArchivedSubscriptions(userId, limit, page);
                break;
            case PERKS:
                request = apiAccess.getPerks(userId, limit, page);
                break;
            default:
                request = apiAccess.getSubscriptions(userId, limit, page);
                break;
        }
        // subscribeOn puts the network call on a fresh thread, and observeOn moves the answer to
        // the main thread so callbacks may touch views.
        return request.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
