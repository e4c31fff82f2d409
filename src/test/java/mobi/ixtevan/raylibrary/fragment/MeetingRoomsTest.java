/*
 * Robolectric tests that drive the meeting-room screens end to end through StartHost. Each test
 * logs in with openRooms, taps views, follows each newly started screen with host.follow, and
 * checks the visible texts or the requests the stub server recorded. The static helpers share one
 * pattern: a click, then StartHost.idle so the main looper runs, then a read of the newest dialog
 * or a host.waitFor poll. Screens started for a result pass their data back only through deliver.
 * Each test stops its host in a finally block, so a failing assertion still shuts it down.
 */
package mobi.ixtevan.raylibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CompletedBookingActivity;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Meeting rooms, the older booking flow (stubs/server/seed.json "meeting_rooms": domain 102's
 * Quay room and Harbour hall; Leila has a Quay room booking in 30 hours and a past one of the
 * hall), from the Meeting rooms tile of Leila's home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetingRoomsTest {

    /**
     * A search for a free room at 10:00 in two days lists the Quay room; it is booked there from
     * 10:00 to 11:00 with a title, a member and a guest's e-mail, which ends on the confirmation,
     * and the rooms screen counts two bookings once back.
     */
    @Test
    public void searchesAndBooksARoomWithInvitees() throws Exception {
        // Created before the try, so the finally block below always has a host to stop.
        StartHost host = new StartHost();
        try {
            Activity rooms = openRooms(host);
            View root = rooms.getWindow().getDecorView();
            StartHost.snapshot(root, "meeting-rooms");
            // Only the date fields of this calendar are used, by pickDay; the search hour comes
            // from the separate argument, 10.
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, 2);
            search(host, rooms, day, 10);
            StartHost.snapshot(root, "meeting-rooms-search");
            // Both size headings show only once the search has filled the pager.
            assertTrue(StartHost.texts(root).toString(), StartHost.texts(root).containsAll(Arrays.asList("Small rooms", "Large rooms")));

            StartHost.tap(root, "Quay room");
            Activity profile = host.follow();
            View page = profile.getWindow().getDecorView();
            // Each slot covers half an hour, so 10:00 and 10:30 together give the 10:00 - 11:00
            // range checked on the confirmation.
            pickSlots(host, profile, day, "10:00 AM", "10:30 AM");
            StartHost.type(profile, R.id.editText_meeting_title, "Budget review");

            // The members come from the launcher's contacts sync, which may still be running.
            assertTrue(host.waitFor(() -> ContactsStore.getInstance().getContactByUID("1") != null));
            profile.findViewById(R.id.edittext_select_invitees).performClick();
            Activity users = host.follow();
            View list = users.getWindow().getDecorView();
            assertTrue(StartHost.texts(list).toString(), host.waitFor(() -> StartHost.find(list, "Maya Haddad") != null));
            StartHost.snapshot(list, "meeting-room-users");
            View row = StartHost.find(list, "Maya Haddad");
            // Climbs from the name's text view to the row that holds the check box; this assumes
            // some ancestor has one, or getParent eventually fails.
            while (row.findViewById(R.id.check_box) == null) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.check_box).performClick();
            StartHost.tap(users.findViewById(R.id.toolbar), users.getString(R.string.save));
            // Without this hand-off the profile never learns the chosen member, and "1 selected"
            // below would be missing.
            deliver(users, profile);

            profile.findViewById(R.id.edittext_select_invitees_emails).performClick();
            Activity emails = host.follow();
            emails.findViewById(R.id.add_email).performClick();
            // Lets the add-email dialog show, so getLatestDialog returns it and not an earlier
            // dialog.
            StartHost.idle();
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.email)).setText("guest@example.com");
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the positive click's handler before the list is captured and saved.
            StartHost.idle();
            StartHost.snapshot(emails.getWindow().getDecorView(), "meeting-room-emails");
            StartHost.tap(emails.findViewById(R.id.toolbar), emails.getString(R.string.save));
            deliver(emails, profile);
            List<String> texts = StartHost.texts(page);
            // Both summaries appear only if each picker's result reached the profile through
            // deliver.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("1 selected", "One e-mail")));
            StartHost.snapshot(page, "meeting-room-new");

            profile.findViewById(R.id.btn_book_room_free).performClick();
            Activity done = host.follow();
            assertTrue(String.valueOf(done), done instanceof CompletedBookingActivity);
            StartHost.snapshot(done.getWindow().getDecorView(), "meeting-room-booked");
            assertTrue(StartHost.texts(done.getWindow().getDecorView()).toString(), StartHost.texts(done.getWindow().getDecorView())
                    .containsAll(Arrays.asList(done.getString(R.string.booking_confirmed), "Budget review", "10:00 - 11:00")));
            StartHost.tap(done.getWindow().getDecorView(), done.getString(R.string.booking_done));
            host.returnTo(rooms);
            // Polled, because the count refreshes after returning: the seeded booking plus the new
            // one gives 2.
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains("2")));
        } finally {
            host.stop();
        }
    }

    /**
     * My bookings opens the booking of the Quay room; its title is changed, then it is cancelled:
     * it leaves the upcoming list, and the history holds it beside the past hall booking.
     */
    @Test
    public void editsAndCancelsABooking() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity rooms = openRooms(host);
            // This tab opens the list of the user's own bookings.
            rooms.findViewById(R.id.layout_upper_tab).performClick();
            Activity mine = host.follow();
            View list = mine.getWindow().getDecorView();
            assertTrue(StartHost.texts(list).toString(), StartHost.texts(list).contains("Quay room"));
            StartHost.snapshot(list, "meeting-room-my-bookings");

            StartHost.tap(list, "Quay room");
            Activity booking = host.follow();
            View page = booking.getWindow().getDecorView();
            // The seeded booking's title and status, as loaded for the booking screen.
            assertTrue(StartHost.texts(page).toString(), StartHost.texts(page).containsAll(Arrays.asList("Weekly sync", "APPROVED")));
            StartHost.snapshot(page, "meeting-room-booking");
            booking.findViewById(R.id.button_edit_booking).performClick();
            // Lets edit mode take effect before the title field is typed into.
            StartHost.idle();
            StartHost.type(booking, R.id.editText_meeting_title, "Weekly sync, moved online");
            // In edit mode the same book button saves the change; the screen finishes once the
            // request completes, hence the wait.
            booking.findViewById(R.id.btn_book_room_free).performClick();
            assertTrue(host.waitFor(booking::isFinishing));
            host.returnTo(mine);

            // Reopening shows what the server now holds, not the text left in the edited screen.
            StartHost.tap(list, "Quay room");
            Activity again = host.follow();
            assertTrue(StartHost.texts(again.getWindow().getDecorView()).contains("Weekly sync, moved online"));
            again.findViewById(R.id.button_cancel_booking).performClick();
            StartHost.idle();
            // The cancel button first asks for confirmation; its positive button performs the
            // cancel.
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(again.getString(R.string.are_you_sure_you_want_to_cancel_this_booking)));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(host.waitFor(again::isFinishing));
            host.returnTo(mine);
            // Once the cancelled screen is gone, the upcoming list no longer names the room.
            assertFalse(StartHost.texts(list).toString(), StartHost.texts(list).contains("Quay room"));

            // The history tab loads asynchronously, so its rows are polled for.
            StartHost.tap(list, mine.getString(R.string.history));
            assertTrue(host.waitFor(() -> StartHost.texts(list).containsAll(Arrays.asList("Quay room", "Harbour hall"))));
            StartHost.snapshot(list, "meeting-room-history");
            // The cancelled booking carries the cancelled label in the history.
            assertTrue(StartHost.texts(list).toString(), StartHost.texts(list).contains(mine.getString(R.string.canceled)));
        } finally {
            host.stop();
        }
    }

    /**
     * A search at the hour of Leila's Quay room booking lists only the hall: the room is taken then.
     * The minute wheel reads 00, 30, 00, 30; the start set again on its second 00 is that hour too.
     * The Projector ticked and then unticked searches again, without amenities.
     */
    @Test
    public void aSearchLeavesOutARoomBookedThen() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity rooms = openRooms(host);
            View root = rooms.getWindow().getDecorView();
            Calendar taken = Calendar.getInstance();
            // Truncates now to the whole hour and adds 30 hours, e.g. 09:47 becomes 09:00, then
            // 15:00 the next day.
            taken.setTimeInMillis(System.currentTimeMillis() / 3600_000L * 3600_000L + 30 * 3600_000L);
            // The hour of that instant, in the device's zone, is passed as the search's start
            // hour.
            search(host, rooms, taken, taken.get(Calendar.HOUR_OF_DAY));
            assertTrue(host.waitFor(() -> StartHost.texts(root).contains("Harbour hall")));
            assertFalse(StartHost.texts(root).toString(), StartHost.texts(root).contains("Quay room"));
            // Kept so the start can be compared after it is set again below.
            String hour = ((TextView) rooms.findViewById(R.id.textView_start_time)).getText().toString();

            rooms.findViewById(R.id.textView_start_time).performClick();
            StartHost.idle();
            ((TimePicker) rooms.findViewById(R.id.timepicker_start)).setCurrentMinute(2);
            rooms.findViewById(R.id.btn_set_start).performClick();
            StartHost.idle();
            // Equal text shows that setting minute index 2 left the start unchanged.
            assertEquals(hour, ((TextView) rooms.findViewById(R.id.textView_start_time)).getText().toString());
            // A hidden progress bar marks the end of the search started by the new start time.
            assertTrue(host.waitFor(() -> rooms.findViewById(R.id.progressbar_rooms).getVisibility() != View.VISIBLE
                    && StartHost.texts(root).contains("Harbour hall")));
            assertFalse(StartHost.texts(root).toString(), StartHost.texts(root).contains("Quay room"));

            // The first pass ticks amenity 0 and the second unticks it, so the final search has no
            // amenities.
            for (int i = 0; i < 2; i++) {
                rooms.findViewById(R.id.textView_filter_amenities).performClick();
                Activity options = host.follow();
                ((ListView) options.findViewById(R.id.listView_amenities)).performItemClick(null, 0, 0);
                options.findViewById(R.id.btn_apply).performClick();
                // The amenity screen is started for a result, so its choice reaches the rooms
                // screen only through deliver.
                deliver(options, rooms);
                assertTrue(host.waitFor(() -> rooms.findViewById(R.id.progressbar_rooms).getVisibility() != View.VISIBLE));
            }
            // Every URL the stub server received, narrowed below to room searches.
            List<String> sent = host.server().requested();
            sent.removeIf(url -> !url.contains("Bookings/Search"));
            // The last search is the one made after unticking; get throws if no search was
            // recorded.
            assertFalse(sent.toString(), sent.get(sent.size() - 1).contains("amenities"));
        } finally {
            host.stop();
        }
    }

    /** Book with no title says the title is missing and books nothing. */
    @Test
    public void bookingWithoutATitleNamesIt() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity rooms = openRooms(host);
            StartHost.tap(rooms.getWindow().getDecorView(), "Quay room");
            Activity profile = host.follow();
            Calendar day = Calendar.getInstance();
            // A day ahead whose slots can be picked; no title is typed before booking.
            day.add(Calendar.DAY_OF_MONTH, 3);
            pickSlots(host, profile, day, "2:00 PM");
            profile.findViewById(R.id.btn_book_room_free).performClick();
            StartHost.idle();
            // The required-title toast is the only feedback checked.
            assertEquals(profile.getString(R.string.title_field_is_required), ShadowToast.getTextOfLatestToast());
            // The profile stays open, so no booking was completed.
            assertFalse(profile.isFinishing());
        } finally {
            host.stop();
        }
    }

    /** Logs Leila in and taps the Meeting rooms tile of her home; the rooms screen lists the rooms. */
    static Activity openRooms(StartHost host) {
        // logIn yields the main screen, openTab its Home page, and the Meeting rooms tile opens
        // the rooms screen.
        StartHost.tap(StartHost.openTab(host.logIn("leila.nassar@harbour.example", "workspace-pass-51"), "Home"), "Meeting rooms");
        Activity rooms = host.follow();
        View root = rooms.getWindow().getDecorView();
        // The room list loads asynchronously; a room name marks it as filled.
        assertTrue(host.waitFor(() -> StartHost.texts(root).contains("Quay room")));
        return rooms;
    }

    /** Opens the filter, picks the day and the start hour (the end follows half an hour later). */
    static void search(StartHost host, Activity rooms, Calendar day, int hour) {
        // Opens the filter panel that holds the date and start-time fields.
        rooms.findViewById(R.id.layout_filter).performClick();
        StartHost.idle();
        // The date field opens the date dialog that pickDay fills and confirms.
        rooms.findViewById(R.id.textView_choose_date).performClick();
        pickDay(day);
        rooms.findViewById(R.id.textView_start_time).performClick();
        StartHost.idle();
        TimePicker start = rooms.findViewById(R.id.timepicker_start);
        start.setCurrentHour(hour);
        // Minute 0 puts the start on the whole hour.
        start.setCurrentMinute(0);
        rooms.findViewById(R.id.btn_set_start).performClick();
        StartHost.idle();
        // Waits for the search triggered by setting the start: progress hidden and the pager
        // showing texts.
        assertTrue(host.waitFor(() -> rooms.findViewById(R.id.progressbar_rooms).getVisibility() != View.VISIBLE
                && StartHost.texts(rooms.findViewById(R.id.viewpager)).size() > 0));
    }

    /**
     * Picks the day in the room's date field, waits for that day's half-hour slots and taps the
     * given ones, each scrolled into view first.
     */
    static void pickSlots(StartHost host, Activity profile, Calendar day, String... slots) {
        RecyclerView list = profile.findViewById(R.id.recyclerView_time);
        // The slot list gets its first adapter, for today, only after loading.
        assertTrue(host.waitFor(() -> list.getAdapter() != null));
        // Kept so the wait below can tell when the chosen day's adapter has replaced today's.
        RecyclerView.Adapter<?> today = list.getAdapter();
        profile.findViewById(R.id.textView_date).performClick();
        pickDay(day);
        // Without the adapter check, the wait could pass on today's slots still on screen.
        assertTrue(host.waitFor(() -> list.getAdapter() != today && StartHost.texts(list).size() > 0));
        for (String slot : slots) {
            // Row index, with slots assumed to start at 8:00 and step by half an hour: "2:00 PM"
            // gives (2+12-8)*2 = 12, "10:30 AM" gives (10-8)*2+1 = 5, "12:00 PM" gives (0+12-8)*2
            // = 8.
            int index = (Integer.parseInt(slot.split(":")[0]) % 12 + (slot.endsWith("PM") ? 12 : 0) - 8) * 2 + (slot.contains(":30") ? 1 : 0);
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(index, 0);
            // Lets the scrolled rows lay out, so tap can find the slot's text.
            StartHost.idle();
            StartHost.tap(list, slot);
        }
    }

    /** Hands the finished screen's result to the screen that started it, as the system does. */
    static void deliver(Activity finished, Activity caller) {
        // A screen that has not finished has not set its final result.
        assertTrue(finished.isFinishing());
        // Takes the intent the caller started for a result; receiveResult uses it to find the
        // matching request code.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Runs whatever onActivityResult posted before the caller is checked.
        StartHost.idle();
    }

    /** Sets the day in the date dialog that shows and confirms it. */
    static void pickDay(Calendar day) {
        StartHost.idle();
        // Assumes the newest dialog is the date picker opened by the caller's click.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, the same as the date picker's, so the month passes
        // unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button delivers the chosen date to the dialog's date-set listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartHost.idle();
    }
}
