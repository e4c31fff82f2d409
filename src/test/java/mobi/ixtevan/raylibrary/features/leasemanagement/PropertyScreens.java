package mobi.ixtevan.raylibrary.features.leasemanagement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.start.StartLogIn;

/**
 * What the property and billing tests do as a user: log in as a seeded resident of Marina Heights
 * (stubs/server/seed.json, domain 107), open a home tile, tap a shown text, and find the screen on
 * top.
 */
public final class PropertyScreens {

    public static final String LESSEE = "leila.aoun@marina.example", LESSEE_PASSWORD = "marina-pass-1";
    public static final String LANDLORD = "walid.mansour@marina.example", LANDLORD_PASSWORD = "marina-pass-2";

    private PropertyScreens() {
    }

    /** Logs in and follows the launcher's sync to the main screen. */
    public static MainActivity logIn(StartHost host, String email, String password) {
        StartLogIn.logIn(host, email, password);
        host.launch(LauncherActivity.class);
        Activity screen = host.follow();
        assertTrue(String.valueOf(screen), screen instanceof MainActivity);
        return (MainActivity) screen;
    }

    /** Taps a tile of the home tab and returns the screen it starts. */
    public static Activity openTile(StartHost host, MainActivity main, String tile) {
        ((TabLayout) main.findViewById(R.id.bottomTabsLayout)).getTabAt(0).select();
        StartHost.idle();
        tap(BottomTabsHandler.get().getTabFragmentAt(0).getView(), tile);
        Activity screen = host.follow();
        assertNotNull(tile + " opened nothing", screen);
        return screen;
    }

    /**
     * Taps the shown text where a finger would: the nearest view around it that takes taps (of
     * the texts that read so, the first that has one).
     */
    public static void tap(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, text, found);
        for (View view : found) {
            while (view != null && !view.hasOnClickListeners()) {
                view = view == root ? null : (View) view.getParent();
            }
            if (view != null) {
                view.performClick();
                StartHost.idle();
                return;
            }
        }
        throw new AssertionError(text + " to tap not in " + StartHost.texts(root));
    }

    private static void find(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The fragment on top of the screen's container. */
    public static Fragment top(Activity screen) {
        List<Fragment> fragments = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    public static List<String> texts(Activity screen) {
        return StartHost.texts(screen.getWindow().getDecorView());
    }
}
