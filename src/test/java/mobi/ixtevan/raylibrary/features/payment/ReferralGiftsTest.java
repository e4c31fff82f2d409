package mobi.ixtevan.raylibrary.features.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.back;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.tap;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.texts;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.RedeemGiftsActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Referral gifts, from More's Referral row (appconfig.json enables referrals): Tala's code is
 * QUAY-TALA, she holds 300 points and redeemed a meeting room hour (250 points) before; a week of
 * free coffee costs 100 points (stubs/server/seed.json, accounts.benefits and referral_gifts).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReferralGiftsTest {

    private static final String COFFEE = "A week of free coffee", ROOM = "One free meeting room hour";

    /** The referral profile shows and its code is copied; a gift is redeemed and joins the redeemed ones, and its points are taken; a failed redeem leaves the content, not the loader. */
    @Test
    public void aGiftIsRedeemedAndJoinsTheRedeemedOnes() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity gifts = gifts(host, host.logIn(CardsTest.TALA, CardsTest.TALA_PASSWORD), "300");
            assertTrue(texts(gifts).toString(), texts(gifts).containsAll(Arrays.asList("QUAY-TALA", ROOM)));
            StartHost.snapshot(gifts.getWindow().getDecorView(), "a8-gifts-1-profile");
            StartHost.tap(gifts, R.id.copy_icon);
            assertEquals("QUAY-TALA", String.valueOf(((ClipboardManager) gifts.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText()));

            tap(gifts.getWindow().getDecorView(), COFFEE);
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(gifts.getString(R.string.referrals__confirm_redeem)));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(texts(gifts).toString(), host.waitFor(() -> texts(gifts).containsAll(Arrays.asList(
                    gifts.getString(R.string.redemption_history), COFFEE, gifts.getString(R.string.pending_approval), ROOM))));
            StartHost.snapshot(gifts.getWindow().getDecorView(), "a8-gifts-2-redeemed");

            back(gifts);
            assertTrue(texts(gifts).toString(), host.waitFor(() -> texts(gifts).contains("200\npoints")));

            // A redeem the service fails says so and leaves the screen's content, not the loader
            // (the profile loaded again then fails too, so the points read "-").
            host.server().setting("maintenance", new JsonPrimitive("Gifts are being restocked."));
            tap(gifts.getWindow().getDecorView(), COFFEE);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(StartHost.dialogTexts().toString(), host.waitFor(() -> StartHost.dialogTexts().contains(gifts.getString(R.string.error_redeeming_gift))
                    && texts(gifts).contains("QUAY-TALA")));
            assertEquals(View.GONE, gifts.findViewById(R.id.loader).getVisibility());
        } finally {
            host.stop();
        }
    }

    /**
     * Jad has no points: a gift is refused before it is asked for, and nothing is redeemed yet;
     * with the service down the points read "-" and no gifts show.
     */
    @Test
    public void noPointsNoHistoryAndAServerError() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("jad.barakat@harbour.example", "quay-pass-182");
            Activity gifts = gifts(host, main, "0");
            tap(gifts.getWindow().getDecorView(), COFFEE);
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(gifts.getString(R.string.referrals__not_enough_points)));
            StartHost.dismissDialog();

            StartHost.tap(gifts, R.id.button_right);
            assertTrue(texts(gifts).toString(), host.waitFor(() -> texts(gifts).contains(gifts.getString(R.string.no_items_available))));
            back(gifts);

            host.server().setting("maintenance", new JsonPrimitive("Gifts are being restocked."));
            tap(StartHost.openTab(main, "More"), gifts.getString(R.string.referral));
            Activity again = host.follow();
            assertTrue(StartHost.dialogTexts().toString(), host.waitFor(() -> texts(again).contains("-\npoints")));
            assertFalse(texts(again).contains(COFFEE));
        } finally {
            host.stop();
        }
    }

    /** Opens More's Referral row: the gifts screen, once it shows the points and the gifts. */
    private static Activity gifts(StartHost host, Activity main, String points) {
        tap(StartHost.openTab(main, "More"), main.getString(R.string.referral));
        Activity gifts = host.follow();
        assertTrue(String.valueOf(gifts), gifts instanceof RedeemGiftsActivity);
        assertTrue(texts(gifts).toString(), host.waitFor(() -> texts(gifts).contains(points + "\npoints") && texts(gifts).contains(COFFEE)));
        return gifts;
    }
}
