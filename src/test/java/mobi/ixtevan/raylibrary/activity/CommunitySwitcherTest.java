package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Switching community: the switcher lists the user's communities; a tap on another makes it the
 * active one, loads its contacts and features from the backend stand-in and opens the main screen
 * with that community's home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunitySwitcherTest {

    @Test
    public void switchesToOtherCommunity() throws Exception {
        StartHost host = new StartHost();
        try {
            // the switcher opens from the community's picture on the home tab
            StartHost.openTab(host.logIn("maya.haddad@harbour.example", "harbour-pass-1"), "Home").findViewById(R.id.imageView_domain).performClick();
            Activity switcher = host.follow();
            assertTrue(String.valueOf(switcher), switcher instanceof CommunitySwitcherActivity);
            StartHost.snapshot(switcher.getWindow().getDecorView(), "communities");
            RecyclerView list = switcher.findViewById(R.id.list_communities);
            List<String> texts = StartHost.texts(list);
            // Both the order and the names come from the seeded data.
            assertEquals(Arrays.asList("Harbour Tower", "Harbour Workspace"), texts);

            // Position 1 is the community that is not active. The click goes to the row's own
            // layout, which carries the listener.
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout).performClick();
            Activity screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof MainActivity);
            // The second listed community has id 102 in the seed.
            assertEquals("102", DomainManager.getActiveDomainId());
            texts = StartHost.texts(screen.getWindow().getDecorView());
            // The home now shows the new community's name and one of its features, so its data was
            // loaded.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Harbour Workspace", "Meeting rooms")));
            StartHost.snapshot(screen.getWindow().getDecorView(), "home-workspace");
        } finally {
            // The host is stopped in finally so it is released even when an assertion fails.
            host.stop();
        }
    }
}
