/*
 * Robolectric tests cover the two inbox notifications that expect an answer: tapping the rating
 * row opens StarRatingBottomSheet and tapping the meeting row opens ActionsBottomSheet. Each test
 * first calls openInbox, taps a row through PushNotificationsTest.tapRow, then uses sheet() to
 * find the dialog by tag in the inbox's child fragment manager. What was sent is checked by
 * reading the stub server's stored copy of the notification through host.server().notification.
 * Maintenance mode on the stub server makes a send fail, and host.recreate stands in for turning
 * the phone.
 */
package mobi.ixtevan.raylibrary.features.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsFragment;
import mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsBottomSheet;
import mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingBottomSheet;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Notifications that ask the resident something (stubs/server/seed.json, leila): one asks for a
 * rating and opens the star rating sheet, one offers answers and opens the actions sheet; what the
 * resident gives is sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationActionsTest {

    /**
     * Row titles used both to tap a notification and, in openInbox, to tell that the list has
     * loaded.
     */
    private static final String RATE = "How was the lobby cleaning?";
    private static final String MEETING = "Residents' meeting on Thursday";

    @Test
    public void ratingAndAnswerAreSent() throws Exception {
        StartHost host = new StartHost();
        try {
            Fragment inbox = openInbox(host);

            PushNotificationsTest.tapRow(inbox.getView(), RATE);
            DialogFragment rating = sheet(inbox, StarRatingBottomSheet.TAG);
            View view = rating.getView();
            assertTrue(StartHost.texts(view).contains("Rate this week's cleaning of the lobby."));
            // Submit starts out disabled while no stars have been given.
            assertFalse(view.findViewById(R.id.submit_button).isEnabled());
            ((RatingBar) view.findViewById(R.id.service_star_rating)).setRating(4);
            StartHost.snapshot(view, "a10-star-rating");
            StartHost.tap(view, "Submit");
            // Notification 913 is the rating one. The test waits until the server's copy has a
            // rating field and then checks that it holds the 4 stars set on the bar.
            assertTrue(host.waitFor(() -> host.server().notification(PushNotificationsTest.EMAIL, 913).has("rating")));
            assertEquals(4, host.server().notification(PushNotificationsTest.EMAIL, 913).get("rating").getAsInt());
            // After a successful send the sheet is removed from the inbox's child fragment
            // manager, not just hidden.
            assertTrue(host.waitFor(() -> inbox.getChildFragmentManager().findFragmentByTag(StarRatingBottomSheet.TAG) == null));

            PushNotificationsTest.tapRow(inbox.getView(), MEETING);
            DialogFragment actions = sheet(inbox, ActionsBottomSheet.TAG);
            // The answers fill in after the sheet opens, so the test waits for one of them.
            assertTrue(host.waitFor(() -> StartHost.texts(actions.getView()).contains("Not this time")));
            // The snapshot is taken of the dialog window's decor view so it shows the whole sheet.
            StartHost.snapshot(actions.requireDialog().getWindow().getDecorView(), "a10-notification-actions");
            StartHost.tap(actions.getView(), "I will attend");
            assertTrue(host.waitFor(() -> host.server().notification(PushNotificationsTest.EMAIL, 914).has("answer")));
            assertEquals("attend", host.server().notification(PushNotificationsTest.EMAIL, 914).get("answer").getAsString());
            assertTrue(host.waitFor(() -> inbox.getChildFragmentManager().findFragmentByTag(ActionsBottomSheet.TAG) == null));
        } finally {
            host.stop();
        }
    }

    /** When the server fails, the sheet stays open with the server's message and nothing is kept. */
    @Test
    public void ratingThatTheServerRefusesKeepsTheSheet() throws Exception {
        StartHost host = new StartHost();
        try {
            Fragment inbox = openInbox(host);
            PushNotificationsTest.tapRow(inbox.getView(), RATE);
            DialogFragment rating = sheet(inbox, StarRatingBottomSheet.TAG);
            ((RatingBar) rating.getView().findViewById(R.id.service_star_rating)).setRating(2);
            // Maintenance is switched on after the rating is chosen but before Submit, so only the
            // send fails.
            host.server().setting("maintenance", new JsonPrimitive("Back soon."));
            StartHost.tap(rating.getView(), "Submit");
            // Submit being enabled again marks the end of the failed request.
            assertTrue(host.waitFor(() -> rating.getView().findViewById(R.id.submit_button).isEnabled()));
            host.server().setting("maintenance", null);
            assertTrue(rating.isAdded());
            // The server's copy of notification 913 still has no rating.
            assertNull(host.server().notification(PushNotificationsTest.EMAIL, 913).get("rating"));
        } finally {
            host.stop();
        }
    }

    /**
     * The phone turning while a sheet shows closes it, as what it sends is answered to the inbox
     * that opened it; the inbox comes back and opens the other sheet, which closes the same way.
     */
    @Test
    public void sheetsCloseWhenThePhoneTurns() throws Exception {
        StartHost host = new StartHost();
        try {
            Fragment inbox = openInbox(host);
            PushNotificationsTest.tapRow(inbox.getView(), RATE);
            sheet(inbox, StarRatingBottomSheet.TAG);
            // recreate returns the new activity. Fragments reached through the old one, including
            // the inbox, belong to the destroyed instance.
            FragmentActivity main = (FragmentActivity) host.recreate(inbox.requireActivity());
            // No dialog texts means that no sheet survived the recreation.
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().isEmpty());

            // The inbox is found again in the recreated activity. get() throws if no
            // NotificationsFragment is present there.
            Fragment turned = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof NotificationsFragment).findFirst().get();
            assertTrue(host.waitFor(() -> StartHost.find(turned.getView(), "Pool opens on Saturday") != null
                    || StartHost.find(turned.getView(), RATE) != null));
            PushNotificationsTest.tapRow(turned.getView(), MEETING);
            sheet(turned, ActionsBottomSheet.TAG);
            // Recreating a second time closes the actions sheet in the same way.
            host.recreate(main);
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().isEmpty());
        } finally {
            host.stop();
        }
    }

    /**
     * Logs in, switches to the Notifications tab and takes that tab's fragment from
     * BottomTabsHandler by its feature index. Either of two known rows showing counts as the list
     * having loaded.
     */
    private static Fragment openInbox(StartHost host) {
        Activity main = host.logIn(PushNotificationsTest.EMAIL, PushNotificationsTest.PASSWORD);
        StartHost.openTab(main, "Notifications");
        Fragment inbox = BottomTabsHandler.get().getTabFragmentAt(BottomTabsHandler.get().getFeatureIndex("notifications"));
        assertTrue(host.waitFor(() -> StartHost.find(inbox.getView(), "Pool opens on Saturday") != null
                || StartHost.find(inbox.getView(), RATE) != null));
        return inbox;
    }

    /**
     * Idles first so the fragment transaction started by the tap has run. It then requires the
     * sheet to be added with a showing dialog, and names the tag in the failure message.
     */
    private static DialogFragment sheet(Fragment inbox, String tag) {
        StartHost.idle();
        DialogFragment sheet = (DialogFragment) inbox.getChildFragmentManager().findFragmentByTag(tag);
        assertTrue(tag + " not shown", sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing());
        return sheet;
    }
}
