package mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items.MySubscriptionListItem;

/**
 * Contract of the user's subscription lists (current subscriptions, archived ones, perks); the
 * list adapter reads its rows from the presenter.
 */
public class MySubscriptionsContract {

    public interface Interactor {
        /**
         * The presenter counts pages from 1 and asks for 20 rows each time.
         */
        Single<ApiResponse> getSubscriptions(int userId, int limit, int page);
    }

    public interface View extends BaseView<Presenter> {
        void showContentList();

        void showContentLoading();

        void showContentError();

        void showEmptyList();

        void refreshList();
    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * Returns null for a position outside the rows. While more pages exist, the last row is a
         * loader row rather than a subscription.
         */
        MySubscriptionListItem getListItemAtPosition(int position);

        int getListItemsCount();

        /**
         * The last row came into view: loads the next page when there is one.
         */
        void onListEndReached();

        /**
         * Starts over from the first page and drops the rows already loaded.
         */
        void onReloadSelected();
    }
}
