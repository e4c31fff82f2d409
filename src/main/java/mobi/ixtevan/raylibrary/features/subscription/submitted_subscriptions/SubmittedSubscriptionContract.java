/*
 * Pairs the view and presenter of the held-subscription screen. The presenter turns the user's
 * actions into requests; the view switches between loading, error and details states and draws the
 * SubscriptionDetails it is given. addSlots takes SubscriptionUser objects, which the presenter
 * reduces to user ids, while changePaymentType passes the card id and numeric payment type as
 * given.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;

/**
 * Contract of a subscription the user holds: its details, cancelling it, changing how it is paid
 * and adding paid slots.
 */
public class SubmittedSubscriptionContract {

    public interface View extends BaseView<Presenter> {
        void showContentDetails();

        void renderDetails(SubscriptionDetails subscriptionDetails);

        void showContentLoading();

        void showContentError();
    }

    public interface Presenter extends BasePresenter<View> {
        void cancelSubscriptionClicked(SubscriptionModel.ModelType modelType);

        void addSlots(String subscriptionId, ArrayList<SubscriptionUser> newUsers);

        void changePaymentType(String subscriptionId, String creditCardId, int paymentType);
    }
}
