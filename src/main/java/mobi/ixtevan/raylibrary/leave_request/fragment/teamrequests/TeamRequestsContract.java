/*
 * Pairs a view that shows a loader and then receives the team's leave requests with a presenter
 * that fetches them.
 */
package mobi.ixtevan.raylibrary.leave_request.fragment.teamrequests;

import android.app.Activity;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.object.LeaveRequest;

/**
 * The pending and upcoming leave requests of the user's team.
 */
public class TeamRequestsContract {
    public interface View {
        void showLoader();

        void setLeaves(ArrayList<LeaveRequest> requests);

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
