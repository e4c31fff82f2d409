/*
 * Drives the visit management screen through its real fragments against the host's stub server.
 * Each test logs in with openVisits, which lands on a FragmentContainerActivity, then taps views
 * and polls with waitFor until the fragment that top reads from the container, and the texts it
 * shows, match what is expected. Server failures are simulated by setting and then clearing the
 * server's maintenance setting. Every test ends with host.stop in a finally block, so the host is
 * torn down even when an assertion fails. pick fills a date-and-time field through the two
 * platform dialogs that the field opens in turn.
 */
package mobi.ixtevan.raylibrary.features.visitor_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.visitor_management.add_existing_visitors.AddExistingVisitorsFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor.AddVisitorsFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.add_visit.AddVisitFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request.SubmittedVisitRequestFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.VisitsManagementFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The host's visits (stubs/server/seed.json: Maya, domain 101, one upcoming approved visit of Nour
 * Rahal and one past visit), in the visit management screen that the My visits tile opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitsTest {

    /** My visits lists the upcoming visit with its status; its page offers the cancel, which moves it out of the list. */
    @Test
    public void myVisitsShowsTheVisitAndCancelsIt() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity screen = openVisits(host);
            View list = screen.findViewById(R.id.recycler);
            // Approved appears only once the list has loaded, so it is the signal to go on; the
            // failure message prints every text in the list.
            assertTrue(StartHost.texts(list).toString(), host.waitFor(() -> StartHost.texts(list).contains("Approved")));
            // The row's visitor count; the upcoming visit has one visitor.
            assertTrue(StartHost.texts(list).toString(), StartHost.texts(list).contains("Visitors: 1"));
            StartHost.snapshot(list.getRootView(), "visits");

            // with the service down, the visit's page and the add-visit form say that it failed
            host.server().setting("maintenance", new JsonPrimitive("The visits are being updated."));
            screen.findViewById(R.id.cvVisit).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof SubmittedVisitRequestFragment
                    && StartHost.texts(top(screen).getView()).contains(screen.getString(R.string.error))));
            // Back from the failed page returns to the list, where the add button can be reached.
            VisitorScreens.back(screen);
            screen.findViewById(R.id.fabAddVisit).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof AddVisitFragment
                    && StartHost.texts(top(screen).getView()).contains(screen.getString(R.string.error))));
            // Maintenance is cleared before the second back, so the list and the next page load
            // from a working server.
            host.server().setting("maintenance", null);
            VisitorScreens.back(screen);
            assertTrue(host.waitFor(() -> top(screen) instanceof VisitsManagementFragment));

            // The same card now opens with its data, which the visitor's name shows.
            screen.findViewById(R.id.cvVisit).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof SubmittedVisitRequestFragment
                    && StartHost.texts(top(screen).getView()).contains("Nour Rahal")));
            View page = top(screen).getView();
            List<String> texts = StartHost.texts(page);
            // The seeded visit's status, visit number and purpose are checked together, so the
            // message lists every text if one is missing.
            assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Approved", "V000701", "Project review")));
            StartHost.snapshot(page.getRootView(), "visit");

            page.findViewById(R.id.btnCancel).performClick();
            // The confirmation dialog is shown on the main looper, so the looper must be idled
            // before getLatestDialog can return it.
            StartHost.idle();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(screen.getString(R.string.cancel_request_dialog)));
            StartHost.snapshot(confirm.getWindow().getDecorView(), "visit-cancel");
            // The positive button confirms the cancel, after which the screen should return to the
            // list.
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The empty-list text shows that the cancelled visit has left the list, and waiting on
            // it also waits for the reload.
            assertTrue(host.waitFor(() -> top(screen) instanceof VisitsManagementFragment
                    && StartHost.texts(list).contains(screen.getString(R.string.no_visits))));
            assertFalse(StartHost.texts(list).contains("Approved"));
        } finally {
            host.stop();
        }
    }

    /**
     * Add a visit: a visitor from the host's list, the date and time in the pickers and the
     * purpose; once sent, the list shows the new visit as pending beside the approved one.
     */
    @Test
    public void addVisitSendsItAndListsItPending() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity screen = openVisits(host);
            View list = screen.findViewById(R.id.recycler);
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains("Approved")));

            screen.findViewById(R.id.fabAddVisit).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof AddVisitFragment
                    && StartHost.texts(top(screen).getView()).contains(screen.getString(R.string.add_existing_visitors))));
            View form = top(screen).getView();
            // Two days ahead in UTC keeps the visit in the future whatever the current time, and
            // the same calendar later builds the expected date text.
            Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            day.add(Calendar.DAY_OF_MONTH, 2);
            // The visit runs from 10:00 to 12:00 on that day; the to-field is picked after the
            // from-field.
            pick(form, R.id.tvFromDate, day, 10);
            pick(form, R.id.tvToDate, day, 12);
            ((TextView) form.findViewById(R.id.editTextPurpose)).setText("Design workshop");
            StartHost.snapshot(form.getRootView(), "visit-add");

            // Taps the button by its text, which the wait above proved is on the form.
            StartHost.tap(form, screen.getString(R.string.add_existing_visitors));
            assertTrue(host.waitFor(() -> top(screen) instanceof AddExistingVisitorsFragment
                    && StartHost.texts(top(screen).getView()).contains("Tariq Mansour")));
            StartHost.snapshot(form.getRootView(), "visitors-existing");
            // The name is a text inside a row, and this climbs parents until it reaches a view
            // whose subtree holds the checkbox, whatever depth the layout nests the name at.
            View row = StartHost.find(top(screen).getView(), "Tariq Mansour");
            while (row.findViewById(R.id.checkBox) == null) {
                row = (View) row.getParent();
            }
            ((CompoundButton) row.findViewById(R.id.checkBox)).setChecked(true);
            // Done is searched for in the whole window, because it sits outside the fragment's own
            // view.
            StartHost.tap(screen.getWindow().getDecorView(), screen.getString(R.string.done));
            assertTrue(host.waitFor(() -> top(screen) instanceof AddVisitFragment));
            // The form view is the one kept from before, so the pick must have been handed back to
            // that same form.
            assertTrue(StartHost.texts(form).toString(), StartHost.texts(form).contains("Tariq Mansour"));

            form.findViewById(R.id.btnSubmit).performClick();
            // Pending appears only once the new visit is saved and the list has reloaded.
            assertTrue(StartHost.texts(list).toString(), host.waitFor(() -> top(screen) instanceof VisitsManagementFragment
                    && StartHost.texts(list).contains("Pending")));
            List<String> texts = StartHost.texts(list);
            // The approved visit stays first, so the pending one is listed after it.
            assertEquals(texts.toString(), "Approved", texts.get(0));
            // The list shows the day as weekday, two-digit day, short month and year in English,
            // and formatting in UTC matches the zone the date was picked in.
            SimpleDateFormat shown = new SimpleDateFormat("EEE, dd MMM, yyyy", Locale.ENGLISH);
            shown.setTimeZone(day.getTimeZone());
            // The text right after Pending is the new visit's date.
            assertEquals(texts.toString(), shown.format(day.getTime()),
                    texts.get(texts.indexOf("Pending") + 1));
        } finally {
            host.stop();
        }
    }

    /**
     * Add new visitors: Done with the last name, which the community requires, left empty marks
     * the field and sends nothing; once added with a name, the visitor is picked for the visit,
     * which is sent with them.
     */
    @Test
    public void newVisitorIsAddedAndPickedForTheVisit() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity screen = openVisits(host);
            View list = screen.findViewById(R.id.recycler);
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains("Approved")));
            screen.findViewById(R.id.fabAddVisit).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof AddVisitFragment));
            View form = top(screen).getView();

            StartHost.tap(form, screen.getString(R.string.add_new_visitors));
            // Checked at once, without waitFor, because the tap alone must put the new visitor
            // form on top.
            assertTrue(top(screen) instanceof AddVisitorsFragment);
            View visitor = top(screen).getView();
            TextInputLayout lastName = visitor.findViewById(R.id.lastNameInputLayout);
            ((TextInputLayout) visitor.findViewById(R.id.firstNameInputLayout)).getEditText().setText("Lena");
            // Advances the main looper clock by 300 ms, so delayed work posted after the text
            // change runs before the snapshot and the Done tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            StartHost.snapshot(visitor.getRootView(), "visitor-new");
            StartHost.tap(visitor, screen.getString(R.string.done));
            // String.valueOf turns a null error into the text "null", so a missing error fails the
            // comparison instead of throwing.
            assertEquals(screen.getString(R.string.field_is_not_filled), String.valueOf(lastName.getEditText().getError()));
            // The empty last name keeps the new visitor form on top, and nothing was sent.
            assertTrue(top(screen) instanceof AddVisitorsFragment);

            lastName.getEditText().setText("Ortiz");
            StartHost.tap(visitor, screen.getString(R.string.done));
            // Once the visitor is picked, the kept form shows the first and last name joined by a
            // space.
            assertTrue(host.waitFor(() -> top(screen) instanceof AddVisitFragment && StartHost.texts(form).contains("Lena Ortiz")));

            Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Three days ahead, from 09:00 to 11:00.
            day.add(Calendar.DAY_OF_MONTH, 3);
            pick(form, R.id.tvFromDate, day, 9);
            pick(form, R.id.tvToDate, day, 11);
            ((TextView) form.findViewById(R.id.editTextPurpose)).setText("Site visit");
            form.findViewById(R.id.btnSubmit).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof VisitsManagementFragment && StartHost.texts(list).contains("Pending")));
            // Tapping the pending status opens that visit's page, which must list the new visitor
            // and the purpose.
            StartHost.tap(list, "Pending");
            assertTrue(host.waitFor(() -> top(screen) instanceof SubmittedVisitRequestFragment
                    && StartHost.texts(top(screen).getView()).containsAll(java.util.Arrays.asList("Lena Ortiz", "Site visit"))));
        } finally {
            host.stop();
        }
    }

    /** Picks the day and the hour (UTC) in the date picker and the time picker the field opens. */
    static void pick(View form, int field, Calendar day, int hour) {
        form.findViewById(field).performClick();
        // The date dialog opens on the main looper after the click, so idling first lets
        // getLatestDialog find it.
        StartHost.idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, as updateDate expects, so get(MONTH) passes straight
        // through.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirming the date opens the time dialog, which then becomes the latest dialog.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartHost.idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Only whole hours are picked; the minute is always 0.
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the field show the picked value before the caller reads or submits the form.
        StartHost.idle();
    }

    /** Logs Maya in through the launcher and opens the My visits tile of the home tab. */
    static FragmentActivity openVisits(StartHost host) {
        Activity main = host.logIn("maya.haddad@harbour.example", "harbour-pass-1");
        StartHost.tap(StartHost.openTab(main, "Home"), "My visits");
        // follow returns the screen that the tile started.
        Activity screen = host.follow();
        assertEquals(FragmentContainerActivity.class, screen.getClass());
        return (FragmentActivity) screen;
    }

    /**
     * Returns the fragment currently in the container, or null if none is attached. It is read
     * anew on each waitFor poll because fragment transactions replace it.
     */
    static Fragment top(FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
