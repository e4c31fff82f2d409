/*
 * Both tests log in through the real screens via StartHost and then read the dialogs left open to
 * see whether the main screen showed its what's-new sheet. The first stores an older universal
 * version before logging in, expects the sheet, closes it with its button and checks that the
 * stored version is now RayUrlServer.UNIVERSAL_VERSION_VALUE. The second stores nothing and
 * expects no dialog, but the same stored version. Each test stops its own host in finally, so a
 * failed assertion still tears it down.
 */
package mobi.ixtevan.raylibrary.whats_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * What's new: Nadia (domain 140 of stubs/server/seed.json) last ran the app at universal version 72;
 * after the update, the main screen shows what is new in 73 once, and its button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhatsNewTest {

    @Test
    public void showsWhatsNewOnceAfterAnUpdate() throws Exception {
        StartHost host = new StartHost();
        try {
            // Stored before logIn because the sheet is checked as soon as logIn returns, so the
            // old version must already be in place when the main screen starts.
            S.prefs.setUniversalVersionNumber(72);
            host.logIn("nadia.karam@harbour.example", "harbour-pass-41");

            List<String> texts = StartHost.dialogTexts();
            // containsAll rather than equals, so further texts on the sheet do not fail the test.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("What's new", "Refined Bottom Navigation",
                    "Updated 'My Submissions' Interface", "Got it")));
            Dialog sheet = ShadowDialog.getLatestDialog();
            // Drawn before the tap, since the tap closes the sheet.
            StartHost.snapshot(sheet.getWindow().getDecorView(), "a10-whats-new");
            StartHost.tap(sheet.getWindow().getDecorView(), "Got it");
            assertFalse(sheet.isShowing());
            assertEquals(RayUrlServer.UNIVERSAL_VERSION_VALUE, S.prefs.getUniversalVersionNumber());
        } finally {
            host.stop();
        }
    }

    /** A first run has nothing to compare: it stores its version and shows nothing. */
    @Test
    public void firstRunShowsNothing() throws Exception {
        StartHost host = new StartHost();
        try {
            host.logIn("nadia.karam@harbour.example", "harbour-pass-41");
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().isEmpty());
            assertEquals(RayUrlServer.UNIVERSAL_VERSION_VALUE, S.prefs.getUniversalVersionNumber());
        } finally {
            host.stop();
        }
    }
}
