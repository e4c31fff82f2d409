package mobi.ixtevan.raylibrary.appconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.features.launcher.data_sync.LauncherDataSyncManager;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.start.StartLogIn;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The bottom tabs rules with the data they read: appconfig's tab_bar_vcs (AppConfig.bottomTabsConfig)
 * and the features of the active domain, synced from the backend stand-in by the launcher's sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
public class BottomTabsHandlerTest {

    @Test
    public void tabsFollowConfigDomainFeaturesAndChatLayout() throws Exception {
        StartHost host = new StartHost();
        try {
            StartLogIn.logIn(host, "maya.haddad@harbour.example", "harbour-pass-1");
            // The shared handler that the app's bottom bar reads.
            BottomTabsHandler tabs = BottomTabsHandler.get();

            // the shipped tab_bar_vcs: the notifications tab (hide_if_not_available) is left out
            // until the domain has the feature, and the tabs after it move up; the bot tab, without
            // the flag, shows anyway; the features' sync rebuilds the tabs
            tabs.initialize();
            assertEquals(Arrays.asList("home", "bot", "more"), features(tabs));
            assertEquals(Arrays.asList("Home", "Assistant", "More"), names(tabs));

            new LauncherDataSyncManager().syncUserDomains();
            // The sync finishes later, so the test waits for the feature before reading the tabs
            // again.
            assertTrue(host.waitFor(() -> DomainManager.hasFeature("notifications")));
            assertEquals(Arrays.asList("home", "notifications", "bot", "more"), features(tabs));
            // "more" moved from position 2 to 3 once notifications was inserted before it.
            assertEquals(3, tabs.getFeatureIndex("more"));

            // without tab_bar_vcs: home|bot|chats, or chats|bot|more for a chat-layout domain
            AppConfig.bottomTabsConfig = null;
            tabs.initialize();
            assertEquals(Arrays.asList("home", "bot", "chats"), features(tabs));
            // In this layout the bot tab takes the app's name.
            assertEquals(Arrays.asList("Home", AppConfig.appName, "Chats"), names(tabs));
            S.prefs.setChatLayout(true);
            // The chat-layout preference is read only on initialize, hence the second call.
            tabs.initialize();
            assertEquals(Arrays.asList("chats", "bot", "more"), features(tabs));
        } finally {
            host.stop();
        }
    }

    /**
     * featuresIndexMap is keyed by tab position, so this lists features in the order shown.
     */
    private static List<String> features(BottomTabsHandler tabs) {
        List<String> features = new ArrayList<>();
        for (int i = 0; i < tabs.getTabsCount(); i++) {
            features.add(tabs.featuresIndexMap.get(i));
        }
        return features;
    }

    private static List<String> names(BottomTabsHandler tabs) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabsCount(); i++) {
            names.add(tabs.getTabNameAt(i));
        }
        return names;
    }
}
