/*
 * Ties together the contact picker's interactor, view and presenter. The interactor loads contacts
 * for a numeric user id. The presenter receives filter text and focal-group picks and answers
 * through updateUserList, while showGroupSelector offers the focal groups to choose from.
 * getSelectedFocalGroupId lets the view read the current choice back.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_contacts;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionFocalGroup;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * Contract of the contact picker that chooses the users of a shared subscription from the focal
 * groups of the user.
 */
public class SubscriptionContactsContract {

    public interface Interactor {
        Single<ApiResponse> getContacts(int userId);
    }

    public interface View extends BaseView<Presenter> {
        void showContent();

        void showContentLoading();

        void showContentError();

        void updateUserList(ArrayList<SubscriptionUser> array);

        void showGroupSelector(ArrayList<SubscriptionFocalGroup> array);
    }

    public interface Presenter extends BasePresenter<View> {
        String getSelectedFocalGroupId();

        void onFilterInputChanged(String filterText);

        void onFocalGroupSelected(SubscriptionFocalGroup focalGroup);
    }
}
