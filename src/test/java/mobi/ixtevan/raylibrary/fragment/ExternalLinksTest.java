/*
 * Runs one Robolectric test that logs a seeded user into the hosted app, opens a home tile that
 * lists external links, and checks what each row does. Tapping a row's Open should queue an
 * ACTION_VIEW Intent carrying the row's address: a web page or a store link. A row with no address
 * hides its Open. The fragment's search keeps only rows whose name matches, and shows an empty
 * state when none does. The helpers find a row by its visible name and read back the Intent that
 * its Open queued.
 */
package mobi.ixtevan.raylibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The resident apps of Harbour Tower (stubs/server/seed.json, domain 190, Tarek), its Resident apps
 * tile: each link opens its page or its app through an Intent; a link without an address has no
 * Open; a search keeps the apps of that name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExternalLinksTest {

    @Test
    public void theLinksOpenTheirPageOrAppAndASearchKeepsTheirName() throws Exception {
        // Each test owns its own host, and stopping it in the finally block runs even when an
        // assertion fails.
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("tarek.fakhoury@harbour.example", "tower-pass-91");
            StartHost.tap(StartHost.openTab(main, "Home"), "Resident apps");
            Activity apps = host.follow();
            assertTrue(String.valueOf(apps), apps instanceof FragmentContainerActivity);
            View list = apps.getWindow().getDecorView();
            // The links load asynchronously, so this polls until all four names are on screen; if
            // they never appear, the failure message lists the texts that were there.
            assertTrue(StartHost.texts(list).toString(), host.waitFor(() -> StartHost.texts(list).containsAll(Arrays.asList(
                    "Resident apps", "Tower laundry", "Quay taxis", "Tower handbook"))));
            StartHost.snapshot(list, "a9-external-links");

            // Each call to open taps the row again and takes the next queued Intent, so the two
            // checks on the same row each read a fresh Intent.
            assertEquals(Intent.ACTION_VIEW, open(list, "Tower laundry").getAction());
            assertEquals("https://laundry.harbour.example", String.valueOf(open(list, "Tower laundry").getData()));
            // The app link keeps its market scheme rather than becoming a web address.
            assertEquals("market://details?id=example.quay.taxis", String.valueOf(open(list, "Quay taxis").getData()));
            // isShown is false when the view or any of its ancestors is not visible, so this also
            // passes if the whole Open area is hidden.
            assertFalse(row(list, "Tower handbook").findViewById(R.id.textView_get).isShown());

            // The list fragment sits in the container view, and reaching the support fragment
            // manager needs the FragmentActivity cast.
            ExternalLinksFragment fragment = (ExternalLinksFragment) ((FragmentActivity) apps).getSupportFragmentManager().findFragmentById(R.id.container);
            // The search is driven directly on the fragment, with no search view involved.
            fragment.onSearchForText("taxi");
            assertTrue(host.waitFor(() -> !StartHost.texts(list).contains("Tower laundry") && StartHost.texts(list).contains("Quay taxis")));
            fragment.onSearchForText("ferry");
            // No name matches "ferry", so the list shows its empty-state text instead of rows.
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains("No results found")));
        } finally {
            host.stop();
        }
    }

    /**
     * Takes the direct parent of the view showing the name as the row. If the name is not found,
     * this throws a NullPointerException.
     */
    private static View row(View list, String name) {
        return (View) StartHost.find(list, name).getParent();
    }

    /** Taps the row's Open and gives the Intent that the phone is asked to start. */
    private static Intent open(View list, String name) {
        row(list, name).findViewById(R.id.textView_get).performClick();
        // Returns null when the tap started nothing, which makes the callers' getAction or getData
        // throw.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
