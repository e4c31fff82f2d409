package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.launcher.data_sync.LauncherDataSyncManager;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.start.StartLogIn;

/**
 * Switching community: the switcher lists the user's communities; a tap on another makes it the
 * active one, loads its contacts and features from the backend stand-in and opens the main screen
 * with that community's home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
public class CommunitySwitcherTest {

    @Test
    public void switchesToOtherCommunity() throws Exception {
        StartHost host = new StartHost();
        try {
            StartLogIn.logIn(host, "maya.haddad@harbour.example", "harbour-pass-1");
            new LauncherDataSyncManager().syncUserDomains();
            assertTrue(host.waitFor(() -> DomainManager.hasFeature("news")));

            Activity switcher = host.launch(CommunitySwitcherActivity.class);
            RecyclerView list = switcher.findViewById(R.id.list_communities);
            List<String> texts = StartHost.texts(list);
            assertEquals(Arrays.asList("Harbour Tower", "Harbour Workspace"), texts);

            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout).performClick();
            Activity screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof MainActivity);
            assertEquals("102", DomainManager.getActiveDomainId());
            texts = StartHost.texts(screen.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Harbour Workspace", "Meeting rooms")));
        } finally {
            host.stop();
        }
    }
}
