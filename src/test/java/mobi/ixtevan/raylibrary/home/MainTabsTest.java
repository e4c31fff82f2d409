package mobi.ixtevan.raylibrary.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.LoginEmailActivity;
import mobi.ixtevan.raylibrary.activity.PolicyActivity;
import mobi.ixtevan.raylibrary.activity.visitRequest.VisitRequestActivity;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersActivity;
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardFragment;
import mobi.ixtevan.raylibrary.fragment.CorporateContactsFragment;
import mobi.ixtevan.raylibrary.fragment.NewsCategoriesFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The main screen's tabs after the seeded user's log-in (stubs/server/seed.json, domain 101):
 * the home tab's feature tiles and where they lead, the More tab's entries and log-out, and the
 * assistant (bot) tab with no chat server to reach.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTabsTest {

    /**
     * The home tab lists the domain's tiles under their categories, leaving out what has a bottom
     * tab (notifications, the assistant); a tile opens its screen.
     */
    @Test
    public void homeTabShowsTheDomainTilesByCategory() throws Exception {
        StartHost host = new StartHost();
        try {
            View homeTab = StartHost.openTab(logIn(host), "Home");
            List<String> home = StartHost.texts(homeTab);
            assertEquals(home.toString(), Arrays.asList("Harbour Tower", "Welcome, Maya",
                    "Community", "News", "Events", "Community feed", "Polls",
                    "Services", "Directory", "Visitors", "My visits", "Phone numbers", "Tower website",
                    "Requests", "Service requests"), home);
                    StartHost.snapshot(homeTab.getRootView(), "home");

            StartHost.tap(homeTab, "News");
            Activity screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof FragmentContainerActivity);
            assertTrue(((FragmentContainerActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsCategoriesFragment);
        } finally {
            host.stop();
        }
    }

    /**
     * FeatureActionHelper by kind of key: a fragment screen in FragmentContainerActivity, a screen
     * of its own, and a feature of the link family (the browser).
     */
    @Test
    public void homeTilesOpenWhatTheirKeyGives() throws Exception {
        StartHost host = new StartHost();
        try {
            View homeTab = StartHost.openTab(logIn(host), "Home");

            StartHost.tap(homeTab, "Directory");
            Intent next = nextStarted();
            assertEquals(FragmentContainerActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(String.valueOf(FragmentContainerActivity.getFragment()), FragmentContainerActivity.getFragment() instanceof CorporateContactsFragment);

            StartHost.tap(homeTab, "Visitors");
            assertEquals(VisitRequestActivity.class.getName(), nextStarted().getComponent().getClassName());

            StartHost.tap(homeTab, "Tower website");
            next = nextStarted();
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals("https://harbour.example/tower", String.valueOf(next.getData()));
        } finally {
            host.stop();
        }
    }

    /**
     * A category of two tiles a row lists its tiles by how often the user opened them, most used
     * first, once the home tab is built again (as on a features fetch).
     */
    @Test
    public void twoInARowTilesComeMostUsedFirst() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = logIn(host);
            View homeTab = StartHost.openTab(main, "Home");
            StartHost.tap(homeTab, "Visitors");
            StartHost.tap(homeTab, "Tower website");
            StartHost.tap(homeTab, "Visitors");

            LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("mobi.ixtevan.getray.fetch_features"));
            StartHost.idle();
            List<String> home = StartHost.texts(homeTab);
            assertEquals(home.toString(), Arrays.asList("Visitors", "Tower website", "My visits", "Phone numbers", "Directory"),
                    home.subList(home.indexOf("Services") + 1, home.indexOf("Requests")));
        } finally {
            host.stop();
        }
    }

    /** The More tab: the user, the sections from the domain's features, and where entries lead. */
    @Test
    public void moreTabListsItsEntriesAndOpensThem() throws Exception {
        StartHost host = new StartHost();
        try {
            View more = StartHost.openTab(logIn(host), "More");
            List<String> texts = StartHost.texts(more);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Maya Haddad", "Personal info", "My posts",
                    "News", "Events", "Feedback", "Polls", "Manage account", "Terms and conditions", "Blocked users", "Log out")));
                    StartHost.snapshot(more.getRootView(), "more");

            // the ID card the server gave shows as a QR code and opens the card
            View qr = more.findViewById(R.id.user_profile_qr);
            assertTrue(host.waitFor(qr::hasOnClickListeners));
            assertEquals(View.VISIBLE, qr.getVisibility());
            qr.performClick();
            assertEquals(FragmentContainerActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertTrue(FragmentContainerActivity.getFragment() instanceof IDCardFragment);

            StartHost.tap(more, "Terms and conditions");
            Intent next = nextStarted();
            assertEquals(PolicyActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(AppConfig.policyUrl, next.getStringExtra("url"));

            StartHost.tap(more, "Blocked users");
            assertEquals(BlockedUsersActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            host.stop();
        }
    }

    /** Log out from the More tab, once confirmed, ends the session and leads to the e-mail log-in. */
    @Test
    public void logOutFromMoreLeadsToTheEmailLogIn() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = logIn(host);
            StartHost.tap(StartHost.openTab(main, "More"), "Log out");
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(main.getString(R.string.logout_message)));
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Activity screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof LoginEmailActivity);
            assertFalse(S.prefs.isLoggedIn(screen));
        } finally {
            host.stop();
        }
    }

    /** With no chat server to reach, the assistant tab shows that it is connecting. */
    @Test
    public void botTabWithoutChatServerShowsConnecting() throws Exception {
        StartHost host = new StartHost();
        try {
            host.chat().stop();
            View bot = StartHost.openTab(logIn(host), "Assistant");
            View connecting = bot.findViewById(R.id.vConnecting);
            assertTrue(host.waitFor(() -> connecting.getVisibility() == View.VISIBLE));
            List<String> texts = StartHost.texts(bot);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Harbour Tower", "Connecting…")));
            StartHost.snapshot(bot.getRootView(), "bot");
        } finally {
            host.stop();
        }
    }

    /** Logs the seeded user in by e-mail and password, through the launcher's sync to the main screen. */
    private static Activity logIn(StartHost host) {
        return host.logIn("maya.haddad@harbour.example", "harbour-pass-1");
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
