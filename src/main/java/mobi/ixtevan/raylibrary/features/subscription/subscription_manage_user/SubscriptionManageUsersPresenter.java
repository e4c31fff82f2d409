/*
 * Turns each manage users action into an interactor request and runs it through one send path.
 * That path shows loading, then either reports completion or shows an error on the view. All
 * subscriptions are held in one container that is cleared when the view stops, and onViewAttached
 * must come before any action because send uses the view.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

public class SubscriptionManageUsersPresenter extends RayApiPresenter implements
        SubscriptionManageUsersContract.Presenter {

    private final SubscriptionManageUsersContract.Interactor interactor;
    /**
     * Null until onViewAttached runs; send and its callbacks use it without a null check.
     */
    private SubscriptionManageUsersContract.View view;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public SubscriptionManageUsersPresenter(SubscriptionManageUsersContract.Interactor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onViewAttached(SubscriptionManageUsersContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onViewStopped() {
        // clear disposes any pending request so that no callback reaches a stopped view. Unlike
        // dispose, it leaves the container usable for later requests.
        compositeDisposable.clear();
    }

    @Override
    public void addUsers(String subscriptionId, ArrayList<SubscriptionUser> newUsers) {
        // A null or empty list sends nothing and leaves the view state as it was, so no loading
        // state appears.
        if (newUsers == null || newUsers.isEmpty()) return;
        ArrayList<String> userIds = new ArrayList<>();
        for (SubscriptionUser user : newUsers) {
            userIds.add(user.getUserId());
        }
        send(interactor.addUsers(subscriptionId, userIds));
    }

    @Override
    public void removeUser(String subscriptionId, String userId) {
        send(interactor.removeUser(subscriptionId, userId));
    }

    @Override
    public void assignSlot(String subscriptionId, SubscriptionUser user, String slotId) {
        // user must be non-null here, since its id is read before sending; only that id goes to
        // the interactor.
        send(interactor.assignSlot(subscriptionId, user.getUserId(), slotId));
    }

    @Override
    public void replaceSlot(String subscriptionId, SubscriptionUser user, String slotId) {
        send(interactor.replaceSlot(subscriptionId, user.getUserId(), slotId));
    }

    @Override
    public void unassignSlot(String subscriptionId, String userId, String slotId) {
        send(interactor.unassignSlot(subscriptionId, userId, slotId));
    }

    /**
     * The screen reports the change as done only once the server has accepted it.
     */
    private void send(Single<ApiResponse> request) {
        view.showContentLoading();
        compositeDisposable.add(request
                .subscribe(response -> view.completed(), error -> {
                    view.showContentError();
                    // After the error state is shown, the failure goes together with the view to
                    // the handler inherited from RayApiPresenter.
                    processApiErrorByType(view, error);
                }));
    }
}
