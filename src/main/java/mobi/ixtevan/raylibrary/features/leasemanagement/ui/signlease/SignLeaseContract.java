package mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease;

import mobi.ixtevan.raylibrary.base.BasePresenter;

/**
 * MVP contract of the sign lease screen.
 */
public interface SignLeaseContract {

    interface Presenter extends BasePresenter<View> {

        void signLease();
    }

    interface View {

        /**
         * The lease to sign; it is sent together with the encoded signature.
         */
        int getLeaseId();

        /**
         * The full name the user typed as signature.
         */
        String getSignature();

        void setContentLoading();

        /**
         * Called after any successful response, including one with no lease body.
         */
        void onSignSuccess();

        void showLoadingComplete();
    }
}
