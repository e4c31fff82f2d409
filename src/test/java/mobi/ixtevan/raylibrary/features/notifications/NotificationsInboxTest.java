package mobi.ixtevan.raylibrary.features.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.activity.news.NewsDetailActivity;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.appconfiguration.TabConfiguration;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The notifications inbox (NotificationsFragment) of the seeded user (stubs/server/seed.json, maya):
 * a "notifications" tab added to the app config's tabs for this test, as a community configures it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
public class NotificationsInboxTest {

    private static final List<String> TITLES = Arrays.asList(
            "Lift maintenance on Monday", "Water off on Sunday morning", "Welcome to Harbour Tower");

    /**
     * Selecting the tab lists the notifications newest first (unread ones tinted) and marks them all
     * read on the server; opened again as from a push (ARG_OPEN_NOTIFICATIONS_SCREEN) the inbox shows
     * them read, and a news notification opens that news item.
     */
    @Test
    public void inboxListsMarksReadAndOpensTheNotification() throws Exception {
        List<TabConfiguration> tabs = AppConfig.bottomTabsConfig;
        StartHost host = new StartHost();
        try {
            List<TabConfiguration> withInbox = new ArrayList<>(tabs);
            withInbox.add(new TabConfiguration(tabs.size(), "notifications", null, null, false, false, null));
            AppConfig.bottomTabsConfig = withInbox;
            int inbox = tabs.size();

            Activity main = logIn(host);
            ((TabLayout) main.findViewById(R.id.bottomTabsLayout)).getTabAt(inbox).select();
            assertTrue(host.waitFor(() -> StartHost.texts(inboxView(inbox)).containsAll(TITLES)));
            List<String> texts = StartHost.texts(inboxView(inbox));
            assertTrue(texts.toString(), texts.indexOf(TITLES.get(0)) < texts.indexOf(TITLES.get(1))
                    && texts.indexOf(TITLES.get(1)) < texts.indexOf(TITLES.get(2)));
            int white = ContextCompat.getColor(main, R.color.white);
            assertTrue(background(inboxView(inbox), TITLES.get(0)) != white);
            assertEquals(white, background(inboxView(inbox), TITLES.get(2)));

            Intent push = new Intent(main, MainActivity.class).putExtra(MainActivity.ARG_OPEN_NOTIFICATIONS_SCREEN, true);
            Activity again = Robolectric.buildActivity(MainActivity.class, push).setup().get();
            StartHost.idle();
            assertTrue(host.waitFor(() -> inboxView(inbox) != null
                    && StartHost.texts(inboxView(inbox)).containsAll(TITLES)
                    && background(inboxView(inbox), TITLES.get(0)) == white
                    && background(inboxView(inbox), TITLES.get(1)) == white));
            assertEquals(inbox, ((TabLayout) again.findViewById(R.id.bottomTabsLayout)).getSelectedTabPosition());

            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            rowOf(inboxView(inbox), TITLES.get(0)).performClick();
            StartHost.idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            AppConfig.bottomTabsConfig = tabs;
            host.stop();
        }
    }

    /** Logs the seeded user in by e-mail and password, through the launcher's sync to the main screen. */
    private static Activity logIn(StartHost host) {
        host.launch(LauncherActivity.class);
        Activity screen = host.follow();
        StartHost.type(screen, R.id.editText_email, "maya.haddad@harbour.example");
        StartHost.tap(screen, R.id.button_next);
        screen = host.follow();
        StartHost.type(screen, R.id.editText_password, "harbour-pass-1");
        StartHost.tap(screen, R.id.button_login);
        host.follow();
        screen = host.follow();
        assertTrue(String.valueOf(screen), screen instanceof MainActivity);
        return screen;
    }

    private static View inboxView(int index) {
        NotificationsFragment fragment = (NotificationsFragment) BottomTabsHandler.get().getTabFragmentAt(index);
        return fragment.getView();
    }

    /** The background colour of the row showing the title. */
    private static int background(View root, String title) {
        View row = rowOf(root, title);
        View content = row == null ? null : row.findViewById(R.id.content_container);
        return content != null && content.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) content.getBackground()).getColor() : 0;
    }

    /** The nearest view around the title that takes taps (the list row). */
    private static View rowOf(View root, String title) {
        View view = find(root, title);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
