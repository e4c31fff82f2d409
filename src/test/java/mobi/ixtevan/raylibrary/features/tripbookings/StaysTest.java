/*
 * Robolectric tests of the Stays tab. They cover listing upcoming and past stays, checking in and
 * out of a stay, claiming a reservation while watching the balance, uploading an identity
 * document, and viewing a stay's companions and preferences. Each test logs in through a fresh
 * StartHost, which is stopped in finally, and moves between screens with host.follow and waitFor
 * polls. A screen started for a result gets no automatic callback here. So deliver hands a
 * finished screen's result to its caller by hand, and pickPhoto answers the media picker with a
 * JPEG written to the cache directory. Dialogs are driven through ShadowDialog.getLatestDialog, so
 * each one must be answered before the next opens.
 */
package mobi.ixtevan.raylibrary.features.tripbookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.features.tripbookings.user_document.TripBookingSubmitDocumentActivity;
import mobi.ixtevan.raylibrary.features.tripbookings.trip_booking_details.TripBookingDetailsActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The Stays tab of Harbour Quay (stubs/server/seed.json, domain 180, `stays`): Maha's Suite 12
 * starts today, her document approved; her Studio 4 starts in ten days with no document yet; her
 * Garden room 2 is past; reservation QS-2290 (Loft 7, in the name of Barakat) is nobody's yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StaysTest {

    /**
     * Shared by every test except noStays, which logs in a member with no stays.
     */
    static final String MAHA = "maha.barakat@harbour.example", MAHA_PASSWORD = "quay-pass-183";

    /** The stays to come are listed; today's is opened, checked in (its door PIN shows) and checked out, and then is past. */
    @Test
    public void aStayIsOpenedAndCheckedIn() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn(MAHA, MAHA_PASSWORD);
            // The tab is found by its string resource, so the lookup follows the app's label.
            View tab = StartHost.openTab(main, main.getString(R.string.stays));
            assertTrue(StartHost.texts(tab).toString(), host.waitFor(() -> StartHost.texts(tab).contains("Harbour suites")));
            StartHost.snapshot(main.getWindow().getDecorView(), "a8-stays-1-list");
            // These read the list straight after waiting on another title, so they rely on the
            // list being complete by then. The past stay must not appear among the upcoming ones.
            assertTrue(StartHost.texts(tab).toString(), StartHost.texts(tab).contains("Studios"));
            assertFalse(StartHost.texts(tab).contains("Garden rooms"));

            StartHost.tap(tab, "Harbour suites");
            Activity stay = host.follow();
            assertTrue(String.valueOf(stay), stay instanceof TripBookingDetailsActivity);
            // Waiting for check-in to become enabled also waits for the details to load.
            assertTrue(host.waitFor(() -> stay.findViewById(R.id.btnCheckin).isEnabled()));
            StartHost.snapshot(stay.getWindow().getDecorView(), "a8-stays-2-details");
            // Check-in asks for confirmation in an AlertDialog, and the next line presses its
            // positive button.
            StartHost.tap(stay, R.id.btnCheckin);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(host.waitFor(() -> stay.findViewById(R.id.btnCheckout).isEnabled()));
            // The toast is read only after check-out has become enabled, which means the check-in
            // reply has already been handled.
            assertEquals(stay.getString(R.string.trips__checkin_success_message), ShadowToast.getTextOfLatestToast());
            assertTrue(stay.findViewById(R.id.tvDoorPin).isShown());
            assertTrue(StartHost.texts(stay.findViewById(R.id.vBookingInfo)).contains("Suite 12"));
            StartHost.snapshot(stay.getWindow().getDecorView(), "a8-stays-3-checked-in");

            // Check-out is confirmed the same way, through the latest AlertDialog's positive
            // button.
            StartHost.tap(stay, R.id.btnCheckout);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Confirming check-out finishes the details screen. isFinishing is polled because the
            // finish follows the reply.
            assertTrue(host.waitFor(stay::isFinishing));
            // The result of the finished details screen goes back to the main screen so it can
            // refresh before the Past page is checked.
            deliver(stay, main);
            past(tab);
            assertTrue(StartHost.texts(tab).toString(), host.waitFor(() -> StartHost.texts(tab).contains("Harbour suites")));
        } finally {
            host.stop();
        }
    }

    /**
     * A reservation made elsewhere is claimed: a wrong number is refused, the right one with the
     * guest's last name joins the stays, and the balance grows by its nights.
     */
    @Test
    public void aReservationIsClaimedAndTheBalanceGrows() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn(MAHA, MAHA_PASSWORD);
            View tab = StartHost.openTab(main, main.getString(R.string.stays));
            assertTrue(host.waitFor(() -> StartHost.texts(tab).contains("Harbour suites")));
            // The opening balance is read first so it can be compared with the amount after the
            // claim.
            assertEquals("€ 805.00", balance(host, tab));

            StartHost.tap(tab, main.getString(R.string.trips__claim_reservation));
            Activity claim = host.follow();
            // The last name is right and the box is ticked, but the number matches no reservation,
            // so only the number can cause the refusal.
            StartHost.type(claim, R.id.etNumber, "QS-9999");
            StartHost.type(claim, R.id.etName, "Barakat");
            StartHost.tap(claim, R.id.cbClaim);
            StartHost.snapshot(claim.getWindow().getDecorView(), "a8-stays-4-claim");
            StartHost.tap(claim, R.id.btnSubmit);
            // A refusal shows as a toast and leaves the claim screen open for another try.
            assertTrue(host.waitFor(() -> claim.getString(R.string.trips__claim_reservation_failure).equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(claim.isFinishing());

            // Only the number is retyped; the name and the tick carry over from the first attempt.
            StartHost.type(claim, R.id.etNumber, "QS-2290");
            StartHost.tap(claim, R.id.btnSubmit);
            assertTrue(host.waitFor(claim::isFinishing));
            deliver(claim, main);
            // The two stays already upcoming plus the claimed one make three. upcoming gives -1
            // until the list is shown with an adapter, so the wait keeps polling until then.
            assertTrue(host.waitFor(() -> upcoming(tab) == 3));
            // The balance goes from 805.00 to 1,525.00, so the claimed stay adds 720.00.
            assertEquals("€ 1,525.00", balance(host, tab));
        } finally {
            host.stop();
        }
    }

    /**
     * A stay to come whose guest has sent no document asks for one; the photo and the fields are
     * filled, and the stay then waits for the document's approval.
     */
    @Test
    public void anIdentityDocumentIsUploaded() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn(MAHA, MAHA_PASSWORD);
            View tab = StartHost.openTab(main, main.getString(R.string.stays));
            assertTrue(host.waitFor(() -> StartHost.texts(tab).contains("Studios")));
            StartHost.tap(tab, "Studios");
            Activity stay = host.follow();
            // For this stay, with no document yet, the document button is enabled while check-in
            // is not.
            assertTrue(host.waitFor(() -> stay.findViewById(R.id.btnDocument).isEnabled()));
            assertFalse(stay.findViewById(R.id.btnCheckin).isEnabled());
            StartHost.tap(stay, R.id.btnDocument);
            Activity form = host.follow();
            assertTrue(String.valueOf(form), form instanceof TripBookingSubmitDocumentActivity);

            pickPhoto(form);
            StartHost.tap(form, R.id.etDocumentType);
            // Picks the second entry of the document type list.
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
            StartHost.type(form, R.id.etNumber, "P4471203");
            StartHost.type(form, R.id.etName, "Maha Barakat");
            StartHost.tap(form, R.id.etIssuingCountry);
            // Picks the first country in the list.
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
            // The issue date is set two years back, so it lies safely in the past.
            Calendar issued = Calendar.getInstance();
            issued.add(Calendar.YEAR, -2);
            date(form, R.id.etIssueDate, issued);
            Calendar expired = Calendar.getInstance();
            expired.add(Calendar.DAY_OF_MONTH, -1);
            date(form, R.id.etExpiryDate, expired);
            // With every other field filled, an expiry of yesterday must leave submit disabled.
            assertFalse(form.findViewById(R.id.btnSubmit).isEnabled());
            Calendar valid = Calendar.getInstance();
            valid.add(Calendar.YEAR, 5);
            date(form, R.id.etExpiryDate, valid);
            // Moving the expiry five years ahead must enable submit.
            assertTrue(form.findViewById(R.id.btnSubmit).isEnabled());
            StartHost.snapshot(form.getWindow().getDecorView(), "a8-stays-5-document");
            StartHost.tap(form, R.id.btnSubmit);
            assertTrue(host.waitFor(form::isFinishing));
            assertEquals(form.getString(R.string.trip__booking_document_submission_success), ShadowToast.getTextOfLatestToast());

            // The form was started by the stay's details screen, not the main screen, so its
            // result goes back there.
            deliver(form, stay);
            // Once the result is handled, the state card reports a document awaiting approval, and
            // the document button turns off.
            assertTrue(host.waitFor(() -> StartHost.texts(stay.getWindow().getDecorView())
                    .contains(stay.getString(R.string.trip__booking_state_info_document_pending_card_valid))));
            assertFalse(stay.findViewById(R.id.btnDocument).isEnabled());
        } finally {
            host.stop();
        }
    }

    /** Today's stay lists its guests, and its preferences open with the guest's choices ticked. */
    @Test
    public void companionsAndPreferencesOfAStay() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn(MAHA, MAHA_PASSWORD);
            View tab = StartHost.openTab(main, main.getString(R.string.stays));
            assertTrue(host.waitFor(() -> StartHost.texts(tab).contains("Harbour suites")));
            StartHost.tap(tab, "Harbour suites");
            Activity stay = host.follow();
            // Waiting for the companions row to show also waits for the details to load.
            assertTrue(host.waitFor(() -> stay.findViewById(R.id.vCompanions).isShown()));

            StartHost.tap(stay, R.id.tvPreferences);
            // The preferences open in a dialog, so the sheet's texts are read from that dialog's
            // window.
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(StartHost.texts(sheet).toString(), StartHost.texts(sheet).contains("Late check-out"));
            // This box is ticked from the guest's saved choices.
            assertTrue(((CompoundButton) sheet.findViewById(R.id.cbPolicies)).isChecked());
            StartHost.snapshot(sheet, "a8-stays-6-preferences");
            // The sheet is dismissed so the companions row behind it can be tapped.
            StartHost.dismissDialog();

            StartHost.tap(stay, R.id.vCompanions);
            Activity companions = host.follow();
            assertTrue(StartHost.texts(companions.getWindow().getDecorView()).containsAll(Arrays.asList("Maha Barakat", "Rami Barakat")));
            StartHost.snapshot(companions.getWindow().getDecorView(), "a8-stays-7-companions");
        } finally {
            host.stop();
        }
    }

    /** A past stay shows under Past, with no state card and no companions to manage. */
    @Test
    public void aPastStay() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn(MAHA, MAHA_PASSWORD);
            View tab = StartHost.openTab(main, main.getString(R.string.stays));
            // The Past page is selected first; the wait below then covers that page loading.
            past(tab);
            assertTrue(StartHost.texts(tab).toString(), host.waitFor(() -> StartHost.texts(tab).contains("Garden rooms")));
            StartHost.tap(tab, "Garden rooms");
            Activity stay = host.follow();
            // Once the content has shown, both the state card and the companions row must be
            // hidden for a past stay.
            assertTrue(host.waitFor(() -> stay.findViewById(R.id.vContent).isShown()));
            assertFalse(stay.findViewById(R.id.vState).isShown());
            assertFalse(stay.findViewById(R.id.vCompanions).isShown());
        } finally {
            host.stop();
        }
    }

    /** A member with no stays is told so. */
    @Test
    public void noStays() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("jad.barakat@harbour.example", "quay-pass-182");
            View tab = StartHost.openTab(main, main.getString(R.string.stays));
            assertTrue(host.waitFor(() -> StartHost.texts(tab).contains(main.getString(R.string.trip__bookings_list_empty))));
        } finally {
            host.stop();
        }
    }

    /** Opens the balance from the tab's toolbar and gives the amount it shows as outstanding. */
    private static String balance(StartHost host, View tab) {
        // button_extra in the tab's toolbar opens the balance screen.
        tab.findViewById(R.id.button_extra).performClick();
        Activity balance = host.follow();
        TextView amount = balance.findViewById(R.id.tvAmountOutstanding);
        assertTrue(host.waitFor(amount::isShown));
        StartHost.snapshot(balance.getWindow().getDecorView(), "a8-stays-8-balance");
        // The screen is finished and handed to host.cover, and only the text it showed is kept,
        // for example "€ 805.00".
        balance.finish();
        host.cover(balance);
        return amount.getText().toString();
    }

    /** Hands the finished screen's result to the screen that started it, as the system does. */
    private static void deliver(Activity finished, Activity caller) {
        // getNextStartedActivityForResult removes the caller's pending start-for-result from
        // Robolectric's queue, so each call uses up one entry. receiveResult matches that intent
        // to its request code.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // idle runs the caller's queued work, so the result has been handled before the test goes
        // on.
        StartHost.idle();
    }

    /** Answers the photo picker the form starts with a picture taken of the document. */
    private static void pickPhoto(Activity form) throws Exception {
        StartHost.tap(form, R.id.vSelectImage);
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        // The photo tile must start the media picker for a result; any other screen fails here.
        assertEquals(RayMediaPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        File file = new File(form.getCacheDir(), "passport.jpg");
        // Builds a plain 320 by 220 bitmap of one colour, which is enough to stand as the document
        // photo.
        Bitmap bitmap = Bitmap.createBitmap(320, 220, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 90, 140));
        try (OutputStream out = new FileOutputStream(file)) {
            // The image is compressed to JPEG at quality 90 into a file in the form's cache
            // directory.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker's answer is RESULT_OK with the file's absolute path in the "path" extra.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        StartHost.idle();
    }

    /** Sets that day in the date dialog the field opens, and confirms it. */
    private static void date(Activity form, int field, Calendar day) {
        StartHost.tap(form, field);
        // Assumes the field opened a DatePickerDialog; any other dialog fails the cast.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, like DatePicker's month, so it is passed unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button confirms the date, and idle lets the form update the field and its
        // submit button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartHost.idle();
    }

    /** How many stays the Upcoming page lists. */
    private static int upcoming(View tab) {
        RecyclerView list = tab.findViewById(R.id.rvTrips);
        // -1 stands for a list that is not shown or has no adapter yet, so it never equals a real
        // count. An attached adapter of three items gives 3.
        return list == null || list.getAdapter() == null || !list.isShown() ? -1 : list.getAdapter().getItemCount();
    }

    /** Opens the Past tab of the stays. */
    private static void past(View tab) {
        ((TabLayout) tab.findViewById(R.id.tlTrips)).getTabAt(1).select();
        // Tab index 1 is Past. Idling lets the page switch before its texts are read.
        StartHost.idle();
    }
}
