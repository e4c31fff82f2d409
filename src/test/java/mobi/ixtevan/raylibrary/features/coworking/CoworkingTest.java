/*
 * Robolectric tests of the coworking feature for a logged-in user, reached by openCoworking from
 * the home tab. The booking flow runs in one FragmentContainerActivity. top reads the fragment in
 * its R.id.container, which changes from BookFragment to the floor plan, time grid, invitee,
 * payment and success screens and back. Most checks wait on that fragment's type together with the
 * shown texts. Helpers drive widgets that cannot be tapped by text: pickDate calls the date
 * dialog's day callback, tapHour sends a down and an up touch at an hour's height on the time
 * grid, tapDay climbs from a month title to its day cell, and card climbs from a text to its space
 * card. host.recreate is used where the phone turns, and each test stops its StartHost in a
 * finally block.
 */
package mobi.ixtevan.raylibrary.features.coworking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonPrimitive;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.DraggableEventGridListView;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.AddExternalInviteeFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.AddInviteeFromMembersFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.CoworkingView;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BookingSuccessFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Coworking (stubs/server/seed.json "coworking": Leila, domain 102, whose home has the Coworking
 * tile): the spaces of a location by category, bookmarks, booking a room by the hour with its
 * floor plan, invitees and a saved card, and her bookings with one cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoworkingTest {

    /**
     * The tile opens the first location's first category; the other tab and the other location
     * (picked in the title's sheet) list theirs, and a space opens with its details.
     */
    @Test
    public void browsesSpacesByLocationAndCategory() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity home = openCoworking(host);
            View root = home.getWindow().getDecorView();
            // Both conditions are needed: the first category's room is listed and the second
            // category's desk is not, so the list has settled on the first tab.
            assertTrue(host.waitFor(() -> StartHost.texts(root).contains("Cedar room") && !StartHost.texts(root).contains("Open desks")));
            StartHost.snapshot(root, "coworking-home");
            List<String> texts = StartHost.texts(root);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Harbour Workspace, Level 3", "Meeting rooms", "Desks",
                    "Olive room", "Unavailable", "USD 25")));
            assertFalse(texts.contains("Open desks"));

            ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
            // Selecting the second tab reloads the list with that category's spaces.
            assertTrue(host.waitFor(() -> StartHost.texts(root).contains("Open desks")));
            assertFalse(StartHost.texts(root).contains("Cedar room"));

            // The toolbar title is the location name, and tapping it opens the location sheet as a
            // dialog.
            StartHost.tap(home.findViewById(R.id.toolbar), "Harbour Workspace, Level 3");
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().contains("Marina Annex")));
            StartHost.snapshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "coworking-locations");
            // Picking the other location replaces the list; the wait targets the recycler alone,
            // so texts of the closed sheet cannot satisfy it.
            StartHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Marina Annex");
            View list = home.findViewById(R.id.coworking_list_recycler);
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains("Podcast studio")));
            // The title and the category tab follow the newly picked location.
            assertTrue(StartHost.texts(root).toString(), StartHost.texts(root).containsAll(Arrays.asList("Marina Annex", "Studios")));

            StartHost.tap(list, "Podcast studio");
            // The space opens in its own activity, which loads its details after it starts.
            Activity details = host.follow();
            View page = details.getWindow().getDecorView();
            assertTrue(host.waitFor(() -> StartHost.texts(page).contains("Microphones")));
            StartHost.snapshot(page, "coworking-details");
            assertTrue(StartHost.texts(page).toString(), StartHost.texts(page).containsAll(Arrays.asList("Ground floor", "USD 40",
                    "Cancellation policy", "Free cancellation up to 2 hour(s) before the start", "Minimum 1 hour(s), maximum 4 hour(s)")));
            // Joining the texts with newlines checks that a weekday and its hours are adjacent
            // entries, which contains on the list alone cannot show.
            assertTrue(StartHost.texts(page).toString(), String.join("\n", StartHost.texts(page)).contains("Monday\n09:00 AM - 06:00 PM"));
            // on this small screen the amenities lie at the scrolling part's lower edge
            View amenity = StartHost.find(page, "Microphones");
            // Passing true for immediate asks the scrolling parent to bring the amenity on screen
            // at once, and idling lets the scroll settle before the snapshot.
            amenity.requestRectangleOnScreen(new Rect(0, 0, amenity.getWidth(), amenity.getHeight()), true);
            StartHost.idle();
            StartHost.snapshot(page, "coworking-details-amenities");
        } finally {
            host.stop();
        }
    }

    /**
     * A space's bookmark puts it in the bookmarks strip and on the bookmarks page; taking it off
     * there empties both.
     */
    @Test
    public void bookmarksASpaceAndTakesItOff() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity home = openCoworking(host);
            // The bookmarks strip and the space list are two parts of the same home screen, and
            // each is checked on its own.
            View strip = home.findViewById(R.id.coworking_bookmarks);
            View list = home.findViewById(R.id.coworking_list_recycler);
            assertTrue(host.waitFor(() -> StartHost.texts(strip).contains("No bookmarks") && StartHost.texts(list).contains("Cedar room")));

            // card climbs to the space's own card, so the bookmark icon pressed is that space's
            // and not another's.
            card(list, "Cedar room").findViewById(R.id.bookmark_image).performClick();
            // The strip updates after the bookmark is set, hence the wait.
            assertTrue(host.waitFor(() -> StartHost.texts(strip).contains("Cedar room")));
            StartHost.snapshot(home.getWindow().getDecorView(), "coworking-home-bookmarked");

            // The strip's see-all link opens the bookmarks page as a new activity.
            StartHost.tap(strip, home.getString(R.string.see_all));
            Activity bookmarks = host.follow();
            View page = bookmarks.getWindow().getDecorView();
            assertTrue(host.waitFor(() -> StartHost.texts(page).contains("Cedar room")));
            StartHost.snapshot(page, "coworking-bookmarks");
            card(page, "Cedar room").findViewById(R.id.bookmark_image).performClick();
            // Taking the bookmark off on the bookmarks page empties that page.
            assertTrue(host.waitFor(() -> StartHost.texts(page).contains("No bookmarks")));
            assertFalse(StartHost.texts(page).contains("Cedar room"));
            // The home's strip, kept from before, is empty too, so removing the bookmark on one
            // page shows on the other.
            assertTrue(StartHost.texts(strip).toString(), StartHost.texts(strip).contains("No bookmarks"));
        } finally {
            host.stop();
        }
    }

    /**
     * Booking the Cedar room: its floor plan, a day in three days, 10:00 to 11:00 on the time
     * grid, a member and a guest invited, the saved card; the total comes from the stand-in and
     * the booking ends on its success screen, then lists under my bookings.
     */
    @Test
    public void booksARoomWithInviteesAndACard() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity screen = openSpace(host, "Cedar room");
            View page = screen.getWindow().getDecorView();

            // The floor plan opens from a toolbar item and replaces BookFragment in the container;
            // back pops it again.
            StartHost.tap(screen.findViewById(R.id.toolbar), screen.getString(R.string.floor_plan));
            assertTrue(host.waitFor(() -> top(screen) instanceof FloorPlanFragment));
            StartHost.snapshot(page, "coworking-floor-plan");
            screen.onBackPressed();
            assertTrue(host.waitFor(() -> top(screen) instanceof BookFragment));

            // Three days ahead in UTC always gives a future day, since pickDate passes only its
            // year, month and day.
            Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            day.add(Calendar.DAY_OF_MONTH, 3);
            pickDate(screen, day);
            // Hour 10 on the grid gives the 10:00 - 11:00 slot, so one tap picks one hour.
            pickHour(host, screen, 10);
            assertTrue(StartHost.texts(page).toString(), StartHost.texts(page).contains("10:00 - 11:00"));

            // The invitees button opens a sheet with two sources: members and an outside e-mail.
            screen.findViewById(R.id.add_invitees).performClick();
            StartHost.idle();
            StartHost.snapshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "coworking-invitees");
            ShadowDialog.getLatestDialog().findViewById(R.id.add_from_members).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof AddInviteeFromMembersFragment
                    && StartHost.texts(top(screen).getView()).contains("Ziad Mourad")));
            StartHost.snapshot(page, "coworking-members");
            // Tapping a member marks them, and the add button brings the marks back to
            // BookFragment, where the name shows.
            StartHost.tap(top(screen).getView(), "Maya Haddad");
            top(screen).getView().findViewById(R.id.add_invitees_btn).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof BookFragment && StartHost.texts(page).contains("Maya Haddad")));

            // The sheet is opened a second time, now for a guest from outside.
            screen.findViewById(R.id.add_invitees).performClick();
            StartHost.idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.add_external_invitee).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof AddExternalInviteeFragment));
            StartHost.type(screen, R.id.enter_email, "guest@example.com");
            StartHost.snapshot(page, "coworking-guest");
            // The guest is added from the toolbar's add item, after which BookFragment lists the
            // e-mail.
            StartHost.tap(screen.findViewById(R.id.toolbar), screen.getString(R.string.add));
            assertTrue(host.waitFor(() -> top(screen) instanceof BookFragment && StartHost.texts(page).contains("guest@example.com")));

            // Payment opens the card list; choosing the card option returns to BookFragment with a
            // total shown.
            screen.findViewById(R.id.payment_layout).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof SelectPaymentFragment
                    && StartHost.texts(page).contains("**** **** **** 4242")));
            StartHost.snapshot(page, "coworking-payment");
            StartHost.tap(top(screen).getView(), screen.getString(R.string.card));
            // The total on the booking page has one decimal place, USD 25.0, unlike the USD 25 on
            // the home list.
            assertTrue(host.waitFor(() -> top(screen) instanceof BookFragment && StartHost.texts(page).contains("USD 25.0")));
            StartHost.snapshot(page, "coworking-book");

            // book_layout is the book action; on success BookingSuccessFragment replaces
            // BookFragment in the same container.
            screen.findViewById(R.id.book_layout).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof BookingSuccessFragment));
            StartHost.snapshot(page, "coworking-booked");
            assertTrue(StartHost.texts(page).toString(), StartHost.texts(page).containsAll(Arrays.asList(
                    screen.getString(R.string.booking_successful), "Your booking at Cedar room is confirmed.")));

            StartHost.tap(page, screen.getString(R.string.my_bookings));
            Activity mine = host.follow();
            // toString().contains also matches the slot as part of a longer entry, which contains
            // on the list would miss.
            assertTrue(host.waitFor(() -> StartHost.texts(mine.getWindow().getDecorView()).toString().contains("10:00 - 11:00")));
        } finally {
            host.stop();
        }
    }

    /**
     * A desk by the day: two days picked in the range calendar, whose summary counts them, a desk
     * picked from the ones free then; the free desk books without a payment. The phone turning then
     * closes the success screen, whose button's action went with the screen that opened it.
     */
    @Test
    public void booksADeskForTwoDaysWithASpot() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity home = openCoworking(host);
            View list = home.findViewById(R.id.coworking_list_recycler);
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains("Cedar room")));
            ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
            // The desk space is in the second category, so the tab switch has to come before
            // tapping it.
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains("Open desks")));
            StartHost.tap(list, "Open desks");
            FragmentActivity screen = (FragmentActivity) host.follow();
            View page = screen.getWindow().getDecorView();
            assertTrue(host.waitFor(() -> top(screen) instanceof BookFragment && StartHost.texts(page).contains(screen.getString(R.string.select_date))));
            // For this space the date field opens a range calendar shown in the page instead of a
            // date dialog, so pickDate does not apply.
            screen.findViewById(R.id.select_date_text).performClick();
            // The calendar opens on the current month, whose title appears once it has laid out.
            assertTrue(host.waitFor(() -> StartHost.texts(page).contains(monthTitle(LocalDate.now()))));
            // The range starts two days ahead and ends one day later, so it counts 2 days; near a
            // month's end both days can fall in the next month, which tapDay finds by that month's
            // own title.
            LocalDate first = LocalDate.now().plusDays(2), last = first.plusDays(1);
            tapDay(page, first);
            tapDay(page, last);
            StartHost.snapshot(page, "coworking-date-range");
            // Two-digit day and short English month name; the year follows only the last day, as
            // in the summary string checked below.
            DateTimeFormatter day = DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH);
            assertTrue(StartHost.texts(page).toString(), StartHost.texts(page).containsAll(Arrays.asList(
                    day.format(first) + " - " + day.format(last) + ", " + last.getYear(), "2 Days")));
            screen.findViewById(R.id.save_button).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof BookFragment));
            // Once saved, BookFragment shows the range in the ISO form of LocalDate.toString,
            // joined by to.
            assertTrue(StartHost.texts(page).toString(), StartHost.texts(page).contains(first + " to " + last));
            screen.findViewById(R.id.select_workspace_text).performClick();
            // The wait needs all three desks to be shown before one is picked.
            assertTrue(host.waitFor(() -> StartHost.texts(page).containsAll(Arrays.asList("Desk A1", "Desk A2", "Desk B1"))));
            StartHost.snapshot(page, "coworking-spots");
            StartHost.tap(page, "Desk A2");
            assertTrue(host.waitFor(() -> top(screen) instanceof BookFragment && StartHost.texts(page).contains("Desk A2")));
            // This space has no payment step, and the book action goes straight to success.
            screen.findViewById(R.id.book_layout).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof BookingSuccessFragment));
            assertTrue(StartHost.texts(page).contains("Your booking at Open desks is confirmed."));
            // Turned on the success screen, the container comes back with BookFragment on top, not
            // the success screen.
            FragmentActivity turned = (FragmentActivity) host.recreate(screen);
            assertTrue(host.waitFor(() -> top(turned) instanceof BookFragment));
        } finally {
            host.stop();
        }
    }

    /**
     * My bookings lists the upcoming booking and the past one; the upcoming one opens with its
     * status, details, payment and cancellation policy, shows its QR code, and cancelling it (free
     * before the policy's two hours, so confirmed once) ends on the cancelled screen and moves it
     * from the upcoming list to the past one, where it opens as cancelled, with neither cancel nor
     * QR code.
     */
    @Test
    public void myBookingsShowsOneAndCancelsIt() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity home = openCoworking(host);
            assertTrue(host.waitFor(() -> StartHost.texts(home.getWindow().getDecorView()).contains("Cedar room")));
            // button_right is looked up inside the toolbar and opens my bookings.
            home.findViewById(R.id.toolbar).findViewById(R.id.button_right).performClick();
            FragmentActivity mine = (FragmentActivity) host.follow();
            View list = mine.getWindow().getDecorView();
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains("Cedar room")));
            StartHost.snapshot(list, "coworking-my-bookings");
            // The upcoming tab shows the booking's total and not the past space.
            assertTrue(StartHost.texts(list).toString(), StartHost.texts(list).contains("USD 50.0"));
            assertFalse(StartHost.texts(list).contains("Podcast studio"));

            StartHost.tap(list, "Cedar room");
            FragmentActivity details = (FragmentActivity) host.follow();
            View page = details.getWindow().getDecorView();
            assertTrue(host.waitFor(() -> StartHost.texts(page).contains("Design review")));
            StartHost.snapshot(page, "coworking-booking-details");
            assertTrue(StartHost.texts(page).toString(), StartHost.texts(page).containsAll(Arrays.asList(
                    "Cedar room", details.getString(R.string.confirmed), "Harbour Workspace, Level 3", "Credit card", "USD 50.0",
                    "Free cancellation up to 2 hours before the start")));

            // The QR code opens in a dialog sheet, read back as the latest dialog.
            details.findViewById(R.id.show_qr_button).performClick();
            StartHost.idle();
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            StartHost.snapshot(sheet, "coworking-booking-qr");
            // The sheet shows the booking's reference next to a QR image; a drawable on the image
            // view means an image was set.
            assertTrue(StartHost.texts(sheet).toString(), StartHost.texts(sheet).contains("BOOKING-102-601"));
            assertNotNull(((ImageView) sheet.findViewById(R.id.qr_code_image)).getDrawable());
            StartHost.dismissDialog();

            details.findViewById(R.id.cancel_button).performClick();
            StartHost.idle();
            // Cancel asks first, and the confirm text is checked before the positive button is
            // pressed.
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(details.getString(R.string.coworking__cancel_booking_confirm)));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The cancelled screen is the same BookingSuccessFragment class, told apart by its
            // message.
            assertTrue(host.waitFor(() -> top(details) instanceof BookingSuccessFragment));
            StartHost.snapshot(page, "coworking-cancelled");
            assertTrue(StartHost.texts(page).contains(details.getString(R.string.booking_successfully_cancelled)));

            // After done, my bookings is opened again from the home activity kept since the start.
            StartHost.tap(page, details.getString(R.string.done));
            home.findViewById(R.id.toolbar).findViewById(R.id.button_right).performClick();
            Activity again = host.follow();
            TabLayout tabs = again.findViewById(R.id.categories_tab_layout);
            // Tab 1 is the past list and tab 0 the upcoming one; the cancelled booking now shows
            // next to the earlier past one.
            tabs.getTabAt(1).select();
            View past = again.getWindow().getDecorView();
            assertTrue(StartHost.texts(past).toString(), host.waitFor(() -> StartHost.texts(past).containsAll(Arrays.asList("Podcast studio", "Cedar room"))));
            tabs.getTabAt(0).select();
            // Idling instead of waiting: the upcoming list is read right after the tab switch,
            // once the posted work has run.
            StartHost.idle();
            assertFalse(StartHost.texts(past).toString(), StartHost.texts(past).contains("Cedar room"));

            tabs.getTabAt(1).select();
            assertTrue(host.waitFor(() -> StartHost.texts(past).contains("Cedar room")));
            // Opened from the past list, the booking shows its cancelled state.
            StartHost.tap(past, "Cedar room");
            FragmentActivity over = (FragmentActivity) host.follow();
            assertTrue(host.waitFor(() -> StartHost.texts(over.getWindow().getDecorView()).contains("Design review")));
            assertTrue(StartHost.texts(over.getWindow().getDecorView()).toString(),
                    StartHost.texts(over.getWindow().getDecorView()).contains(over.getString(R.string.canceled)));
            // The cancel and QR buttons are gone, not merely disabled.
            assertEquals(View.GONE, over.findViewById(R.id.cancel_button).getVisibility());
            assertEquals(View.GONE, over.findViewById(R.id.show_qr_button).getVisibility());
        } finally {
            host.stop();
        }
    }

    /** The phone turning while the booking's QR code shows brings the sheet back with its code. */
    @Test
    public void theQrCodeComesBackWhenThePhoneTurns() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity home = openCoworking(host);
            assertTrue(host.waitFor(() -> StartHost.texts(home.getWindow().getDecorView()).contains("Cedar room")));
            home.findViewById(R.id.toolbar).findViewById(R.id.button_right).performClick();
            View list = host.follow().getWindow().getDecorView();
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains("Cedar room")));
            StartHost.tap(list, "Cedar room");
            Activity details = host.follow();
            assertTrue(host.waitFor(() -> StartHost.texts(details.getWindow().getDecorView()).contains("Design review")));
            details.findViewById(R.id.show_qr_button).performClick();
            StartHost.idle();

            // Turned while the sheet is open; a dialog with the reference then shows that the
            // sheet was shown again.
            host.recreate(details);
            assertTrue(StartHost.dialogTexts().toString(), host.waitFor(() -> StartHost.dialogTexts().contains("BOOKING-102-601")));
        } finally {
            host.stop();
        }
    }

    /**
     * The phone turning while a sheet shows: the locations sheet, whose pick goes to the screen
     * that opened it, closes; the invitees sheet and the members list come back, the member
     * invited before and the one just picked still among the added ones.
     */
    @Test
    public void sheetsAndMembersComeBackWhenThePhoneTurns() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity home = openCoworking(host);
            assertTrue(host.waitFor(() -> StartHost.texts(home.getWindow().getDecorView()).contains("Cedar room")));
            StartHost.tap(home.findViewById(R.id.toolbar), "Harbour Workspace, Level 3");
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().contains("Marina Annex")));
            // recreate returns the new activity, and the list is taken from it and not from the
            // old home.
            View list = host.recreate(home).findViewById(R.id.coworking_list_recycler);
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains("Cedar room")));
            // No dialog is left after the turn, so the locations sheet is not restored.
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().isEmpty());

            StartHost.tap(list, "Cedar room");
            FragmentActivity screen = (FragmentActivity) host.follow();
            assertTrue(host.waitFor(() -> top(screen) instanceof BookFragment));
            screen.findViewById(R.id.add_invitees).performClick();
            StartHost.idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.add_from_members).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof AddInviteeFromMembersFragment
                    && StartHost.texts(top(screen).getView()).contains("Maya Haddad")));
            StartHost.tap(top(screen).getView(), "Maya Haddad");
            top(screen).getView().findViewById(R.id.add_invitees_btn).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof BookFragment
                    && StartHost.texts(screen.getWindow().getDecorView()).contains("Maya Haddad")));

            screen.findViewById(R.id.add_invitees).performClick();
            StartHost.idle();
            // Turned while the invitees sheet is open; the steps after it use the new activity.
            FragmentActivity turned = (FragmentActivity) host.recreate(screen);
            String fromMembers = turned.getString(R.string.coworking__invitees_add_from_members);
            assertTrue(StartHost.dialogTexts().toString(), host.waitFor(() -> StartHost.dialogTexts().contains(fromMembers)));
            ShadowDialog.getLatestDialog().findViewById(R.id.add_from_members).performClick();
            assertTrue(host.waitFor(() -> top(turned) instanceof AddInviteeFromMembersFragment
                    && StartHost.texts(top(turned).getView()).contains("Ziad Mourad")));
            // A member is picked but not yet added before the next turn.
            StartHost.tap(top(turned).getView(), "Ziad Mourad");
            FragmentActivity members = (FragmentActivity) host.recreate(turned);
            assertTrue(host.waitFor(() -> top(members) instanceof AddInviteeFromMembersFragment
                    && StartHost.texts(top(members).getView()).contains("Ziad Mourad")));
            // The added list in the members page holds both the member added earlier and the one
            // just picked, so the picks survive the turn.
            View added = top(members).getView().findViewById(R.id.added_contacts_recycler);
            assertTrue(StartHost.texts(added).toString(), StartHost.texts(added).containsAll(Arrays.asList("Maya Haddad", "Ziad Mourad")));
        } finally {
            host.stop();
        }
    }

    /**
     * The time grid shows the hours the stand-in has booked: a tap on the booked hour picks
     * nothing and leaves the confirm button off, a tap on a free hour picks it.
     */
    @Test
    public void aBookedHourCannotBePicked() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity screen = openSpace(host, "Cedar room");
            Calendar booked = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // The current time rounded down to the whole hour in UTC, plus 50 hours: at 14:37 this
            // gives 16:00 two days later. The test expects that hour to be booked.
            booked.setTimeInMillis(System.currentTimeMillis() / 3600_000L * 3600_000L + 50 * 3600_000L);
            // An hour of 23 moves on to midnight of the next day, and the date and hour used below
            // are read after that move.
            if (booked.get(Calendar.HOUR_OF_DAY) == 23) {
                booked.add(Calendar.HOUR_OF_DAY, 1);
            }
            pickDate(screen, booked);
            screen.findViewById(R.id.select_time_text).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof TimePickerFragment));
            // The grid is the first child of the event list view, and its hours are tapped by
            // touch position.
            DraggableEventGridListView list = top(screen).getView().findViewById(R.id.event_grid_view);
            View grid = list.getChildAt(0);
            View confirm = top(screen).getView().findViewById(R.id.confirm_button);
            assertTrue(host.waitFor(() -> list.getAdapter() != null && grid.getHeight() > 0));
            tapHour(grid, booked.get(Calendar.HOUR_OF_DAY));
            // Tapping the booked hour picks nothing, so confirm stays off.
            assertFalse(confirm.isEnabled());
            // Three hours later wraps past midnight: 22 gives 1, an hour of the same day's grid.
            tapHour(grid, (booked.get(Calendar.HOUR_OF_DAY) + 3) % 24);
            assertTrue(confirm.isEnabled());
        } finally {
            host.stop();
        }
    }

    /** Book with a field left empty names what is missing, and sends nothing. */
    @Test
    public void bookingWithoutATimeNamesWhatIsMissing() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity screen = openSpace(host, "Cedar room");
            // The card and the date are set but not the time, so the time is the only field left
            // empty.
            screen.findViewById(R.id.payment_layout).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof SelectPaymentFragment
                    && StartHost.texts(screen.getWindow().getDecorView()).contains("**** **** **** 4242")));
            StartHost.tap(top(screen).getView(), screen.getString(R.string.card));
            assertTrue(host.waitFor(() -> top(screen) instanceof BookFragment));
            Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            day.add(Calendar.DAY_OF_MONTH, 4);
            pickDate(screen, day);

            screen.findViewById(R.id.book_layout).performClick();
            StartHost.idle();
            // The toast names the time, and BookFragment stays on top.
            assertEquals(screen.getString(R.string.coworking__err_enter_time), ShadowToast.getTextOfLatestToast());
            assertTrue(top(screen) instanceof BookFragment);
        } finally {
            host.stop();
        }
    }

    /** When the service is down, the next list says so instead of showing spaces. */
    @Test
    public void aServerErrorShowsTheConnectionMessage() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity home = openCoworking(host);
            View list = home.findViewById(R.id.coworking_list_recycler);
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains("Cedar room")));
            // The maintenance setting stays on, so the next load, caused by the tab switch, fails.
            host.server().setting("maintenance", new JsonPrimitive("Back at noon."));
            ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
            // The list shows the connection error where the second category's spaces would be.
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains(home.getString(R.string.error_connection))));
            assertFalse(StartHost.texts(list).contains("Open desks"));
        } finally {
            host.stop();
        }
    }

    /**
     * Taps the middle of an hour's row: y grows by 60 dp per hour, on top of half of 12 sp. With
     * density and scaledDensity both 1, hour 10 gives 6 + 10.5 × 60 = 636 px.
     */
    static void tapHour(View grid, int hour) {
        float density = grid.getResources().getDisplayMetrics().density;
        float y = 12 * grid.getResources().getDisplayMetrics().scaledDensity / 2 + (hour + 0.5f) * 60 * density;
        // A down at time 0 and an up at 50 ms at the same point make a tap; the grid gets both
        // before idling runs what it posted.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, grid.getWidth() / 2f, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, grid.getWidth() / 2f, y, 0));
        StartHost.idle();
    }

    /** Logs Leila in through the launcher and taps the Coworking tile of her home. */
    static FragmentActivity openCoworking(StartHost host) {
        // Logs in, opens the home tab and taps the Coworking tile on it.
        StartHost.tap(StartHost.openTab(host.logIn("leila.nassar@harbour.example", "workspace-pass-51"), "Home"), "Coworking");
        Activity next = host.follow();
        // The coworking home is a FragmentContainerActivity, returned as a FragmentActivity so
        // callers can read its fragments.
        assertTrue(String.valueOf(next), next instanceof FragmentContainerActivity);
        return (FragmentActivity) next;
    }

    /** Opens the coworking home and the booking page of one of its first location's spaces. */
    static FragmentActivity openSpace(StartHost host, String space) {
        FragmentActivity home = openCoworking(host);
        View list = home.findViewById(R.id.coworking_list_recycler);
        assertTrue(host.waitFor(() -> StartHost.texts(list).contains(space)));
        StartHost.tap(list, space);
        FragmentActivity screen = (FragmentActivity) host.follow();
        // The booking page is ready once BookFragment is on top and its date prompt shows.
        assertTrue(host.waitFor(() -> top(screen) instanceof BookFragment
                && StartHost.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.select_date))));
        return screen;
    }

    /** Picks the day in the date dialog that the date field opens. */
    static void pickDate(FragmentActivity screen, Calendar day) {
        screen.findViewById(R.id.select_date_text).performClick();
        StartHost.idle();
        DatePickerDialog picker = null;
        // Of all the fragments, the last DatePickerDialog found is kept; if there is none, the
        // assertion fails.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DatePickerDialog) {
                picker = (DatePickerDialog) f;
            }
        }
        assertNotNull(picker);
        // Calendar.MONTH is zero-based and is passed on unchanged to the day callback.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The day is chosen in the dialog first, and then its OK button commits it.
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        StartHost.idle();
    }

    /** Opens the time grid from the time field, taps the hour and confirms. */
    static void pickHour(StartHost host, FragmentActivity screen, int hour) throws Exception {
        screen.findViewById(R.id.select_time_text).performClick();
        assertTrue(host.waitFor(() -> top(screen) instanceof TimePickerFragment));
        DraggableEventGridListView list = top(screen).getView().findViewById(R.id.event_grid_view);
        View grid = list.getChildAt(0);
        // The grid takes taps once the day's availability has given it its adapter.
        assertTrue(host.waitFor(() -> list.getAdapter() != null && grid.getHeight() > 0));
        tapHour(grid, hour);
        // The snapshot shows the picked hour before it is confirmed.
        StartHost.snapshot(screen.getWindow().getDecorView(), "coworking-time");
        // Confirm returns to BookFragment, which the wait checks.
        top(screen).getView().findViewById(R.id.confirm_button).performClick();
        assertTrue(host.waitFor(() -> top(screen) instanceof BookFragment));
    }

    /** The range calendar's title of the date's month, e.g. "December 2026". */
    static String monthTitle(LocalDate date) {
        // The full English month name followed by the year.
        return date.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + date.getYear();
    }

    /** Taps the day in its month of the range calendar. */
    static void tapDay(View root, LocalDate date) {
        // The month title anchors the search, and a title that is missing fails with the shown
        // texts.
        View month = StartHost.find(root, monthTitle(date));
        assertNotNull(monthTitle(date) + " not in " + StartHost.texts(root), month);
        View day = null;
        // Climbs one parent at a time until that ancestor holds the day's number, so the nearest
        // match, the day in this month, wins over a day with the same number further off.
        while (day == null) {
            month = (View) month.getParent();
            day = StartHost.find(month, String.valueOf(date.getDayOfMonth()));
        }
        // tap looks for the number inside the day view found above and taps it there.
        StartHost.tap(day, String.valueOf(date.getDayOfMonth()));
    }

    static Fragment top(FragmentActivity screen) {
        // The fragment now in the container, or null when there is none.
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The space's card that shows the text. */
    static View card(View root, String text) {
        View view = StartHost.find(root, text);
        assertNotNull(text + " not in " + StartHost.texts(root), view);
        // Climbs from the matched text to its CoworkingView card; only the text is null-checked,
        // so the text must lie inside a card.
        while (!(view instanceof CoworkingView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
