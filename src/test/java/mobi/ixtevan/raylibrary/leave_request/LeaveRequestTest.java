/*
 * Drives the leave screens of the hosted app under Robolectric, end to end. Each test starts a
 * StartHost, logs in, opens the Leave tile from the Home tab and takes each newly launched
 * activity with host.follow(). The host is always stopped in a finally block. The first test
 * requests two days through the day-picking calendar, then finds the request under the
 * own-requests and team tabs. The second checks that the per-type page does not duplicate its
 * entitlement card when revisited, and that the team tab is empty. The helpers find views by
 * walking the view tree and tap calendar cells through the grid's adapter.
 */
package mobi.ixtevan.raylibrary.leave_request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.leave_request.activity.LeaveRequestByTypeActivity;
import mobi.ixtevan.raylibrary.leave_request.activity.LeaveRequestPickingDaysActivity;
import mobi.ixtevan.raylibrary.leave_request.custom_view.EntitlementItemView;
import mobi.ixtevan.raylibrary.leave_request.fragment.LeaveRequestFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.start.WorkplaceScreens;

/**
 * Leave (the Leave tile of domain 140, stubs/server/seed.json): Nadia reads her entitlements,
 * asks for two days of annual leave, and finds it pending among her requests; as Youssef's manager
 * she sees his request among the team's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaveRequestTest {

    @Test
    public void requestsTwoDaysOfLeaveAndSeesThemWithTheTeams() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("nadia.karam@harbour.example", "harbour-pass-41");
            StartHost.tap(StartHost.openTab(main, "Home"), "Leave");
            // follow() returns the activity the tap launched, so it has to come right after the
            // tap; the next two lines check that it hosts LeaveRequestFragment.
            Activity leave = host.follow();
            assertTrue(String.valueOf(leave), leave instanceof FragmentContainerActivity);
            assertTrue(FragmentContainerActivity.getFragment() instanceof LeaveRequestFragment);
            // Both entitlement titles are polled for with waitFor rather than asserted at once;
            // the failure message lists the screen's texts to show what did appear.
            assertTrue(WorkplaceScreens.texts(leave).toString(), host.waitFor(() -> WorkplaceScreens.find(leave, "Annual leave") != null
                    && WorkplaceScreens.find(leave, "Sick leave") != null));
            // The card is reached from its title so that the balance and the request button are
            // read from that card only.
            EntitlementItemView annual = entitlement(leave, "Annual leave");
            assertTrue(StartHost.texts(annual).toString(), StartHost.texts(annual).contains("18.0"));
            WorkplaceScreens.draw(leave, "leave");

            annual.findViewById(R.id.button_request).performClick();
            Activity picking = host.follow();
            assertTrue(String.valueOf(picking), picking instanceof LeaveRequestPickingDaysActivity);
            // The calendar's GridView must exist before dayCell and tapDay can read its cells.
            assertTrue(host.waitFor(() -> find(picking.findViewById(R.id.calendarView), GridView.class) != null));
            View send = picking.findViewById(R.id.button_leave_request);
            // Nothing is picked yet, so sending is not possible.
            assertTrue(!send.isEnabled());
            // nextMonday() is called again for each use, so each use gets its own fresh Calendar
            // and the add here moves only tuesday.
            Calendar tuesday = nextMonday();
            tuesday.add(Calendar.DATE, 1);
            tapDay(picking, nextMonday());
            tapDay(picking, tuesday);
            // The first-day and last-day labels are expected as the string resource, " - " and the
            // date in this pattern, formatted in the default locale.
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd MMM, yyyy");
            String lastDay = picking.getString(R.string.last_day) + " - " + format.format(tuesday.getTime());
            assertTrue(WorkplaceScreens.texts(picking).toString(), host.waitFor(() -> WorkplaceScreens.find(picking, lastDay) != null));
            assertTrue(WorkplaceScreens.find(picking, picking.getString(R.string.first_day) + " - " + format.format(nextMonday().getTime())) != null);
            // Both ends are marked as full days; only after that does send become enabled.
            StartHost.tap(picking, R.id.textView_first_full_day);
            StartHost.tap(picking, R.id.textView_last_full_day);
            assertTrue(host.waitFor(send::isEnabled));
            // Monday and Tuesday, both full days, give 2.0 days.
            assertTrue(WorkplaceScreens.texts(picking).toString(), WorkplaceScreens.texts(picking).contains("Requesting 2.0 days off"));
            WorkplaceScreens.draw(picking, "leave-days");
            send.performClick();
            Activity done = host.follow();
            assertTrue(WorkplaceScreens.texts(done).toString(), host.waitFor(() -> WorkplaceScreens.find(done, done.getString(R.string.request_submitted)) != null));

            // The leave screen is opened afresh from main so that its lists include the request
            // just sent.
            host.returnTo(main);
            StartHost.tap(StartHost.openTab(main, "Home"), "Leave");
            Activity again = host.follow();
            // Tab 1 lists the user's own requests and tab 2 the team's, as the texts asserted
            // after each select show.
            select(again, 1);
            assertTrue(WorkplaceScreens.texts(again).toString(), host.waitFor(() -> WorkplaceScreens.find(again, "Pending") != null));
            WorkplaceScreens.draw(again, "leave-mine");

            select(again, 2);
            assertTrue(WorkplaceScreens.texts(again).toString(), host.waitFor(() -> WorkplaceScreens.find(again, "Youssef Tannous - Annual leave") != null));
        } finally {
            host.stop();
        }
    }

    /** Youssef, who manages no one, finds his own request pending and no requests of a team. */
    @Test
    public void aMemberWithNoTeamSeesNoTeamRequests() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity leave = WorkplaceScreens.openTile(host, "youssef.tannous@harbour.example", "harbour-pass-42", "Leave");
            // the annual leave's own page shows its entitlement once, also when he comes back to it
            assertTrue(host.waitFor(() -> WorkplaceScreens.find(leave, "Annual leave") != null));
            // The card's layout is clicked rather than its request button, which opens the
            // per-type page instead of the day picker.
            entitlement(leave, "Annual leave").findViewById(R.id.layout_leave_request_item).performClick();
            Activity annual = host.follow();
            assertTrue(String.valueOf(annual), annual instanceof LeaveRequestByTypeActivity);
            ViewGroup card = annual.findViewById(R.id.entitlement_item);
            assertTrue(host.waitFor(() -> card.getChildCount() > 0));
            // The current first child is kept so that a redraw can be told apart from the old
            // content.
            View first = card.getChildAt(0);
            // Returning to the same activity makes it fill the card again. The wait ends once the
            // last child is a new view, and the count of 1 shows the card's content was replaced,
            // not appended.
            host.returnTo(annual);
            assertTrue(host.waitFor(() -> card.getChildAt(card.getChildCount() - 1) != first));
            assertEquals(1, card.getChildCount());

            select(leave, 1);
            assertTrue(WorkplaceScreens.texts(leave).toString(), host.waitFor(() -> WorkplaceScreens.find(leave, "Pending") != null));
            select(leave, 2);
            // A member who manages no one gets the no_requests text on the team tab.
            assertTrue(WorkplaceScreens.texts(leave).toString(), host.waitFor(() -> WorkplaceScreens.find(leave, leave.getString(R.string.no_requests)) != null));
        } finally {
            host.stop();
        }
    }

    /**
     * getTabAt gives null for an index past the last tab, which fails here with a
     * NullPointerException. idle() then lets the tab change take effect before the caller looks at
     * the screen.
     */
    private static void select(Activity leave, int tab) {
        ((TabLayout) leave.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        StartHost.idle();
    }

    /**
     * Climbs from the title view to its enclosing EntitlementItemView. The title must exist and
     * sit inside such a card; otherwise the loop reaches null or a non-View parent and throws.
     */
    private static EntitlementItemView entitlement(Activity leave, String title) {
        View titleView = WorkplaceScreens.find(leave, title);
        View v = titleView;
        while (!(v instanceof EntitlementItemView)) {
            v = (View) v.getParent();
        }
        return (EntitlementItemView) v;
    }

    /** The first Monday after tomorrow, a working day the calendar lets one pick. */
    private static Calendar nextMonday() {
        // The time is zeroed; sameDay compares only the year and the day of the year.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Starting two days ahead keeps the result at least two days off. On a Saturday, +2 lands
        // on Monday, which is returned. On a Sunday, +2 lands on Tuesday and the loop walks six
        // more days.
        day.add(Calendar.DATE, 2);
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            day.add(Calendar.DATE, 1);
        }
        return day;
    }

    /** The grid of the month shown, and the position of that day in it; null when another month shows. */
    private static Object[] dayCell(Activity picking, Calendar day) {
        // No pager means the calendar is not laid out yet, so the result is null and tapDay pages
        // forward.
        ViewPager pager = find(picking.findViewById(R.id.calendarView), ViewPager.class);
        if (pager == null) {
            return null;
        }
        // A month's grid also holds edge days of the neighbouring months, so the same date can
        // appear in two pages. A grid counts as showing the day's month only if it contains that
        // month's 15th.
        Calendar middle = (Calendar) day.clone();
        middle.set(Calendar.DAY_OF_MONTH, 15);
        // The pager keeps adjacent pages as children, so every child's grid is searched.
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = find(pager.getChildAt(i), GridView.class);
            if (grid == null || grid.getAdapter() == null) {
                continue;
            }
            Integer position = null;
            boolean thisMonth = false;
            for (int p = 0; p < grid.getAdapter().getCount(); p++) {
                Date date = (Date) grid.getAdapter().getItem(p);
                thisMonth |= sameDay(date, middle);
                if (sameDay(date, day)) {
                    position = p;
                }
            }
            // The cell must also exist as a laid-out child, since performItemClick needs its view.
            if (thisMonth && position != null && grid.getChildAt(position) != null) {
                return new Object[] {grid, position};
            }
        }
        return null;
    }

    /**
     * Uses a Calendar in the default time zone, matching the Calendars built by nextMonday.
     */
    private static boolean sameDay(Date date, Calendar day) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR) == day.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    /** Taps the day in the calendar, turning to the next month first when it falls there. */
    private static void tapDay(Activity picking, Calendar day) {
        // A single page forward is enough. The Tuesday is at most nine days ahead, so it lies in
        // the month shown or the next one; otherwise assertNotNull fails.
        if (dayCell(picking, day) == null) {
            picking.findViewById(com.applandeo.materialcalendarview.R.id.forwardButton).performClick();
            StartHost.idle();
        }
        Object[] cell = dayCell(picking, day);
        assertNotNull(cell);
        GridView grid = (GridView) cell[0];
        int position = (Integer) cell[1];
        // Hands the cell view, its position and the position as its id to the grid's item-click
        // listener, as a tap would.
        grid.performItemClick(grid.getChildAt(position), position, position);
        StartHost.idle();
    }

    /**
     * A depth-first search that checks the view itself before its children and returns the first
     * match. It returns null when nothing matches, including for a null view.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
