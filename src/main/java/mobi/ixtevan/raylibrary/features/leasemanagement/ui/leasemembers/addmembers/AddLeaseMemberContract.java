package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers;

import mobi.ixtevan.raylibrary.base.BasePresenter;

/**
 * MVP contract of the add lease member form.
 */
public interface AddLeaseMemberContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * Sends the member the view's fields describe.
         */
        void addMember();
    }

    interface View {

        /**
         * The lease the new member is added to.
         */
        int getLeaseId();

        /**
         * 1 owner, 2 regular member.
         */
        int getRole();

        /**
         * Trimmed by the presenter, so this must not return null.
         */
        String getEmail();

        String getFirstName();

        String getLastName();

        void setContentLoading();

        /**
         * Called only after the new member has been handed to the view model.
         */
        void onAddMemberSuccess();

        void setLoadingComplete();
    }
}
