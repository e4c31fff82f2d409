/*
 * Hosts the leave request screen: a tab strip over a view pager with three child pages, in the
 * order entitlements, own requests and team requests, plus an archive button in the toolbar. GUI
 * builds the pages once and hands them to a TabAdapter. The tab listener binds the button again
 * whenever the selection changes. The button opens RequestArchiveActivity and tells it, through
 * the LEAVE_REQUEST_TYPE extra, which list it belongs to, as the simple class name of
 * MyRequestsFragment or TeamRequestsFragment.
 */
package mobi.ixtevan.raylibrary.leave_request.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.TabAdapter;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.leave_request.activity.RequestArchiveActivity;
import mobi.ixtevan.raylibrary.leave_request.fragment.entitlementrequests.EntitlementRequestsFragment;
import mobi.ixtevan.raylibrary.leave_request.fragment.myrequests.MyRequestsFragment;
import mobi.ixtevan.raylibrary.leave_request.fragment.teamrequests.TeamRequestsFragment;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class LeaveRequestFragment extends RayBaseFragment {

    /**
     * Intent extra key under which setToolbar passes the request list name to
     * RequestArchiveActivity.
     */
    public static final String LEAVE_REQUEST_TYPE = "LEAVE_REQUEST_TYPE";

    protected String lastSearchedValue = "";

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(R.string.leave_request, RayToolbar.Type.SUB, "leave_request");
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_leave_request;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        setViewPager();
    }

    private void setViewPager() {
        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // The adapter uses the child fragment manager, so the tab fragments belong to this
        // fragment.
        TabAdapter adapter = new TabAdapter(getChildFragmentManager());
        // Insertion order fixes the tab positions as 0 entitlements, 1 my requests and 2 team
        // requests, and the switch in onTabSelected relies on that order.
        adapter.addFragment(new EntitlementRequestsFragment(), getString(R.string.entitlement));
        adapter.addFragment(new MyRequestsFragment(), getString(R.string.my_requests));
        adapter.addFragment(new TeamRequestsFragment(), getString(R.string.team_requests));

        // Binds the archive button before any tab event. The listener below is added after
        // setupWithViewPager, so the starting page at position 0 gets its button only from this
        // call.
        setToolbar(MyRequestsFragment.class.getSimpleName());

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 and 1 both bind the archive to MyRequestsFragment's name, and only
                // position 2 uses TeamRequestsFragment's name; any other position leaves the
                // button as it was.
                switch (tab.getPosition()) {
                    case 0:
                    case 1:
                        setToolbar(MyRequestsFragment.class.getSimpleName());
                        break;
                    case 2:
                        setToolbar(TeamRequestsFragment.class.getSimpleName());
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setToolbar(String name) {

        // The tint is a color resource id in the gradient case, and -1 (no tint, the icon keeps
        // its own colours) otherwise.
        int color = (AppConfig.isGradient && BottomTabsHandler.get().hasFeature("leave_request")) ? R.color.color_f5f5f5 : -1;
        // Each call sets the button again with a handler that captures name, so after a tab change
        // the archive opens for the list chosen last. The TYPES extra is always an empty integer
        // list here.
        toolbar.setRightButton(R.drawable.ic_archive_outlined, color, v -> {
            Intent intent = new Intent(mContext, RequestArchiveActivity.class);
            intent.putIntegerArrayListExtra("TYPES", new ArrayList<>());
            intent.putExtra(LEAVE_REQUEST_TYPE, name);
            mContext.startActivity(intent);
        });
    }

    @Override
    public String getGAName() {
        return "Leave Request";
    }
}
