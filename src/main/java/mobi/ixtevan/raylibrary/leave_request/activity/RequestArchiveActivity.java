/*
 * Shows archived leave requests. preGUI reads the filter from the intent, GUI binds the views, and
 * postGUI shows the loader and sends one request for the active domain. postGUI relies on types
 * and team being set and the views being bound by then. setLeaveRequests renders the reply as a
 * single LeaveRequestLayout inside the list container, or shows a "no requests" label in its
 * place.
 */
package mobi.ixtevan.raylibrary.leave_request.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.UserRequestHandler;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.leave_request.custom_view.LeaveRequestLayout;
import mobi.ixtevan.raylibrary.leave_request.fragment.LeaveRequestFragment;
import mobi.ixtevan.raylibrary.leave_request.fragment.teamrequests.TeamRequestsFragment;
import mobi.ixtevan.raylibrary.object.LeaveRequest;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

/**
 * The archived leave requests of the user, or of the user's team when opened from the team tab
 * (LEAVE_REQUEST_TYPE is TeamRequestsFragment's name), filtered to the leave types in TYPES (all
 * types when empty).
 */
public class RequestArchiveActivity extends RayBaseActivity {

    private ArrayList<Integer> types;
    private boolean team;
    private RelativeLayout leaveRequestListLayout;
    private FFTextView labelTextView;
    private LoaderView loader;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Null when the extra is absent; it is passed to the request unchanged.
        types = getIntent().getIntegerArrayListExtra("TYPES");
        // Any other value, or no extra at all, leaves team false, so the user's own requests are
        // listed.
        team = TeamRequestsFragment.class.getSimpleName().equals(getIntent().getStringExtra(LeaveRequestFragment.LEAVE_REQUEST_TYPE));
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        leaveRequestListLayout = findViewById(R.id.layout_leave_request_list);
        labelTextView = findViewById(R.id.textView_label);
        loader = findViewById(R.id.loader);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        loader.setVisibility(View.VISIBLE);
        Petition.getUserRequests(DomainManager.getActiveDomainId(), types, null, team, true, null, null)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object result, boolean cached) {
                        // Cached and fresh results are rendered the same way. Each call rebuilds
                        // the list, so if both arrive, only the latest stays on screen.
                        setLeaveRequests(((UserRequestHandler) result).getLeaves());
                    }
                }).setSilent(true).run();
    }

    private void setLeaveRequests(ArrayList<LeaveRequest> requests) {
        loader.setVisibility(View.GONE);
        // Clearing first keeps repeated calls from stacking one layout on another.
        leaveRequestListLayout.removeAllViews();
        // A null list and an empty one both end here: the loader is hidden and the label replaces
        // the list.
        if (requests == null || requests.isEmpty()) {
            labelTextView.setVisibility(View.VISIBLE);
            labelTextView.setText(R.string.no_requests);
            return;
        }
        labelTextView.setVisibility(View.GONE);
        // Each request becomes one TYPE_REQUEST entry, kept in the order the server sent.
        List<LeaveRequestLayout.Leave> leaves = new ArrayList<>();
        for (LeaveRequest request : requests) {
            leaves.add(new LeaveRequestLayout.Leave(LeaveRequestLayout.TYPE_REQUEST, null, null, request));
        }
        // The layout is full width with a wrapping height. It is added to the container first and
        // filled afterwards.
        LeaveRequestLayout leavesLayout = new LeaveRequestLayout(mContext);
        leavesLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        leaveRequestListLayout.addView(leavesLayout);
        // team is passed on, so the flag that chose whose requests to fetch also reaches the
        // layout.
        leavesLayout.setLeaveRequestLayout(leaves, team, true, true);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.archive), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.leave_request_list;
    }

    @Override
    public String getGAName() {
        return "Leave Request Archive";
    }
}
