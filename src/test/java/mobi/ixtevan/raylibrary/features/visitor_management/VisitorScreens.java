package mobi.ixtevan.raylibrary.features.visitor_management;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;

import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The visitors' screens of Harbour Plaza (stubs/server/seed.json, domain 103) as Hadi, its
 * resident, reaches them: logged in through the launcher, then a tile of the home tab.
 */
public final class VisitorScreens {

    /**
     * Only static helpers, so no instances.
     */
    private VisitorScreens() {
    }

    /** Logs Hadi in and taps the home tab's tile of that title; returns the screen it opens. */
    public static Activity openTile(StartHost host, String tile) {
        // Credentials of the seed's resident of Harbour Plaza.
        Activity main = host.logIn("hadi.salem@harbour.example", "harbour-pass-7");
        StartHost.tap(StartHost.openTab(main, "Home"), tile);
        Activity screen = host.follow();
        assertNotNull(tile + " opened nothing", screen);
        return screen;
    }

    /** Goes back, as the system's back button does. */
    public static void back(FragmentActivity screen) {
        // Uses the dispatcher so fragment back callbacks run, as with the system button.
        screen.getOnBackPressedDispatcher().onBackPressed();
        StartHost.idle();
    }

    /** Draws the screen to target/screens/name.png, once laid out. */
    public static void draw(Activity screen, String name) throws IOException {
        // Runs pending layout first, so the picture shows the settled screen.
        StartHost.idle();
        StartHost.snapshot(screen.getWindow().getDecorView(), name);
    }
}
