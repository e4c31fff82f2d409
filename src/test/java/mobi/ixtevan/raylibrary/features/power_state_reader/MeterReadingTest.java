/*
 * Robolectric tests that log a member in through StartHost, open the Meter reading tab and check
 * the texts it renders: once for a building with a current power source, and once for a building
 * in an outage. Each test owns its own host and stops it in a finally block, so a failing
 * assertion still tears it down. Texts are polled with waitFor because the tab fills in after it
 * opens.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The Meter reading tab of Harbour Tower (stubs/server/seed.json, domain 190): the building's
 * current power source, here its generator.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeterReadingTest {

    @Test
    public void showsTheCurrentSource() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("tarek.fakhoury@harbour.example", "tower-pass-91");
            View tab = StartHost.openTab(main, "Meter reading");
            // The failure message is the tab's texts as read at that moment, so a mismatch shows
            // what did render.
            assertTrue(StartHost.texts(tab).toString(), host.waitFor(() -> StartHost.texts(tab).containsAll(Arrays.asList(
                    "Meter reading", "Pine Valley is currently powered by", "Pine Valley Utility"))));
            // The whole window is captured, not just the tab, so the toolbar and tab bar appear in
            // the image.
            StartHost.snapshot(main.getWindow().getDecorView(), "a9-meter-reading");
        } finally {
            host.stop();
        }
    }

    /** Harbour Gardens is in an outage: the tab says so, with no source. */
    @Test
    public void anOutageSaysSo() throws Exception {
        StartHost host = new StartHost();
        try {
            View tab = StartHost.openTab(host.logIn("leila.mansour@harbour.example", "harbour-pass-51"), "Meter reading");
            assertTrue(StartHost.texts(tab).toString(), host.waitFor(() -> StartHost.texts(tab).contains(
                    "Pine Valley is currently experiencing a power \noutage. We are working on resolving this issue\nas soon as possible.")));
            // These run after the outage text has appeared: neither the source name nor the
            // no-reading message may show beside it.
            assertFalse(StartHost.texts(tab).contains("Pine Valley Utility"));
            assertFalse(StartHost.texts(tab).contains("No reading is available."));
        } finally {
            host.stop();
        }
    }
}
