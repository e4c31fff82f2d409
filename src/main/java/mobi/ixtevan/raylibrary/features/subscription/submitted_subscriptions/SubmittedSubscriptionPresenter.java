/*
 * Reads one held subscription by its id and forwards cancel, add-slot and payment changes to the
 * interactor. Every change goes through sendChange, which shows loading and on success calls
 * fetchSubscription, so each change takes two requests in a row. All requests sit in one
 * CompositeDisposable that onViewStopped clears, which drops answers arriving after the view stops
 * while leaving the container usable for the next start. Any error sets the error state and hands
 * the throwable to processApiErrorByType.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.GetSubmittedSubscriptionApiResponse;

/**
 * Loads one held subscription and sends the changes the user makes to it. After every change the
 * subscription is loaded again, so the screen shows what the server holds, not what was asked.
 */
public class SubmittedSubscriptionPresenter extends RayApiPresenter implements
        SubmittedSubscriptionContract.Presenter {

    /**
     * Fixed at construction and used for fetching and cancelling; addSlots and changePaymentType
     * send the id passed to them instead.
     */
    private final String subscriptionId;
    private final SubmittedSubscriptionInteractor interactor;
    private SubmittedSubscriptionContract.View view;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public SubmittedSubscriptionPresenter(String subscriptionId, SubmittedSubscriptionInteractor interactor) {
        this.subscriptionId = subscriptionId;
        this.interactor = interactor;
    }

    @Override
    public void onViewAttached(SubmittedSubscriptionContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        fetchSubscription();
    }

    @Override
    public void onViewStopped() {
        compositeDisposable.clear();
    }

    @Override
    public void cancelSubscriptionClicked(SubscriptionModel.ModelType modelType) {
        // The model type is sent as its numeric value.
        sendChange(interactor.cancelSubscription(subscriptionId, modelType.getValue()));
    }

    @Override
    public void addSlots(String subscriptionId, ArrayList<SubscriptionUser> newUsers) {
        // Only user ids are sent; a null list sends an empty id list rather than failing.
        ArrayList<String> userIds = new ArrayList<>();
        if (newUsers != null) {
            for (SubscriptionUser user : newUsers) {
                userIds.add(user.getUserId());
            }
        }
        sendChange(interactor.addSlots(subscriptionId, userIds));
    }

    @Override
    public void changePaymentType(String subscriptionId, String creditCardId, int paymentType) {
        sendChange(interactor.changePaymentType(subscriptionId, creditCardId, paymentType));
    }

    private void fetchSubscription() {
        // Without an id nothing can be fetched, so the error state is shown at once and no request
        // is made.
        if (subscriptionId == null) {
            view.showContentError();
            return;
        }

        view.showContentLoading();
        compositeDisposable.add(interactor.getSubmittedSubscription(subscriptionId)
                .subscribe(response -> {
                    // The answer is cast to the submitted-subscription response, and the details
                    // are drawn before the details state is shown.
                    view.renderDetails(((GetSubmittedSubscriptionApiResponse) response).getSubscriptionDetails());
                    view.showContentDetails();
                }, error -> {
                    view.showContentError();
                    processApiErrorByType(view, error);
                }));
    }

    private void sendChange(Single<ApiResponse> request) {
        view.showContentLoading();
        compositeDisposable.add(request
                .subscribe(response -> fetchSubscription(), error -> {
                    view.showContentError();
                    processApiErrorByType(view, error);
                }));
    }
}
