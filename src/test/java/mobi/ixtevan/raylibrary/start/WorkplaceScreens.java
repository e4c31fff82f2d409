package mobi.ixtevan.raylibrary.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;

/**
 * The tests of the office jobs (forms, tasks, leave, attendance, ID card): Nadia, of the seeded
 * domain 140 (Harbour Offices), logs in through the real screens and opens a home tile; then the
 * screens are tapped by their texts, as a user reads them, and drawn once to target/screens/.
 */
public final class WorkplaceScreens {

    private WorkplaceScreens() {
    }

    /** Logs in the seeded user through the e-mail and password screens; the main screen, on its home tab. */
    public static Activity home(StartHost host, String email, String password) {
        host.launch(LauncherActivity.class);
        Activity screen = host.follow();
        StartHost.type(screen, R.id.editText_email, email);
        StartHost.tap(screen, R.id.button_next);
        screen = host.follow();
        StartHost.type(screen, R.id.editText_password, password);
        StartHost.tap(screen, R.id.button_login);
        host.follow();
        Activity main = host.follow();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        ((TabLayout) main.findViewById(R.id.bottomTabsLayout)).getTabAt(0).select();
        StartHost.idle();
        return main;
    }

    /** Nadia, logged in, opens the home tile of that name; the screen it starts. */
    public static Activity openTile(StartHost host, String tile) {
        return openTile(host, "nadia.karam@harbour.example", "harbour-pass-41", tile);
    }

    /** That user, logged in, opens the home tile of that name; the screen it starts. */
    public static Activity openTile(StartHost host, String email, String password, String tile) {
        home(host, email, password);
        tap(BottomTabsHandler.get().getTabFragmentAt(0).getView(), tile);
        Activity screen = host.follow();
        assertNotNull(tile, screen);
        return screen;
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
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

    /**
     * Taps the entry of that text in the latest window shown over the screens (a popup menu's list):
     * the list takes the tap as an item click.
     */
    @SuppressWarnings("unchecked")
    public static void tapInPopup(String text) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        List<View> roots = (List<View>) field.get(global);
        View view = find(roots.get(roots.size() - 1), text);
        assertNotNull(text + " not in " + StartHost.texts(roots.get(roots.size() - 1)), view);
        while (!(view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        StartHost.idle();
    }

    /** The shown text view of that text, or null. */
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

    /** The shown edit fields, in layout order. */
    public static List<EditText> edits(View view) {
        List<EditText> edits = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return edits;
        }
        if (view instanceof EditText) {
            edits.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                edits.addAll(edits(((ViewGroup) view).getChildAt(i)));
            }
        }
        return edits;
    }

    public static List<String> texts(Activity activity) {
        return StartHost.texts(activity.getWindow().getDecorView());
    }

    /** Draws the screen to target/screens/name.png. */
    public static void draw(Activity activity, String name) throws IOException {
        StartHost.snapshot(activity.getWindow().getDecorView(), name);
    }
}
