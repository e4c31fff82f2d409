/*
 * Feeds the app's messaging service data messages built as the server sends them, and checks the
 * outcome for the seeded resident. The outcome covers a system notification under each push's id,
 * the dot on the Notifications tab, and the screen each inbox row starts. PUSHES drives the main
 * test row by row: data builds a message, receive hands it to a freshly set-up service and idles,
 * and tapRow scrolls the inbox list until a row shows before tapping it. The other tests cover a
 * notification that carries no item, a push while the inbox is showing, and a chat message without
 * an id.
 */
package mobi.ixtevan.raylibrary.features.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.DuesDetailsActivity;
import mobi.ixtevan.raylibrary.activity.EventDetailsActivity;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.activity.MeetingRoomProfileActivity;
import mobi.ixtevan.raylibrary.activity.food_delivery.OrderStatusActivity;
import mobi.ixtevan.raylibrary.activity.news.NewsDetailActivity;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.comments.ui.CommentsActivity;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.VisitsManagementFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.utils.firebase.MyFirebaseMessagingService;

/**
 * Pushes as FCM hands them to the app's messaging service, for the resident of Harbour Gardens
 * (stubs/server/seed.json, leila, domain 150, whose server inbox holds one notification of each
 * type): each shows a system notification and the dot on the Notifications tab; a tap opens the
 * inbox, and the notification there opens its item's screen (the news, event and invoice with
 * their content).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushNotificationsTest {

    /**
     * Credentials of the seeded resident, shared by every test here.
     */
    static final String EMAIL = "leila.mansour@harbour.example";
    static final String PASSWORD = "harbour-pass-51";

    /** The seeded notifications: id, feature key, title, the screen its tap opens, and a text it shows. */
    private static final Object[][] PUSHES = {
            {901, "news", "Pool opens on Saturday", NewsDetailActivity.class, "Pool opens on Saturday"},
            {902, "events", "Garden party on Friday", EventDetailsActivity.class, "Drinks in the courtyard at 6, with music until 9."},
            {903, "feed", "Sami commented on your post", CommentsActivity.class},
            {904, "discussions", "New reply in Parking", CommentsActivity.class},
            {905, "room_booking", "Your room is booked", MeetingRoomProfileActivity.class},
            {906, "food_delivery_2", "Your order is on its way", OrderStatusActivity.class},
            {907, "dues", "Service charge due", DuesDetailsActivity.class},
            {908, "lease_management", "Your lease is ready to sign", LeaseManagementActivity.class},
            {909, "visit_management", "Your visitor arrived", VisitsManagementFragment.class},
            {910, "invoice", "New invoice", InvoiceDetailsFragment.class, "Water and electricity, March"},
            {911, "coworking", "Your desk is booked", MyBookingDetailsFragment.class},
    };

    /**
     * Sends one push per row of PUSHES and checks each system notification and the dot. It then
     * opens the inbox from the first notification's tap and taps every row in turn, checking the
     * screen each starts. Rows with a fifth element must also show that text.
     */
    @Test
    public void eachPushShowsANotificationThatOpensItsItem() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn(EMAIL, PASSWORD);
            // The inbox tab's position comes from its feature key, so the test does not depend on
            // the tab order.
            int inbox = BottomTabsHandler.get().getFeatureIndex("notifications");
            // There is no dot before any push arrives.
            assertEquals(View.GONE, dot(main, inbox));

            for (Object[] push : PUSHES) {
                // model_id is the push id less 200, so push 901 refers to item 701 and push 911 to
                // item 711.
                receive(data((Integer) push[0], (String) push[1], (String) push[2], "{\"model_id\": " + ((Integer) push[0] - 200) + "}"));
            }
            for (Object[] push : PUSHES) {
                // Each system notification is posted under the push's own id and is looked up by
                // it.
                Notification shown = shadowOf(notificationManager()).getNotification((Integer) push[0]);
                assertNotNull(push[1] + " shows no notification", shown);
                assertEquals(push[2], shown.extras.getString(Notification.EXTRA_TITLE));
            }
            assertEquals(View.VISIBLE, dot(main, inbox));

            // The intent saved in the first notification's content intent is launched as
            // MainActivity, the way a tap on that notification opens the app.
            Intent tapped = shadowOf(shadowOf(notificationManager()).getNotification(901).contentIntent).getSavedIntent();
            Activity opened = host.launch(MainActivity.class, tapped);
            StartHost.idle();
            assertEquals(inbox, ((TabLayout) opened.findViewById(R.id.bottomTabsLayout)).getSelectedTabPosition());
            // The wait ends once the title of the last row in PUSHES is found in the inbox view.
            assertTrue(host.waitFor(() -> inboxView(inbox) != null && StartHost.find(inboxView(inbox), "Your desk is booked") != null));

            for (Object[] push : PUSHES) {
                // Cleared before each tap, so getNextStartedActivity returns what this row started
                // rather than an earlier one.
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                tapRow(inboxView(inbox), (String) push[2]);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertNotNull(push[1] + " opened nothing", next);
                Class<?> screen = (Class<?>) push[3];
                // Activity targets must be started directly. Fragment targets must start
                // FragmentContainerActivity, and the fragment's class is then checked through its
                // static getFragment.
                if (android.app.Activity.class.isAssignableFrom(screen)) {
                    assertEquals((String) push[1], screen.getName(), next.getComponent().getClassName());
                } else {
                    assertEquals(FragmentContainerActivity.class.getName(), next.getComponent().getClassName());
                    assertEquals((String) push[1], screen, FragmentContainerActivity.getFragment().getClass());
                }
                // For rows with a fifth element the started intent is also launched, with a wait
                // for that text, so the screen is shown to load its item's content and not just to
                // open.
                if (push.length > 4) {
                    // The class is read from the intent's component name, which is
                    // FragmentContainerActivity for fragment targets.
                    Activity item = host.launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                    assertTrue(push[1] + " opened blank", host.waitFor(() -> StartHost.texts(item.getWindow().getDecorView()).contains(push[4])));
                    StartHost.snapshot(item.getWindow().getDecorView(), "a10-push-" + push[1]);
                }
            }
        } finally {
            host.stop();
        }
    }

    /** meter_reading carries no item: its notification selects the meter reading tab. */
    @Test
    public void meterReadingNotificationSelectsItsTab() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn(EMAIL, PASSWORD);
            int inbox = BottomTabsHandler.get().getFeatureIndex("notifications");
            StartHost.openTab(main, "Notifications");
            assertTrue(host.waitFor(() -> StartHost.find(inboxView(inbox), "Power is back on the grid") != null));
            StartHost.snapshot(main.getWindow().getDecorView(), "a10-push-inbox");
            // The meter reading row carries no item, so instead of a started screen the check is
            // that the main activity's selected tab becomes the meter reading feature.
            tapRow(inboxView(inbox), "Power is back on the grid");
            assertEquals(BottomTabsHandler.get().getFeatureIndex("meter_reading"),
                    ((TabLayout) main.findViewById(R.id.bottomTabsLayout)).getSelectedTabPosition());
        } finally {
            host.stop();
        }
    }

    /**
     * While the inbox shows, a push is only stored: no system notification and no dot. A message
     * without an id is a chat message: it shows a notification of its own, whose tap opens the
     * bot's tab for the bot.
     */
    @Test
    public void pushWhileTheInboxShowsAndChatPush() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn(EMAIL, PASSWORD);
            int inbox = BottomTabsHandler.get().getFeatureIndex("notifications");
            StartHost.openTab(main, "Notifications");
            // The inbox is on screen when this push arrives.
            receive(data(901, "news", "Pool opens on Saturday", "{\"model_id\": 701}"));
            // No system notification is posted under 901, and the dot stays GONE.
            assertNull(shadowOf(notificationManager()).getNotification(901));
            assertEquals(View.GONE, dot(main, inbox));

            // The map has no id key, which is what makes the service treat it as a chat message.
            Map<String, String> chat = new HashMap<>();
            chat.put("participant", "bot@chat.example");
            chat.put("domain_id", "150");
            chat.put("title", "Assistant");
            chat.put("body", "Your parcel is at the front desk.");
            receive(chat);
            // Exactly one notification is posted in all, the chat's, since the earlier push showed
            // none.
            assertEquals(1, shadowOf(notificationManager()).size());
            Notification shown = shadowOf(notificationManager()).getAllNotifications().get(0);
            assertEquals("Your parcel is at the front desk.", shown.extras.getString(Notification.EXTRA_TEXT));

            Activity opened = host.launch(MainActivity.class, shadowOf(shown.contentIntent).getSavedIntent());
            StartHost.idle();
            // Tapping the chat notification selects the bot's tab.
            assertEquals(BottomTabsHandler.get().getBotIndex(), ((TabLayout) opened.findViewById(R.id.bottomTabsLayout)).getSelectedTabPosition());
        } finally {
            host.stop();
        }
    }

    /** The data of a notification push, as the server sends it. */
    static Map<String, String> data(int id, String featureKey, String title, String params) {
        // LinkedHashMap keeps the keys in the order they are put.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("id", String.valueOf(id));
        data.put("feature_key", featureKey);
        data.put("title", title);
        // The body is left empty; the title key carries the text the notification's title is
        // checked against.
        data.put("body", "");
        data.put("params", params);
        // created_at rises with the id, so each push gets its own value, with 901 giving the base
        // plus 901.
        data.put("created_at", String.valueOf(1765500000 + id));
        return data;
    }

    /** Hands the message to the app's messaging service, as FCM does. */
    static void receive(Map<String, String> data) {
        // Each call sets up a new service and passes the message straight to onMessageReceived. It
        // then idles the looper so the service's work is done before the caller checks.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("push@fcm.example").setData(data).build());
        StartHost.idle();
    }

    static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static int dot(Activity main, int tab) {
        // The dot lives in the tab's custom view, so the tab must have one or this throws.
        View custom = ((TabLayout) main.findViewById(R.id.bottomTabsLayout)).getTabAt(tab).getCustomView();
        return custom.findViewById(R.id.notificationDot).getVisibility();
    }

    /** Scrolls the inbox's list, as a finger would, until the row shows, then taps it. */
    static void tapRow(View inbox, String title) {
        // The list is looked up inside the recycler container's own view, hence the two lookups.
        RecyclerView list = (RecyclerView) inbox.findViewById(R.id.recycler).findViewById(R.id.recyclerView);
        // Moves the list one position at a time, stopping once the title is found or every adapter
        // position has been tried.
        for (int i = 0; StartHost.find(inbox, title) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            StartHost.idle();
            // Lays the list out again at its current bounds, so the rows for the new position
            // exist before the next find.
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        StartHost.tap(inbox, title);
    }

    static View inboxView(int index) {
        // getView can be null before the tab's fragment has its view, which the wait after the
        // inbox launch checks for.
        return BottomTabsHandler.get().getTabFragmentAt(index).getView();
    }
}
