package mobi.ixtevan.raylibrary.features.visitor_management;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The visitors' screens of Harbour Plaza (stubs/server/seed.json, domain 103) as Hadi, its
 * resident, reaches them: logged in through the launcher, then a tile of the home tab.
 */
public final class VisitorScreens {

    private VisitorScreens() {
    }

    /** Logs Hadi in through the launcher's screens; returns the main screen. */
    public static Activity logIn(StartHost host) {
        host.launch(LauncherActivity.class);
        Activity screen = host.follow();
        StartHost.type(screen, R.id.editText_email, "hadi.salem@harbour.example");
        StartHost.tap(screen, R.id.button_next);
        screen = host.follow();
        StartHost.type(screen, R.id.editText_password, "harbour-pass-7");
        StartHost.tap(screen, R.id.button_login);
        host.follow();
        screen = host.follow();
        assertTrue(String.valueOf(screen), screen instanceof MainActivity);
        return screen;
    }

    /** Logs Hadi in and taps the home tab's tile of that title; returns the screen it opens. */
    public static Activity openTile(StartHost host, String tile) {
        Activity main = logIn(host);
        ((TabLayout) main.findViewById(R.id.bottomTabsLayout)).getTabAt(0).select();
        StartHost.idle();
        tap(BottomTabsHandler.get().getTabFragmentAt(0).getView(), tile);
        Activity screen = host.follow();
        assertNotNull(tile + " opened nothing", screen);
        return screen;
    }

    /** Taps the shown text where a finger would: the nearest view around it that takes taps. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " not in " + StartHost.texts(root), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        StartHost.idle();
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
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

    /** Draws the screen to target/screens/name.png, once laid out. */
    public static void draw(Activity screen, String name) throws IOException {
        StartHost.idle();
        StartHost.snapshot(screen.getWindow().getDecorView(), name);
    }
}
