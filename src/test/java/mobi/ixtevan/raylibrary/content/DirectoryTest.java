package mobi.ixtevan.raylibrary.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CorporateContactActivity;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.fragment.CorporateContactsFragment;
import mobi.ixtevan.raylibrary.fragment.FrequentContactsFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper;

/**
 * The directory and the phone numbers of the seeded domain (stubs/server/seed.json, domain 101):
 * the home tab's Directory tile lists the entries, one opens and its tag searches the list; the
 * Phone numbers feature lists the service and emergency numbers, and a number is dialled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
public class DirectoryTest {

    private static final int HOME = 0;

    /** The directory lists the entries; an entry shows its number and tags; a tag searches the list. */
    @Test
    public void directoryListsEntriesAndSearchesByTag() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = logIn(host);
            Activity screen = openFrom(host, main, HOME, "Directory");
            assertTrue(((FragmentContainerActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container) instanceof CorporateContactsFragment);
            View root = screen.getWindow().getDecorView();
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).containsAll(
                    Arrays.asList("Building management", "Concierge desk", "Parcel room"))));

            tap(root, "Concierge desk");
            Activity contact = host.follow();
            assertTrue(String.valueOf(contact), contact instanceof CorporateContactActivity);
            List<String> texts = StartHost.texts(contact.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Concierge desk", "+15550101", "parcels")));

            // the tag goes back to the list, which then holds only the entries tagged with it
            tap(contact.getWindow().getDecorView(), "parcels");
            assertTrue(contact.isFinishing());
            shadowOf(screen).receiveResult(contact.getIntent(), shadowOf(contact).getResultCode(), shadowOf(contact).getResultIntent());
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
            Activity main = logIn(host);
            // not on home nor in More (neither lists the services family): opened as a tile opens it
            FeatureActionHelper.openFeature((MainActivity) main, DomainManager.getActiveDomain().getFeatureByName("frequent_contacts"));
            Activity screen = host.follow();
            assertTrue(((FragmentContainerActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container) instanceof FrequentContactsFragment);
            View root = screen.getWindow().getDecorView();
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).containsAll(
                    Arrays.asList("Front desk", "+15550110", "Garage"))));
            assertFalse(StartHost.texts(root).contains("Security"));

            tap(root, "Emergency");
            assertTrue(StartHost.texts(root).toString(), StartHost.texts(root).containsAll(Arrays.asList("Security", "Ambulance")));
            assertFalse(StartHost.texts(root).contains("Front desk"));

            tap(root, "Security");
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:+15550199", String.valueOf(dial.getData()));
        } finally {
            host.stop();
        }
    }

    /** Logs maya in as the start chain does; returns the main screen. */
    private static Activity logIn(StartHost host) {
        host.launch(LauncherActivity.class);
        Activity screen = host.follow();
        StartHost.type(screen, R.id.editText_email, "maya.haddad@harbour.example");
        StartHost.tap(screen, R.id.button_next);
        screen = host.follow();
        StartHost.type(screen, R.id.editText_password, "harbour-pass-1");
        StartHost.tap(screen, R.id.button_login);
        host.follow();
        screen = host.follow();
        assertTrue(String.valueOf(screen), screen instanceof MainActivity);
        return screen;
    }

    /** Taps an entry of a bottom tab of the main screen; returns the screen it opens. */
    private static Activity openFrom(StartHost host, Activity main, int tab, String entry) {
        ((TabLayout) main.findViewById(R.id.bottomTabsLayout)).getTabAt(tab).select();
        StartHost.idle();
        tap(BottomTabsHandler.get().getTabFragmentAt(tab).getView(), entry);
        Activity next = host.follow();
        assertTrue(String.valueOf(next), next instanceof FragmentContainerActivity);
        return next;
    }

    /** Taps the shown text where a finger would: the nearest view around it that takes taps. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " not in " + StartHost.texts(root), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        StartHost.idle();
    }

    private static View find(View view, String text) {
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
}
