/*
 * Shows one leave entitlement type: its entitlement card, and a sectioned list of carry-overs plus
 * pending and upcoming leave requests. preGUI reads the Entitlement from the intent, and its type
 * id filters both network requests started on each resume. Both responses write into the shared
 * leaveList, and each one rebuilds the list view from its current contents. The entitlement
 * response replaces the intent's entitlement with the first entitlement returned and redraws the
 * card.
 */
package mobi.ixtevan.raylibrary.leave_request.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.EntitlementHandler;
import mobi.ixtevan.raylibrary.comm.handlers.UserRequestHandler;
import mobi.ixtevan.raylibrary.leave_request.custom_view.EntitlementItemView;
import mobi.ixtevan.raylibrary.leave_request.custom_view.LeaveRequestLayout;
import mobi.ixtevan.raylibrary.object.Entitlement;
import mobi.ixtevan.raylibrary.object.EntitlementCarryOver;
import mobi.ixtevan.raylibrary.object.LeaveRequest;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class LeaveRequestByTypeActivity extends RayBaseActivity {

    public static final String TYPES = "TYPES";
    /**
     * The extra must hold an Entitlement with a non-null type, because preGUI, getTypes and
     * toolbarConfig all dereference it without checks.
     */
    public static final String ENTITLEMENT_REQUEST = "ENTITLEMENT_REQUEST";
    /**
     * Holds exactly one id, fixed from the intent's entitlement. getTypes instead reads the
     * current entitlement, which the entitlement response may have replaced.
     */
    ArrayList<Integer> types;
    private Entitlement entitlement;
    private RelativeLayout entitlementLayout, leaveRequestListLayout;
    private List<LeaveRequestLayout.Leave> leaveList;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        entitlement = (Entitlement) getIntent().getSerializableExtra(ENTITLEMENT_REQUEST);
        types = new ArrayList<>();
        types.add(entitlement.getType().getId());
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        entitlementLayout = findViewById(R.id.entitlement_item);
        leaveRequestListLayout = findViewById(R.id.layout_leave_request_list);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so both requests append into a fresh list. The
        // carry-over rows and request rows are added by separate callbacks. Carry-over rows are
        // always placed first, and each callback redraws the list with what has arrived so far.
        leaveList = new ArrayList<>();
        getEntitlement();
        getUpcomingRequests();
    }

    private void drawEntitlementItem() {
        EntitlementItemView entitlementItemView = new EntitlementItemView(mContext);
        entitlementItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A view is added on every successful entitlement load. entitlementLayout is cleared first
        // so a resume without recreating the activity does not stack another item.
        entitlementLayout.removeAllViews();
        entitlementLayout.addView(entitlementItemView);
        entitlementItemView.setEntitlement(entitlement, false);
    }

    private void getUpcomingRequests() {
        // Filters the user's requests to the single type id in types. The result goes through
        // setLeaveRequestList only while the listener still reports an activity.
        MockFooPetition petition = Petition.getUserRequests(DomainManager.getActiveDomainId(), types, null, false, false, null, null).setPetitionListener(new PetitionListener(LeaveRequestByTypeActivity.this) {
            @Override
            public void onSuccessful(Object result, boolean cached) {
                UserRequestHandler handler = (UserRequestHandler) result;
                if (getActivity() == null) {
                    return;
                }

                setLeaveRequestList(handler.getLeaves());
            }

            @Override
            public void onRequestError(Inquiry<String> inquiry) {
                super.onRequestError(inquiry);
            }


        });
        petition.setSilent(false);
        petition.run();
    }

    private void getEntitlement() {
        MockFooPetition petition = Petition.getEntitlementLeaveRequest(LeaveRequestByTypeActivity.this, DomainManager.getActiveDomainId(), getTypes()).setPetitionListener(new PetitionListener(LeaveRequestByTypeActivity.this) {
            @Override
            public void onSuccessful(Object result, boolean cached) {
                EntitlementHandler handler = (EntitlementHandler) result;
                // A null entitlement list leaves the old card and list untouched. get(0) assumes a
                // non-empty list is returned.
                if (mContext == null || handler.getEntitlements() == null) {
                    return;
                }

                entitlement = handler.getEntitlements().get(0);
                drawEntitlementItem();
                // The carry-over rows are added before the redraw, so this draw shows them
                // together with any request rows that arrived first.
                setCarryOverList();
                drawLeaveRequestList();
            }

            @Override
            public void onRequestError(Inquiry<String> inquiry) {
                super.onRequestError(inquiry);
            }


        });
        // The entitlement request runs silent and the request list does not. The responses can
        // come back in either order.
        petition.setSilent(true);
        petition.run();
    }

    private ArrayList<Integer> getTypes() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(entitlement.getType().getId());
        return list;
    }

    // Leave item types: 0 = section title, 1 = carry over, 2 = leave request
    private void setCarryOverList() {
        // Inserts from index 0 rather than appending. For example, with two carry-overs, the title
        // lands at 0 and the rows at 1 and 2, and an existing pending title moves from 0 to 3.
        if (entitlement.getCarryOvers().size() > 0) {
            int index = 0;
            leaveList.add(index++, new LeaveRequestLayout.Leave(0, getString(R.string.carry_over), null, null));
            for (EntitlementCarryOver carryOver : entitlement.getCarryOvers()) {
                leaveList.add(index++, new LeaveRequestLayout.Leave(1, null, carryOver, null));
            }
        }
    }

    private void setLeaveRequestList(ArrayList<LeaveRequest> list) {
        List<LeaveRequest> pendingList = new ArrayList<>();
        List<LeaveRequest> upcomingList = new ArrayList<>();
        // Only state 0 (pending) and state 1 (upcoming) are kept. Requests in any other state get
        // no row. The pending section is always added before upcoming.
        for (LeaveRequest request : list) {
            if (request.getState() == 0)
                pendingList.add(request);
            else if (request.getState() == 1)
                upcomingList.add(request);
        }
        setPendingList(pendingList);
        setUpcomingList(upcomingList);
        drawLeaveRequestList();
    }

    private void setPendingList(List<LeaveRequest> pendingList) {
        if (pendingList.size() > 0) {
            leaveList.add(new LeaveRequestLayout.Leave(0, getString(R.string.pending), null, null));
            for (LeaveRequest request : pendingList) {
                leaveList.add(new LeaveRequestLayout.Leave(2, null, null, request));
            }
        }
    }

    private void setUpcomingList(List<LeaveRequest> upcomingList) {
        if (upcomingList.size() > 0) {
            leaveList.add(new LeaveRequestLayout.Leave(0, getString(R.string.upcoming), null, null));
            for (LeaveRequest request : upcomingList) {
                leaveList.add(new LeaveRequestLayout.Leave(2, null, null, request));
            }
        }
    }

    private void drawLeaveRequestList() {
        // The old layout is discarded and a new one built from the whole leaveList on every draw.
        leaveRequestListLayout.removeAllViews();
        LeaveRequestLayout leaveRequestLayout = new LeaveRequestLayout(mContext);
        leaveRequestLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        leaveRequestListLayout.addView(leaveRequestLayout);
        leaveRequestLayout.setLeaveRequestLayout(leaveList, false, false, false);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The toolbar title comes from the entitlement type's name.
        return new ToolbarConfig(entitlement.getType().getName(), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_annual_leave;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getGAName() {
        return "Request Leave View";
    }
}
