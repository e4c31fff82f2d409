package mobi.ixtevan.raylibrary.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.start.StartLogIn;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The resident of Harbour Gardens (stubs/server/seed.json, leila) logs in while the service asks
 * for an update, so the launcher stores no community. Once the app is updated, its update broadcast
 * fetches her communities and their features, and the home shows them even when she then opens
 * the app without a connection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateReceiverTest {

    @Test
    public void updateFetchesTheCommunitiesTheHomeShows() throws Exception {
        StartHost host = new StartHost();
        try {
            logInWhileAnUpdateIsAsked(host);
            host.server().setting("update", null);

            updated();
            assertTrue(host.waitFor(() -> !S.prefs.getDomains().isEmpty()
                    && DomainManager.getActiveDomain().getFeatureByName("news") != null));
            assertEquals("Harbour Gardens", DomainManager.getActiveDomain().getName());

            host.stop();
            host.launch(LauncherActivity.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Activity screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof MainActivity);
            View home = StartHost.openTab(screen, "Home");
            StartHost.snapshot(screen.getWindow().getDecorView(), "a10-home-after-update");
            List<String> texts = StartHost.texts(home);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Harbour Gardens", "News", "Events", "Meeting rooms")));
        } finally {
            host.stop();
        }
    }

    /**
     * While the service is down the broadcast stores nothing, so the app, opened while the service
     * is still down, has no community to go on with and offers to retry.
     */
    @Test
    public void updateWhileTheServiceIsDown() throws Exception {
        StartHost host = new StartHost();
        try {
            logInWhileAnUpdateIsAsked(host);
            host.server().setting("update", null);
            host.server().setting("maintenance", new JsonPrimitive("Back soon."));

            updated();
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertTrue(S.prefs.getDomains().isEmpty());

            Activity launcher = host.launch(LauncherActivity.class);
            View error = launcher.findViewById(R.id.llError);
            assertTrue(host.waitFor(() -> error.getVisibility() == View.VISIBLE));
        } finally {
            host.stop();
        }
    }

    private static void logInWhileAnUpdateIsAsked(StartHost host) {
        StartLogIn.logIn(host, "leila.mansour@harbour.example", "harbour-pass-51");
        JsonObject update = new JsonObject();
        update.addProperty("title", "Update Ray");
        update.addProperty("body", "This version is no longer supported.");
        update.addProperty("button", "Update");
        update.addProperty("url", "https://store.example/ray");
        host.server().setting("update", update);
        Activity launcher = host.launch(LauncherActivity.class);
        assertTrue(host.waitFor(() -> !StartHost.dialogTexts().isEmpty()));
        StartHost.dismissDialog();
        launcher.finish();
        assertTrue(S.prefs.getDomains().isEmpty());
    }

    /** The system's broadcast once the new version is installed. */
    private static void updated() {
        host().sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(host().getPackageName()));
        StartHost.idle();
    }

    private static android.app.Application host() {
        return RuntimeEnvironment.getApplication();
    }
}
