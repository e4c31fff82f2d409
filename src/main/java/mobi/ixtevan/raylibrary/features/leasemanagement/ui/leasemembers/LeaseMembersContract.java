/*
 * Pairs the lease members presenter with a view that supplies the lease id and shows owners and
 * regular members as two separate lists.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers;

import java.util.List;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;

/**
 * MVP contract of the lease members screen.
 */
public interface LeaseMembersContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * Owners and regular members together, as last loaded.
         */
        int getTotalMembersCount();

        void deleteMember(LeaseMember member);
    }

    interface View {

        /**
         * Read on each onViewStarted to choose which lease's members are loaded.
         */
        int getLeaseId();

        void setOwnersMembers(List<LeaseMember> ownersMembers);

        void setRegularMembers(List<LeaseMember> regularMembers);

        void setContentLoading();

        /**
         * errorMessage is a string resource id; the presenter passes R.string.error_again.
         */
        void setError(int errorMessage);

        void setLoadingComplete();
    }
}
