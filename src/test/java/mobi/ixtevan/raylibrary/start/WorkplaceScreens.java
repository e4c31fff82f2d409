package mobi.ixtevan.raylibrary.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The tests of the office jobs (forms, tasks, leave, attendance, ID card): Nadia, of the seeded
 * domain 140 (Harbour Offices), logs in through the real screens and opens a home tile; then the
 * screens are tapped by their texts, as a user reads them, and drawn once to target/screens/.
 */
public final class WorkplaceScreens {

    private WorkplaceScreens() {
    }

    /** The device reports its network as reaching the internet, as a phone online does. */
    public static void online() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The capability is set on the active network only, so a check of the active network for
        // NET_CAPABILITY_INTERNET passes.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Nadia, logged in, opens the home tile of that name; the screen it starts. */
    public static Activity openTile(StartHost host, String tile) {
        return openTile(host, "nadia.karam@harbour.example", "harbour-pass-41", tile);
    }

    /** That user, logged in, opens the home tile of that name; the screen it starts. */
    public static Activity openTile(StartHost host, String email, String password, String tile) {
        StartHost.tap(StartHost.openTab(host.logIn(email, password), "Home"), tile);
        // follow() gives the screen the tap started; when none started it gives null, and the
        // assert fails with the tile's name.
        Activity screen = host.follow();
        assertNotNull(tile, screen);
        return screen;
    }

    /** Starts the screen that an intent names, as the system does for one started for a result. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // An intent with no component throws NullPointerException here, and one naming a class not
        // on the classpath throws ClassNotFoundException.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        StartHost.idle();
        return activity;
    }

    public static void tap(Activity activity, String text) {
        StartHost.tap(activity.getWindow().getDecorView(), text);
    }

    public static View find(Activity activity, String text) {
        return StartHost.find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Taps the entry of that text in the latest window that shows it over the screens (a popup
     * menu's or a dialog's list): the list takes the tap as an item click.
     */
    @SuppressWarnings("unchecked")
    public static void tapInPopup(String text) throws Exception {
        // This reads the hidden mViews list of window roots, which is in the order the windows
        // were added; it depends on that private field keeping its name.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        List<View> roots = (List<View>) field.get(global);
        View view = null;
        // The search runs from the last root back, so the newest window showing the text wins over
        // the screens under it.
        for (int i = roots.size() - 1; i >= 0 && view == null; i--) {
            view = StartHost.find(roots.get(i), text);
        }
        assertNotNull(text, view);
        // This walks up to the list's direct child. If the text is in no list, the walk reaches
        // the root, whose parent is not a View, and the cast throws ClassCastException.
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        // The list's item-click listener gets the row, its position and its id, as it does for a
        // real tap on the row.
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        StartHost.idle();
    }

    /**
     * Touches the middle of the view with a finger, down and up, through its window (for lists
     * that read touches rather than clicks).
     */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a view at (40, 100) in its window, 200 wide and 60 high, is touched at
        // (140, 130).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // The events are sent from the root in window coordinates, so the touch passes down
        // through every parent as a finger's would.
        View root = view.getRootView();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        // The up comes 50 ms after the down, well under the long-press timeout, so it reads as a
        // tap.
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        // Both events go back to the pool only after dispatch, and they must not be used after
        // this.
        down.recycle();
        up.recycle();
        StartHost.idle();
    }

    /** The shown edit fields, in layout order. */
    public static List<EditText> edits(View view) {
        List<EditText> edits = new ArrayList<>();
        // An invisible or gone view hides its whole subtree, so none of the fields inside it is
        // listed.
        if (view.getVisibility() != View.VISIBLE) {
            return edits;
        }
        // An EditText's own children are not searched.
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
