/*
 * Groups the three roles of the subscriptions home screen behind the base contracts: an interactor
 * that fetches by user id, a view that switches between loading, list and error states and takes
 * the categories, and a presenter with no calls of its own.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionCategory;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * Contract of the subscriptions home: the bundles on offer, by category.
 */
public class AvailableSubscriptionsContract {

    public interface Interactor {
        Single<ApiResponse> getSubscriptions(int userId);
    }

    public interface View extends BaseView<Presenter> {
        void showContentList();

        void showContentLoading();

        void showErrorMessage(int messageServerError);

        /**
         * The whole category list arrives in one call, together with a flag.
         */
        void onCategoriesReceived(ArrayList<SubscriptionCategory> subscriptionCategories, boolean showMyPerks);
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
