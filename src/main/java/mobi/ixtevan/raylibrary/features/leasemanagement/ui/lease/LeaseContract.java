/*
 * Pairs the lease screen's presenter and view. The presenter loads a lease by id and answers two
 * questions about a Lease. The view receives the lease list, one lease, its sections, and the
 * loading, error and sign-button states. LeaseFragment implements View and gets its Presenter by
 * injection.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

import java.util.List;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMinimal;

public interface LeaseContract {

    interface Presenter extends BasePresenter<View> {

        void getLease(int leaseId);

        int getNbOfRemainingDocuments(Lease lease);

        boolean requiredPaymentsArePaid(Lease lease);
    }

    interface View {

        void showLeaseLoading();

        void showErrorMsg(int errorResId);

        void showLoadingComplete();

        void setLeaseInfo(Lease lease);

        void setLeaseSection(List<TitleWithActionsViewContent> lease);

        void updateLeaseList(List<LeaseMinimal> leaseList);

        /**
         * Only toggles the button's enabled state; whether the sign section is visible is decided
         * inside LeaseFragment.
         */
        void setSignBtnEnabled(boolean enabled);

        void showContentLoading();
    }
}
