/*
 * Pairs a view that shows a loader and then receives the user's own leave requests with a
 * presenter that fetches them.
 */
package mobi.ixtevan.raylibrary.leave_request.fragment.myrequests;

import android.app.Activity;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.object.LeaveRequest;

/**
 * The user's pending and upcoming leave requests.
 */
public class MyRequestsContract {
    public interface View {
        void showLoader();

        void setLeaveRequests(ArrayList<LeaveRequest> requests);

        /**
         * The presenter checks this for null to tell whether the view is still usable, and uses it
         * as the listener's context.
         */
        Activity getActivity();
    }

    public interface Presenter extends BasePresenter<View> {
        void getUpcomingRequests();
    }
}
