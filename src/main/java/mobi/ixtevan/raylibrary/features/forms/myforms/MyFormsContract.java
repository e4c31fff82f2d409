package mobi.ixtevan.raylibrary.features.forms.myforms;

import android.app.Activity;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.object.Feature;

/**
 * The list of forms the user submitted or received under a forms feature, and the presenter that
 * loads it page by page.
 */
public class MyFormsContract {
    public interface View {
        void checkReceivedLayout();

        void resetValues();

        void setFormsAdapter();

        /**
         * data is the ReportedFormHandler of the reply.
         */
        void setForms(Object data, String valueToSearch);

        /**
         * A further page did not load (no connection, a failed request), so it is asked for again.
         */
        void onLoadMoreFailed();

        Feature getFeature();

        boolean isReceived();

        Activity getActivity();
    }

    public interface Presenter extends BasePresenter<View> {
        void getSubmittedList(String valueSearch, int page, boolean isLoadMore);

        void onTabChanged(int position);
    }
}
