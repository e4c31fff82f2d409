/*
 * Shows the user's own leave requests, grouped under pending and upcoming headers and drawn by a
 * LeaveRequestLayout that is added into a RelativeLayout container. A MyRequestsPresenterImpl
 * created in onAttach is asked for data in GUI and answers through showLoader and
 * setLeaveRequests. setLeaveRequestList splits the requests by state, setPendingList and then
 * setUpcomingList append header and row entries to leaveList, and drawLeaveRequestList renders the
 * result.
 */
package mobi.ixtevan.raylibrary.leave_request.fragment.myrequests;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.leave_request.custom_view.LeaveRequestLayout;
import mobi.ixtevan.raylibrary.object.LeaveRequest;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFTextView;

public class MyRequestsFragment extends RayBaseFragment implements MyRequestsContract.View {
    private MyRequestsContract.Presenter presenter;
    private RelativeLayout leaveRequestListLayout;
    private FFTextView labelTextView;
    private LoaderView loader;
    /**
     * Rebuilt from scratch on each setLeaveRequestList call. Header entries carry a title and no
     * request, and row entries carry a request and no title.
     */
    private List<LeaveRequestLayout.Leave> leaveList;

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.leave_request_list;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        leaveRequestListLayout = findViewById(R.id.layout_leave_request_list);
        labelTextView = findViewById(R.id.textView_label);
        loader = findViewById(R.id.loader);
        // Relies on the presenter from onAttach, so onAttach must come before GUI.
        presenter.getUpcomingRequests();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = new MyRequestsPresenterImpl();
        presenter.onViewAttached(this);
    }


    @Override
    public void showLoader() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLeaveRequests(ArrayList<LeaveRequest> requests) {
        loader.setVisibility(View.GONE);
        // Clears the previous layout first, so each result replaces the drawn list instead of
        // stacking a second one under it.
        leaveRequestListLayout.removeAllViews();
        if (requests == null || requests.isEmpty()) {
            labelTextView.setVisibility(View.VISIBLE);
            labelTextView.setText(R.string.no_requests);
        } else {
            labelTextView.setVisibility(View.GONE);
            setLeaveRequestList(requests);
        }
    }

    private void setLeaveRequestList(ArrayList<LeaveRequest> requests) {
        leaveList = new ArrayList<>();
        List<LeaveRequest> pendingList = new ArrayList<>();
        List<LeaveRequest> upcomingList = new ArrayList<>();
        for (LeaveRequest request : requests) {
            // State 0 goes to pending, state 1 goes to upcoming, and any other state is dropped.
            // For states [1, 0, 2, 0], leaveList ends as a pending header, two rows, an upcoming
            // header and one row, five entries in all. If no request has state 0 or 1, the label
            // stays hidden and an empty layout is drawn.
            if (request.getState() == 0)
                pendingList.add(request);
            else if (request.getState() == 1)
                upcomingList.add(request);
        }
        // Pending entries are appended before upcoming ones, which fixes their order on screen.
        setPendingList(pendingList);
        setUpcomingList(upcomingList);
        drawLeaveRequestList();
    }

    private void setPendingList(List<LeaveRequest> pendingList) {
        if (pendingList.size() > 0) {
            leaveList.add(new LeaveRequestLayout.Leave(0, getString(R.string.pending), null, null));
            for (LeaveRequest leaveRequest : pendingList) {
                leaveList.add(new LeaveRequestLayout.Leave(2, null, null, leaveRequest));
            }
        }
    }

    private void setUpcomingList(List<LeaveRequest> upcomingList) {
        if (upcomingList.size() > 0) {
            leaveList.add(new LeaveRequestLayout.Leave(0, getString(R.string.upcoming), null, null));
            for (LeaveRequest leaveRequest : upcomingList) {
                leaveList.add(new LeaveRequestLayout.Leave(2, null, null, leaveRequest));
            }
        }
    }

    private void drawLeaveRequestList() {
        LeaveRequestLayout leavesLayout = new LeaveRequestLayout(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leavesLayout.setLayoutParams(params);
        leaveRequestListLayout.addView(leavesLayout);
        // Entries are handed over after the layout is attached to the container. The flags here
        // are false, true, false, while TeamRequestsFragment passes true, true, false.
        leavesLayout.setLeaveRequestLayout(leaveList, false, true, false);
    }

    @Override
    public String getGAName() {
        return "My Leave Requests Screen";
    }
}
