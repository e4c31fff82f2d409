/*
 * Splits the manage users screen into three parts. An interactor sends each change to the server
 * as a Single of the raw response. A view has loading, list, error, empty and completed states. A
 * presenter turns the user's choices into interactor calls.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * Contract of the screen that adds, removes and reassigns the users of a shared or slot-based
 * subscription.
 */
public class SubscriptionManageUsersContract {

    /**
     * Works only with plain user ids, while the presenter's add, assign and replace methods take
     * whole SubscriptionUser objects and reduce them to ids.
     */
    public interface Interactor {
        Single<ApiResponse> addUsers(String subscriptionId, ArrayList<String> userIds);

        Single<ApiResponse> removeUser(String subscriptionId, String userId);

        Single<ApiResponse> assignSlot(String subscriptionId, String userId, String slotId);

        Single<ApiResponse> replaceSlot(String subscriptionId, String userId, String slotId);

        /**
         * Keeps the same argument order as assign and replace, even though the slot alone comes
         * first in meaning here.
         */
        Single<ApiResponse> unassignSlot(String subscriptionId, String userId, String slotId);
    }

    public interface View extends BaseView<Presenter> {
        void showContentList();

        void showContentLoading();

        void showContentError();

        void showEmptyList();

        /**
         * The change was accepted by the server.
         */
        void completed();
    }

    public interface Presenter extends BasePresenter<View> {
        void addUsers(String subscriptionId, ArrayList<SubscriptionUser> newUsers);

        void removeUser(String subscriptionId, String userId);

        void assignSlot(String subscriptionId, SubscriptionUser user, String slotId);

        void replaceSlot(String subscriptionId, SubscriptionUser user, String slotId);

        /**
         * Unlike assign and replace, this method takes the user as an id rather than an object.
         */
        void unassignSlot(String subscriptionId, String userId, String slotId);
    }
}
