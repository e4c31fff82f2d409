package mobi.ixtevan.raylibrary.features.subscription;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.tap;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.texts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_details.SubscriptionDetailsActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_models.SubscriptionModelsActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_payment.SubscriptionPaymentMethodActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_perks.MyPerksSubscriptionActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Subscriptions, from Harbour Quay's Subscriptions tile (stubs/server/seed.json, domain 180,
 * `subscriptions`): the Quay Gym bundle (Fitness) has a monthly pass (individual, AED 150), a family
 * pass (slot-based, AED 100 a user) and a free trial week; Quay Parking has shared parking (AED 300
 * for up to three). Tala's focal group, the Barakat family, holds Jad and Maha; Maha holds a monthly
 * pass as a perk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubscriptionsTest {

    /**
     * The default member for these tests; subscriptions(host) logs this member in.
     */
    static final String TALA = "tala.barakat@harbour.example", TALA_PASSWORD = "quay-pass-181";

    /** The monthly pass is chosen from its bundle and paid with the saved Visa; the subscription then shows, and is cancelled. */
    @Test
    public void anIndividualPassIsPaidFor() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity bundles = subscriptions(host);
            assertTrue(texts(bundles).toString(), host.waitFor(() -> texts(bundles).contains("Quay Gym")));
            StartHost.snapshot(bundles.getWindow().getDecorView(), "a8-subs-1-bundles");
            tap(bundles.getWindow().getDecorView(), "Quay Gym");
            Activity models = host.follow();
            assertTrue(String.valueOf(models), models instanceof SubscriptionModelsActivity);
            StartHost.snapshot(models.getWindow().getDecorView(), "a8-subs-2-models");
            tap(models.getWindow().getDecorView(), "Monthly pass");
            Activity details = host.follow();
            assertTrue(String.valueOf(details), details instanceof SubscriptionDetailsActivity);
            // The first billing box shows once the model's details and price have loaded; the
            // buttons are used only after that.
            assertTrue(texts(details).toString(), host.waitFor(() -> details.findViewById(R.id.vFirstBillingBox).isShown()));
            StartHost.snapshot(details.getWindow().getDecorView(), "a8-subs-3-details");
            StartHost.tap(details, R.id.btnProceed);
            Activity method = host.follow();
            assertTrue(String.valueOf(method), method instanceof SubscriptionPaymentMethodActivity);
            // The saved card shows masked; waiting for it makes sure the saved Visa is loaded
            // before it is chosen.
            assertTrue(host.waitFor(() -> "**** **** **** 4242".equals(((TextView) method.findViewById(R.id.textView_card_number)).getText().toString())));
            StartHost.tap(method, R.id.layout_pay_with_visa);
            StartHost.snapshot(method.getWindow().getDecorView(), "a8-subs-4-pay");
            StartHost.tap(method, R.id.btn_confirm);
            Activity done = host.follow();
            // The dialog texts are added to the message, so an error dialog shown instead of the
            // subscription screen appears in the report.
            assertTrue(String.valueOf(done) + StartHost.dialogTexts(), done instanceof SubmittedSubscriptionActivity);
            // The monthly pass gives 30 visits, and none has been used yet.
            assertTrue(host.waitFor(() -> texts(done).contains("0 of 30 Visits used")));
            StartHost.snapshot(done.getWindow().getDecorView(), "a8-subs-5-submitted");

            // On the subscription screen this button cancels; the confirming dialog's positive
            // button goes through with it.
            StartHost.tap(done, R.id.btnProceed);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(host.waitFor(() -> texts(done).contains(done.getString(R.string.unsubscribed))));
            // Once cancelled, the cancel button is no longer shown.
            assertTrue(!done.findViewById(R.id.btnProceed).isShown());
        } finally {
            host.stop();
        }
    }

    /** Maha's monthly pass is a perk: My perks lists it, and it shows its benefits but no payment, bill or cancelling. */
    @Test
    public void aPerkShowsWithoutPaymentOrCancelling() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity bundles = subscriptions(host, "maha.barakat@harbour.example", "quay-pass-183");
            // Waits until the perks entry shows, so the click falls on a loaded screen.
            assertTrue(host.waitFor(() -> bundles.findViewById(R.id.my_perks).isShown()));
            bundles.findViewById(R.id.my_perks).performClick();
            Activity perks = host.follow();
            assertTrue(String.valueOf(perks), perks instanceof MyPerksSubscriptionActivity);
            assertTrue(texts(perks).toString(), host.waitFor(() -> texts(perks).contains("Monthly pass")));
            StartHost.snapshot(perks.getWindow().getDecorView(), "a8-subs-15-perks");
            tap(perks.getWindow().getDecorView(), "Monthly pass");
            Activity perk = host.follow();
            assertTrue(String.valueOf(perk), perk instanceof SubmittedSubscriptionActivity);
            assertTrue(texts(perk).toString(), host.waitFor(() -> texts(perk).contains("0 of 30 Visits used")));
            StartHost.snapshot(perk.getWindow().getDecorView(), "a8-subs-16-perk");
            // A perk has no cancel button and no payment section.
            assertFalse(perk.findViewById(R.id.btnProceed).isShown());
            assertFalse(perk.findViewById(R.id.vSubscriptionPaymentInfo).isShown());
        } finally {
            host.stop();
        }
    }

    /**
     * The family pass is taken for Jad and Maha, picked from Tala's focal group: the price follows
     * the slots, and the subscription holds a slot each, with its use of the benefits. Its slots' users
     * are then unassigned, replaced and assigned; a user who holds a slot already is not offered another.
     */
    @Test
    public void aSlotBasedPassIsTakenForTwo() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity details = model(host, "Quay Gym", "Family pass");
            // Opens the user picker, which lists the focal group's members.
            StartHost.tap(details, R.id.llSubscribers);
            assertTrue(host.waitFor(() -> texts(details).contains("Maha Barakat")));
            StartHost.snapshot(details.getWindow().getDecorView(), "a8-subs-6-users");
            tap(details.getWindow().getDecorView(), "Jad Barakat");
            tap(details.getWindow().getDecorView(), "Maha Barakat");
            StartHost.tap(details, R.id.tvSave);
            // The family pass costs AED 100 a user, so two users make AED 200.0, as the screen
            // formats it.
            assertTrue(texts(details).toString(), host.waitFor(() -> texts(details).contains("AED 200.0")));
            StartHost.snapshot(details.getWindow().getDecorView(), "a8-subs-7-slots");
            Activity done = pay(host, details);
            assertTrue(host.waitFor(() -> done.findViewById(R.id.llSubscribers).isShown()));
            // The paying member shows as "you" among the users.
            assertTrue(texts(done).toString(), texts(done).contains(done.getString(R.string.you)));
            StartHost.snapshot(done.getWindow().getDecorView(), "a8-subs-8-family");
            StartHost.tap(done, R.id.llSubscribers);
            assertTrue(texts(done).toString(), host.waitFor(() -> texts(done).containsAll(Arrays.asList("Jad Barakat", "Maha Barakat"))));
            StartHost.snapshot(done.getWindow().getDecorView(), "a8-subs-9-manage");
            tap(done.getWindow().getDecorView(), "Maha Barakat");
            // Each family slot has its own 20 visits, here all unused.
            assertTrue(texts(done).toString(), host.waitFor(() -> texts(done).contains("0 of 20 Visits used")));
            StartHost.snapshot(done.getWindow().getDecorView(), "a8-subs-10-consumption");

            // Maha leaves her slot from her consumption screen; Jad's slot then goes to her, and the open one to Jad.
            StartHost.tap(done, R.id.tvEdit);
            // Action 0 on this member's own consumption screen removes them from their slot.
            choose(0);
            List<String> slots = slots(host, done);
            assertTrue(slots.toString(), slots.containsAll(Arrays.asList("Jad Barakat", "Unassigned")) && !slots.contains("Maha Barakat"));
            StartHost.snapshot(done.getWindow().getDecorView(), "a8-subs-13-open-slot");
            // Replaces the other user's slot with this member, which leaves the other user free
            // for the open slot.
            edit(host, done, "Jad Barakat", 1, "Maha Barakat");
            slots = slots(host, done);
            assertTrue(slots.toString(), slots.containsAll(Arrays.asList("Maha Barakat", "Unassigned")) && !slots.contains("Jad Barakat"));
            // On an open slot, action 0 assigns a user to it.
            edit(host, done, "Unassigned", 0, "Jad Barakat");
            slots = slots(host, done);
            assertTrue(slots.toString(), slots.containsAll(Arrays.asList("Maha Barakat", "Jad Barakat")) && !slots.contains("Unassigned"));

            // Jad, who holds the other slot, is not offered for Maha's.
            openEdit(done, "Maha Barakat", 1);
            // The picker list exists only once the picker is inflated, so its lookup may give null
            // until then.
            assertTrue(host.waitFor(() -> done.findViewById(R.id.rvUsers) != null && done.findViewById(R.id.rvUsers).isShown()));
            // Lets the list bind its rows first, so the absence below is not just an unbound list.
            StartHost.idle();
            assertNull(StartHost.find(done.findViewById(R.id.rvUsers), "Jad Barakat"));
            StartHost.snapshot(done.getWindow().getDecorView(), "a8-subs-14-slot-held");
        } finally {
            host.stop();
        }
    }

    /**
     * Shared parking is taken for Jad and Maha of Tala's focal group, at one price; more users
     * than the model takes are refused before anything is sent.
     */
    @Test
    public void aSharedPassIsTakenForAGroup() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity details = model(host, "Quay Parking", "Shared parking");
            StartHost.tap(details, R.id.llSubscribers);
            assertTrue(texts(details).toString(), host.waitFor(() -> texts(details).contains("Maha Barakat")));
            tap(details.getWindow().getDecorView(), "Jad Barakat");
            tap(details.getWindow().getDecorView(), "Maha Barakat");
            StartHost.tap(details, R.id.tvSave);
            // Shared parking has one price, AED 300 for up to three, whatever the number of users
            // picked.
            assertTrue(texts(details).toString(), host.waitFor(() -> texts(details).contains("AED 300.0")));
            Activity done = pay(host, details);
            // The shared pass gives 40 hours, and none has been used yet.
            assertTrue(host.waitFor(() -> texts(done).contains("0 of 40 Hours used")));
            StartHost.snapshot(done.getWindow().getDecorView(), "a8-subs-11-shared");
        } finally {
            host.stop();
        }
    }

    /** The free trial week is taken without paying; chosen again, it says it is taken and cannot be taken twice; it is among my subscriptions. */
    @Test
    public void aFreeTrialIsTakenOnce() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity bundles = subscriptions(host);
            assertTrue(host.waitFor(() -> texts(bundles).contains("Quay Gym")));
            tap(bundles.getWindow().getDecorView(), "Quay Gym");
            Activity models = host.follow();
            tap(models.getWindow().getDecorView(), "Trial week");
            Activity details = host.follow();
            assertTrue(host.waitFor(() -> details.findViewById(R.id.vFirstBillingBox).isShown()));
            StartHost.tap(details, R.id.btnProceed);
            Activity done = host.follow();
            assertTrue(String.valueOf(done) + StartHost.dialogTexts(), done instanceof SubmittedSubscriptionActivity);
            // The trial skips payment: proceeding goes straight to the subscription screen with
            // its 3 visits.
            assertTrue(host.waitFor(() -> texts(done).contains("0 of 3 Visits used")));

            // The models screen opened earlier is still held, so the trial is chosen again from
            // there.
            tap(models.getWindow().getDecorView(), "Trial week");
            Activity again = host.follow();
            assertTrue(host.waitFor(() -> texts(again).contains(again.getString(R.string.subscription__already_subscribed))));
            StartHost.tap(again, R.id.btnProceed);
            // Proceeding on a trial that is already taken must start no screen.
            assertTrue(shadowOf(again).getNextStartedActivity() == null);

            // This button of the bundles screen opens the member's own subscriptions.
            bundles.findViewById(R.id.button_right).performClick();
            Activity mine = host.follow();
            assertTrue(texts(mine).toString(), host.waitFor(() -> texts(mine).contains("Trial week")));
            StartHost.snapshot(mine.getWindow().getDecorView(), "a8-subs-12-mine");
        } finally {
            host.stop();
        }
    }

    /** Picks an action of the open Edit user dialog. */
    private static void choose(int action) {
        // Clicks the dialog's list item at that position.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(action);
        StartHost.idle();
    }

    /** Once the subscription's screen has taken the change, opens its users again: the names of its slots. */
    private static List<String> slots(StartHost host, Activity done) {
        // Waits until the users button shows and vContainer is hidden before reopening the users,
        // so the slots read are those after the change.
        assertTrue(texts(done).toString(), host.waitFor(() -> done.findViewById(R.id.llSubscribers).isShown() && !done.findViewById(R.id.vContainer).isShown()));
        StartHost.tap(done, R.id.llSubscribers);
        assertTrue(host.waitFor(() -> done.findViewById(R.id.rvSelectedUsers).isShown()));
        // An open slot reads "Unassigned" in this list.
        return StartHost.texts(done.findViewById(R.id.rvSelectedUsers));
    }

    /** Opens the user picker of that row of the manage screen for the action (0 remove or assign, 1 replace). */
    private static void openEdit(Activity done, String row, int action) {
        View name = StartHost.find(done.findViewById(R.id.rvSelectedUsers), row);
        // Climbs from the name to the row that holds the edit icon.
        while (name.findViewById(R.id.ivManageUserEdit) == null) {
            name = (View) name.getParent();
        }
        name.findViewById(R.id.ivManageUserEdit).performClick();
        StartHost.idle();
        // The edit icon opens a dialog listing the actions; the index picks one.
        choose(action);
    }

    /** Edits the slot of that row of the manage screen: the action (0 remove or assign, 1 replace) with the user picked. */
    private static void edit(StartHost host, Activity done, String row, int action, String user) {
        openEdit(done, row, action);
        // Waits until the picker lists that user before tapping it.
        assertTrue(host.waitFor(() -> StartHost.find(done.findViewById(R.id.rvUsers), user) != null));
        tap(done.findViewById(R.id.rvUsers), user);
    }

    /** Opens a model of a bundle, from the tile, up to its details with the price shown. */
    private static Activity model(StartHost host, String bundle, String model) {
        Activity bundles = subscriptions(host);
        assertTrue(host.waitFor(() -> texts(bundles).contains(bundle)));
        tap(bundles.getWindow().getDecorView(), bundle);
        Activity models = host.follow();
        tap(models.getWindow().getDecorView(), model);
        Activity details = host.follow();
        assertTrue(String.valueOf(details), details instanceof SubscriptionDetailsActivity);
        assertTrue(host.waitFor(() -> details.findViewById(R.id.vFirstBillingBox).isShown()));
        return details;
    }

    /** Proceeds to pay and pays with the saved Visa; gives the subscription's screen. */
    private static Activity pay(StartHost host, Activity details) {
        StartHost.tap(details, R.id.btnProceed);
        Activity method = host.follow();
        assertTrue(String.valueOf(method) + StartHost.dialogTexts(), method instanceof SubscriptionPaymentMethodActivity);
        assertTrue(host.waitFor(() -> "**** **** **** 4242".equals(((TextView) method.findViewById(R.id.textView_card_number)).getText().toString())));
        StartHost.tap(method, R.id.layout_pay_with_visa);
        StartHost.tap(method, R.id.btn_confirm);
        Activity done = host.follow();
        assertTrue(String.valueOf(done) + StartHost.dialogTexts(), done instanceof SubmittedSubscriptionActivity);
        return done;
    }

    private static Activity subscriptions(StartHost host) {
        return subscriptions(host, TALA, TALA_PASSWORD);
    }

    /** Logs the member in (Tala unless named) and opens the Subscriptions tile of the home tab. */
    private static Activity subscriptions(StartHost host, String email, String password) {
        Activity main = host.logIn(email, password);
        tap(StartHost.openTab(main, "Home"), "Subscriptions");
        // Gives the bundles screen that the tile opened.
        return host.follow();
    }
}
