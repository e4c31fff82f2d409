/*
 * Declares both sides of the subscription details screen on the shared base view and presenter
 * types. The presenter is asked for a price, or is told about a change in user count or an
 * activation choice, and it answers only through the view's show and success callbacks.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_details;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBillingData;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;

/**
 * Contract of a subscription model's details: its price for the chosen users and the activation
 * of the subscription (paid models go through the payment screen first).
 */
public class SubscriptionsDetailsContract {

    public interface View extends BaseView<Presenter> {
        void showBothBillingViews(SubscriptionBillingData firstBillingData, SubscriptionBillingData secondBillingData);

        /**
         * Unlike the two-entry billing call, this one carries a renewal text along with its single
         * billing entry.
         */
        void showSingleBillingView(SubscriptionBillingData billingData, String renewsAt);

        void showContentDetails();

        void showContentLoading();

        void showContentError();

        void showSubscriptionUI();

        void showIsSubscribed();

        void showSubscriptionBillingViews(SubscriptionBillingData firstBillingData, SubscriptionBillingData secondBillingData);

        /**
         * Receives the server's resulting subscription details, which the view can pass on to the
         * next screen.
         */
        void onSuccessfulSubscription(SubscriptionDetails subscriptionDetails);
    }

    public interface Presenter extends BasePresenter<View> {
        void getSubscriptionPrice(String subscriptionId, int usersCount);

        void onSubscriptionUsersUpdated(int usersCount, int groupId);

        /**
         * The group id arrives here as a String, along with the chosen users as a list and the
         * renewable choice, while onSubscriptionUsersUpdated takes its group id as an int.
         */
        void onActivateSubscriptionSelected(SubscriptionModel.ModelType modelType, ArrayList<SubscriptionUser> users,
                                            boolean isRenewable, String groupId);
    }
}
