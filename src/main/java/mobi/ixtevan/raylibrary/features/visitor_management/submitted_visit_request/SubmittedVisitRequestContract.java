/*
 * Defines the two-way contract for the submitted visit request screen. The View shows a visit, its
 * terms, the loading, error and data states, and the cancel dialog, while the Presenter reacts to
 * cancellation. The fragment calls cancelClicked from its cancel button and cancelDialogAccepted
 * from the dialog's confirm button.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;

public class SubmittedVisitRequestContract {
    public interface View extends BaseView<Presenter> {
        void setTermsAndConditions(String text);

        void setVisitData(Visit visit);

        void showCancellationDialog();

        void showContentLoading();

        void showContentError();

        void showContentData();

        void onCancelCompleted();

        /**
         * The fragment answers with the flag it read from its ARG_UPDATE_IN_BG argument, which
         * defaults to false.
         */
        boolean updateInBackground();
    }

    public interface Presenter extends BasePresenter<View> {
        void cancelClicked();

        void cancelDialogAccepted(int visitId);
    }
}
