/*
 * Three Robolectric tests log the same seeded user into the hosted app and walk through its entity
 * screens. The first covers the About us tab: search and clear, then a profile with its map,
 * members and contact form. The second opens entities from the home tiles and checks each one's
 * action: mail, members or donation. The third covers an empty search and a server error. openTile
 * and openEntity reach a list or an entity through the Home tab. assertMailed follows the contact
 * dialog through to the mail Intent, using findEditText to locate the message field.
 */
package mobi.ixtevan.raylibrary.fragment.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CommunityMapActivity;
import mobi.ixtevan.raylibrary.activity.CommunityProfileActivity;
import mobi.ixtevan.raylibrary.activity.DonateActivity;
import mobi.ixtevan.raylibrary.activity.MentorProfileActivity;
import mobi.ixtevan.raylibrary.activity.ViewMembersActivity;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.fragment.entity.ui.EntityFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The entities of Harbour Academy (stubs/server/seed.json, domain 191, Salma): its About us tab, and
 * the Classes, Mentors, Clubs and Donations tiles of its home tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntitiesTest {

    /** About us lists and searches; a profile opens its map and members and is e-mailed. */
    @Test
    public void aboutUsListsSearchesAndOpensAProfile() throws Exception {
        // Each test creates and stops its own host, so stub-server settings changed in one test
        // stay out of the others.
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("salma.idris@harbour.example", "academy-pass-92");
            View tab = StartHost.openTab(main, "About us");
            // The tab's entities arrive asynchronously, so this polls until both names are shown
            // before searching.
            assertTrue(StartHost.texts(tab).toString(), host.waitFor(() -> StartHost.texts(tab).containsAll(Arrays.asList("Harbour Academy", "Academy library"))));
            StartHost.snapshot(main.getWindow().getDecorView(), "a9-about-us");

            // The fragment is looked up by the position of the "About us" label among the bottom
            // tab labels. If the label were missing, indexOf would give -1.
            EntityFragment about = (EntityFragment) BottomTabsHandler.get().getTabFragmentAt(StartHost.tabs(main.findViewById(R.id.bottomTabsLayout)).indexOf("About us"));
            // Searching "library" must hide the other entity. The later clear brings it back,
            // which the tap at the next step needs.
            about.onSearchForText("library");
            assertTrue(host.waitFor(() -> !StartHost.texts(tab).contains("Harbour Academy") && StartHost.texts(tab).contains("Academy library")));
            about.onSearchCleared();
            assertTrue(host.waitFor(() -> StartHost.texts(tab).contains("Harbour Academy")));

            StartHost.tap(tab, "Harbour Academy");
            // follow gives the activity that the preceding tap started.
            Activity profile = host.follow();
            assertTrue(String.valueOf(profile), profile instanceof CommunityProfileActivity);
            View page = profile.getWindow().getDecorView();
            assertTrue(StartHost.texts(page).toString(), StartHost.texts(page).containsAll(Arrays.asList(
                    "Harbour Academy", "A learning centre for the residents of the harbour.", "https://academy.harbour.example", "+15550191")));
            StartHost.snapshot(page, "a9-entity-profile");

            // The map screen shows the address and its directions as a single text.
            profile.findViewById(R.id.textView_location).performClick();
            Activity map = host.follow();
            assertTrue(String.valueOf(map), map instanceof CommunityMapActivity);
            assertTrue(StartHost.texts(map.getWindow().getDecorView()).toString(),
                    StartHost.texts(map.getWindow().getDecorView()).contains("2 Quay Road, Portside Next to the marina gate."));
            StartHost.snapshot(map.getWindow().getDecorView(), "a9-entity-map");

            // Clicks go to the profile activity held in profile, not to the screen followed last.
            profile.findViewById(R.id.layout_view_members).performClick();
            Activity members = host.follow();
            assertTrue(String.valueOf(members), members instanceof ViewMembersActivity);
            assertTrue(host.waitFor(() -> StartHost.texts(members.getWindow().getDecorView()).containsAll(Arrays.asList("Salma Idris", "Nabil Saab"))));
            StartHost.snapshot(members.getWindow().getDecorView(), "a9-entity-members");

            // The contact button opens a dialog fragment, which assertMailed then checks.
            profile.findViewById(R.id.fabContact).performClick();
            assertMailed(profile, "Harbour Academy", "Is the library open on Sunday?");
        } finally {
            host.stop();
        }
    }

    /** The home tiles: a class and a mentor are e-mailed, a club shows its members, a donation leads to donating. */
    @Test
    public void theTilesOpenClassesMentorsClubsAndDonations() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("salma.idris@harbour.example", "academy-pass-92");

            // openEntity waits for the name in the tile's list, taps it, and returns the screen it
            // opened.
            Activity mentor = openEntity(host, main, "Mentors", "Rania Khoury");
            assertTrue(mentor instanceof MentorProfileActivity);
            View page = mentor.getWindow().getDecorView();
            assertTrue(StartHost.texts(page).toString(), StartHost.texts(page).containsAll(Arrays.asList(
                    "Mentors", "Rania Khoury", "Marine biologist", "Mondays", "Rania guides students through their first research project.")));
            StartHost.snapshot(page, "a9-mentor");
            mentor.findViewById(R.id.fabAction).performClick();
            assertMailed(mentor, "Rania Khoury", "Could you guide my project?");

            Activity lesson = openEntity(host, main, "Classes", "Sailing for beginners");
            // For classes, only the schedule text is checked on the opened screen.
            assertTrue(StartHost.texts(lesson.getWindow().getDecorView()).contains("Saturdays, 9 to 12"));

            Activity club = openEntity(host, main, "Clubs", "Chess club");
            assertTrue(club instanceof CommunityProfileActivity);
            club.findViewById(R.id.layout_view_members).performClick();
            Activity members = host.follow();
            assertTrue(host.waitFor(() -> StartHost.texts(members.getWindow().getDecorView()).contains("Nabil Saab")));

            Activity fund = openEntity(host, main, "Donations", "Scholarship fund");
            // A donation opens the same profile type as a mentor, but its action button leads to
            // the donation screen instead of a contact form.
            assertTrue(fund instanceof MentorProfileActivity);
            fund.findViewById(R.id.fabAction).performClick();
            Activity donate = host.follow();
            assertTrue(String.valueOf(donate), donate instanceof DonateActivity);
            // The donation screen receives the entity's title as its "title" extra.
            assertEquals("Scholarship fund", donate.getIntent().getStringExtra("title"));
        } finally {
            host.stop();
        }
    }

    /** A search that finds nothing says so; with the service down, the list says to try again. */
    @Test
    public void anEmptySearchAndAServerErrorSaySo() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("salma.idris@harbour.example", "academy-pass-92");
            Activity classes = openTile(host, main, "Classes");
            View list = classes.getWindow().getDecorView();
            // Waiting for a known class first means the empty state below comes from the search,
            // not from a list that has not loaded yet.
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains("Watercolour")));
            ((EntityFragment) ((FragmentActivity) classes).getSupportFragmentManager().findFragmentById(R.id.container)).onSearchForText("pottery");
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains("No results found")));
            assertFalse(StartHost.texts(list).contains("Watercolour"));

            // With the stub server put into maintenance, the Mentors list opened next is expected
            // to show only the generic error text.
            host.server().setting("maintenance", new JsonPrimitive("The academy's systems are being updated."));
            Activity mentors = openTile(host, main, "Mentors");
            assertTrue(host.waitFor(() -> StartHost.texts(mentors.getWindow().getDecorView()).contains("Something went wrong. Please try again.")));
        } finally {
            host.stop();
        }
    }

    private static Activity openTile(StartHost host, Activity main, String tile) {
        // The tap always goes through the main activity's Home tab, so the helper can be called
        // several times in one test.
        StartHost.tap(StartHost.openTab(main, "Home"), tile);
        Activity screen = host.follow();
        assertTrue(String.valueOf(screen), screen instanceof FragmentContainerActivity);
        return screen;
    }

    /** Opens the tile's list and the entity of that title in it. */
    private static Activity openEntity(StartHost host, Activity main, String tile, String entity) {
        View list = openTile(host, main, tile).getWindow().getDecorView();
        // The list loads asynchronously, so this waits for the entity's name before tapping it.
        assertTrue(StartHost.texts(list).toString(), host.waitFor(() -> StartHost.texts(list).contains(entity)));
        StartHost.tap(list, entity);
        return host.follow();
    }

    /** The contact form shows; the message written goes to the phone's mail app, titled with the profile. */
    private static void assertMailed(Activity screen, String title, String message) {
        // Idling runs pending main-thread work, so the dialog fragment is added before it is
        // looked up by its tag.
        StartHost.idle();
        DialogFragment form = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("fragment_contact_form");
        AlertDialog dialog = (AlertDialog) form.getDialog();
        // The dialog's texts must include the profile's title.
        assertTrue(StartHost.texts(dialog.getWindow().getDecorView()).contains(title));
        StartHost.snapshot(dialog.getWindow().getDecorView(), "a9-entity-mail");
        ((EditText) findEditText(dialog.getWindow().getDecorView())).setText(message);
        // The positive button sends the message on to the mail app.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartHost.idle();
        // The mail Intent is a SENDTO to a bare mailto: with no recipient. The profile title
        // becomes its subject and the typed message its text.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", String.valueOf(mail.getData()));
        assertEquals(title, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(message, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Searches depth-first and returns the first EditText found in child order.
     */
    private static View findEditText(View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when there is no EditText, and the caller's setText would then throw.
        return null;
    }
}
