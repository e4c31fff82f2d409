package mobi.ixtevan.raylibrary.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CorporateContactActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.fragment.CorporateContactsFragment;
import mobi.ixtevan.raylibrary.fragment.FrequentContactsFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The directory and the phone numbers of the seeded domain (stubs/server/seed.json, domain 101):
 * the home tab's Directory tile lists the entries, one opens and its tag searches the list; the
 * Phone numbers tile lists the service and emergency numbers, and a number is dialled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DirectoryTest {

    /** The directory lists the entries; an entry shows its number and tags; a tag searches the list. */
    @Test
    public void directoryListsEntriesAndSearchesByTag() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openFromHome(host, "Directory");
            // The container's fragment shows that the Directory tile opened the directory list and
            // not some other screen in the same container activity.
            assertTrue(((FragmentContainerActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container) instanceof CorporateContactsFragment);
            View root = screen.getWindow().getDecorView();
            // The list fills only after the server answers, so this waits; on failure the message
            // shows every text on screen.
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).containsAll(
                    Arrays.asList("Building management", "Concierge desk", "Parcel room"))));
                    StartHost.snapshot(root, "directory");

            StartHost.tap(root, "Concierge desk");
            // follow() returns the activity that the tap started, here the one entry.
            Activity contact = host.follow();
            assertTrue(String.valueOf(contact), contact instanceof CorporateContactActivity);
            List<String> texts = StartHost.texts(contact.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Concierge desk", "+15550101", "parcels")));
            StartHost.snapshot(contact.getWindow().getDecorView(), "directory-entry");

            // the tag goes back to the list, which then holds only the entries tagged with it
            StartHost.tap(contact.getWindow().getDecorView(), "parcels");
            // Tapping the tag finishes the entry screen with a result instead of opening a new
            // screen.
            assertTrue(contact.isFinishing());
            // The test runner does not pass a finished activity's result back to the activity that
            // opened it, so it is handed to the list here.
            shadowOf(screen).receiveResult(contact.getIntent(), shadowOf(contact).getResultCode(), shadowOf(contact).getResultIntent());
            // The list is filtered only once the result arrives, so this waits; "Building
            // management" is the one entry not tagged "parcels".
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> !StartHost.texts(root).contains("Building management")));
            assertTrue(StartHost.texts(root).containsAll(Arrays.asList("Concierge desk", "Parcel room")));
        } finally {
            host.stop();
        }
    }

    /** Phone numbers lists the service numbers, then the emergency ones; a tap dials the number. */
    @Test
    public void phoneNumbersListsBothTabsAndDials() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openFromHome(host, "Phone numbers");
            assertTrue(((FragmentContainerActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container) instanceof FrequentContactsFragment);
            View root = screen.getWindow().getDecorView();
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).containsAll(
                    Arrays.asList("Front desk", "+15550110", "Garage"))));
            // Security is an emergency number, so it must not appear on the first tab, which holds
            // the service numbers.
            assertFalse(StartHost.texts(root).contains("Security"));
            StartHost.snapshot(root, "numbers");

            // Switching tabs takes effect at once, so no wait is needed.
            StartHost.tap(root, "Emergency");
            assertTrue(StartHost.texts(root).toString(), StartHost.texts(root).containsAll(Arrays.asList("Security", "Ambulance")));
            assertFalse(StartHost.texts(root).contains("Front desk"));

            StartHost.tap(root, "Security");
            // ACTION_DIAL opens the dialler with the number filled in, and the call itself is left
            // to the user.
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:+15550199", String.valueOf(dial.getData()));
        } finally {
            host.stop();
        }
    }

    /** Logs maya in as a user does, then taps a tile of the home tab; returns the screen it opens. */
    private static Activity openFromHome(StartHost host, String tile) {
        // Logs in through the login screen, as a user would, so the whole start-up path runs
        // before the home tab.
        Activity main = host.logIn("maya.haddad@harbour.example", "harbour-pass-1");
        StartHost.tap(StartHost.openTab(main, "Home"), tile);
        Activity next = host.follow();
        assertTrue(String.valueOf(next), next instanceof FragmentContainerActivity);
        return next;
    }
}
