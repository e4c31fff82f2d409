package mobi.ixtevan.raylibrary.features.leasemanagement;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * What the property and billing tests do as a user: log in as a seeded resident of Marina Heights
 * (stubs/server/seed.json, domain 107), open a home tile, tap a shown text, and find the screen on
 * top.
 */
public final class PropertyScreens {

    /**
     * Seeded accounts: the lessee holds the two leases, the landlord holds none.
     */
    public static final String LESSEE = "dina.aoun@marina.example", LESSEE_PASSWORD = "marina-pass-1";
    public static final String LANDLORD = "walid.mansour@marina.example", LANDLORD_PASSWORD = "marina-pass-2";

    /**
     * Only static helpers; never instantiated.
     */
    private PropertyScreens() {
    }

    /** Logs in through the real screens and taps a tile of the home tab; the screen it starts. */
    public static Activity openTile(StartHost host, String email, String password, String tile) {
        tap(StartHost.openTab(host.logIn(email, password), "Home"), tile);
        Activity screen = host.follow();
        assertNotNull(tile + " opened nothing", screen);
        return screen;
    }

    /** Logs in through the real screens and opens the settings from the user's picture on the home tab. */
    public static Activity settings(StartHost host, String email, String password) {
        StartHost.openTab(host.logIn(email, password), "Home").findViewById(R.id.imageView_profile).performClick();
        Activity settings = host.follow();
        assertNotNull("no settings", settings);
        return settings;
    }

    /**
     * Taps the shown text where a finger would: the nearest view around it that takes taps (of
     * the texts that read so, the first that has one).
     */
    public static void tap(View root, String text) {
        // Every visible text that reads exactly so is collected in tree order, and the first one
        // with a tappable view around it wins.
        List<View> found = new ArrayList<>();
        find(root, text, found);
        for (View view : found) {
            // A CompoundButton counts as tappable without a listener, since a click toggles it.
            while (view != null && !view.hasOnClickListeners() && !(view instanceof CompoundButton)) {
                // The climb stops at root, so a match with no tappable view inside root is skipped
                // and the next match is tried.
                view = view == root ? null : (View) view.getParent();
            }
            if (view != null) {
                view.performClick();
                StartHost.idle();
                return;
            }
        }
        // The failure lists the texts that were shown, to make a changed wording easy to find.
        throw new AssertionError(text + " to tap not in " + StartHost.texts(root));
    }

    private static void find(View view, String text, List<View> found) {
        // INVISIBLE and GONE subtrees are skipped, so hidden texts are never matched or tapped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The match is exact after trimming and case-sensitive. A null text becomes "null" through
        // String.valueOf.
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
        // The last fragment in the manager's list is taken as the one on top. With none, this is
        // null, and callers' instanceof checks fail.
        List<Fragment> fragments = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    public static List<String> texts(Activity screen) {
        return StartHost.texts(screen.getWindow().getDecorView());
    }

    /**
     * The screen under one that closed comes back to the front: the host pauses and resumes it,
     * which the test host leaves to the test.
     */
    public static void backTo(StartHost host, Activity closed, Activity under) {
        back(closed);
        // performPause and performResume are Activity's own non-public methods, called by
        // reflection. The argument types must match the platform's signature, or the call fails.
        ReflectionHelpers.callInstanceMethod(Activity.class, under, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, under, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        StartHost.idle();
    }

    /** The system's back, as the back key gives it. */
    public static void back(Activity screen) {
        ((ComponentActivity) screen).getOnBackPressedDispatcher().onBackPressed();
        // Idling lets the back-stack pop, and anything it triggers, settle before the screen is
        // read.
        StartHost.idle();
    }

    /**
     * Answers the picker the screen started (the device's file picker) as the host does once the
     * user has picked a file: a small file of that name, handed back by its path.
     */
    public static void pickFile(Activity screen, String name, String content) throws IOException {
        // Takes, and so consumes, the last activity started for a result; it must be the picker.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker started", picker);
        // The file goes in the screen's cache directory; a same-named file from an earlier pick is
        // overwritten.
        File file = new File(screen.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // The result carries only a "path" extra, so the screen must read the file from that path.
        Shadows.shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
        StartHost.idle();
    }

    public static void draw(Activity screen, String name) throws IOException {
        StartHost.snapshot(screen.getWindow().getDecorView(), name);
    }

    /** Scrolls the screen's lists, as a finger does, until the text shows; whether it does. */
    public static boolean scrollTo(StartHost host, Activity screen, String text) {
        List<RecyclerView> lists = new ArrayList<>();
        lists(screen.getWindow().getDecorView(), lists);
        // At most 30 rounds. Each scrolls every list by half its height, at least 1 pixel even
        // when the height is 0.
        for (int i = 0; i < 30 && !texts(screen).contains(text); i++) {
            for (RecyclerView list : lists) {
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            }
            // Waits for the newly bound rows before checking again.
            host.waitFor(() -> texts(screen).contains(text));
        }
        return texts(screen).contains(text);
    }

    private static void lists(View view, List<RecyclerView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A RecyclerView's own children are not searched, so lists nested inside a list are not
        // scrolled.
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
