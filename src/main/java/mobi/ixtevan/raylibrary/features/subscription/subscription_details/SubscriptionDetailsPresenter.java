/*
 * Chooses its mode by constructor: with bundle, model name and tracking type, or through the
 * one-argument form, which leaves all three null. In model mode every onSubscriptionUsersUpdated
 * call prices the model again for the given user count and group, and
 * onActivateSubscriptionSelected sends the free activation that matches the model type. In slot
 * mode onSubscriptionUsersUpdated is ignored and the view calls getSubscriptionPrice itself. Every
 * request shows loading first and is held in one CompositeDisposable cleared on stop, and every
 * failure goes through onError.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_details;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBillingData;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.PostSubscribeApiResponse;
import mobi.ixtevan.raylibrary.features.subscription.common.api.SubscriptionPriceApiAccess;

/**
 * Prices a subscription model for the chosen users and activates free models. Built with a bundle
 * and a model it prices that model before subscribing; built without one it serves the slots added
 * to a held subscription, priced through getSubscriptionPrice. Paid models are never activated
 * here: the screen sends them through the payment screen, and only the server's answer there
 * counts as subscribed.
 */
public class SubscriptionDetailsPresenter extends RayApiPresenter implements
        SubscriptionsDetailsContract.Presenter {

    private final SubscriptionDetailsInteractor interactor;
    /**
     * Null marks slot mode; onViewStarted and onSubscriptionUsersUpdated check it.
     */
    private final String bundleId;
    private final String modelName;
    /**
     * Compared with TIME when a model price comes back with two periods; null in slot mode.
     */
    private final SubscriptionModel.ModelTrackingType trackingType;
    private SubscriptionsDetailsContract.View view;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public SubscriptionDetailsPresenter(SubscriptionDetailsInteractor interactor, String bundleId, String modelName,
                                        SubscriptionModel.ModelTrackingType trackingType) {
        this.interactor = interactor;
        this.bundleId = bundleId;
        this.modelName = modelName;
        this.trackingType = trackingType;
    }

    public SubscriptionDetailsPresenter(SubscriptionDetailsInteractor interactor) {
        // Slot mode: bundle, model name and tracking type are all null.
        this(interactor, null, null, null);
    }

    @Override
    public void onViewAttached(SubscriptionsDetailsContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        // For a model the screen asks for the price as soon as its users are known
        // (onSubscriptionUsersUpdated); the slot mode shows the held subscription right away.
        if (bundleId == null) {
            view.showSubscriptionUI();
        }
    }

    @Override
    public void onViewStopped() {
        compositeDisposable.clear();
    }

    @Override
    public void getSubscriptionPrice(String subscriptionId, int usersCount) {
        view.showContentLoading();
        compositeDisposable.add(interactor.getSubscriptionPrice(subscriptionId, usersCount)
                .subscribe(response -> {
                    ArrayList<SubscriptionBillingData> billingData = ((SubscriptionPriceApiAccess.PriceResponse) response).getBillingData();
                    // An empty billing list shows the error state without passing anything to
                    // processApiErrorByType.
                    if (billingData.isEmpty()) {
                        view.showContentError();
                        return;
                    }
                    SubscriptionBillingData first = billingData.get(0);
                    SubscriptionBillingData second = billingData.size() > 1 ? billingData.get(1) : first;
                    view.showSubscriptionBillingViews(first, second);
                    view.showContentDetails();
                }, this::onError));
    }

    @Override
    public void onSubscriptionUsersUpdated(int usersCount, int groupId) {
        // Slot mode has no model to price, so user changes are ignored.
        if (bundleId == null) return;

        view.showContentLoading();
        compositeDisposable.add(interactor.getModelPrice(bundleId, modelName, usersCount, groupId)
                .subscribe(response -> {
                    SubscriptionPriceApiAccess.PriceResponse price = (SubscriptionPriceApiAccess.PriceResponse) response;
                    ArrayList<SubscriptionBillingData> billingData = price.getBillingData();
                    if (billingData.isEmpty()) {
                        view.showContentError();
                        return;
                    }
                    // A time-based model shows the first (prorated) period and the recurring one
                    // when the server sends both; otherwise one box with the renewal date.
                    if (billingData.size() > 1 && SubscriptionModel.ModelTrackingType.TIME.equals(trackingType)) {
                        // Example: a non-TIME model with two entries still gets only entry 0 and
                        // the renewal date.
                        view.showBothBillingViews(billingData.get(0), billingData.get(1));
                    } else {
                        view.showSingleBillingView(billingData.get(0), price.getRenewsAt());
                    }
                    view.showContentDetails();
                    // The price answer also says whether the user already holds the model; that
                    // marker is shown after the details.
                    if (price.isSubscribed()) {
                        view.showIsSubscribed();
                    }
                }, this::onError));
    }

    @Override
    public void onActivateSubscriptionSelected(SubscriptionModel.ModelType modelType, ArrayList<SubscriptionUser> users,
                                               boolean isRenewable, String groupId) {
        // Users are reduced to their ids; a null list sends an empty id list.
        ArrayList<String> userIds = new ArrayList<>();
        if (users != null) {
            for (SubscriptionUser user : users) {
                userIds.add(user.getUserId());
            }
        }

        Single<ApiResponse> request;
        // Only the three listed model types are sent; any other shows the error state and nothing
        // is requested.
        switch (modelType) {
            case INDIVIDUAL:
                // The individual request leaves out users and group; its user id comes from the
                // stored profile.
                request = interactor.subscribeIndividualFree(bundleId, modelName, isRenewable);
                break;
            case SHARED:
                request = interactor.subscribeSharedFree(bundleId, modelName, isRenewable, groupId, userIds);
                break;
            case SLOT_BASED:
                request = interactor.subscribeSlotFree(bundleId, modelName, isRenewable, groupId, userIds);
                break;
            default:
                view.showContentError();
                return;
        }

        // Loading is shown only once a request exists, so an unsupported type never leaves the
        // screen stuck in loading.
        view.showContentLoading();
        compositeDisposable.add(request
                .subscribe(response -> {
                    view.showContentDetails();
                    // The subscription details from the answer go to the view, which handles what
                    // follows a successful subscription.
                    view.onSuccessfulSubscription(((PostSubscribeApiResponse) response).getSubscriptionDetails());
                }, this::onError));
    }

    /**
     * Shared by every request here: the error state first, then RayApiPresenter's common error
     * handling with this view.
     */
    private void onError(Throwable error) {
        view.showContentError();
        processApiErrorByType(view, error);
    }
}
