/*
 * Robolectric tests of the ID card screen. One test opens the ID card tile through
 * WorkplaceScreens and checks that a FragmentContainerActivity hosting an IDCardFragment fills in
 * the holder's name, the card number and a QR bitmap while the error text stays hidden. The other
 * logs in, switches on the server's maintenance setting and opens the same tile from the Home tab,
 * expecting the generic error string. Each test builds its own StartHost and stops it in a finally
 * block, so a failing assertion still shuts the host down.
 */
package mobi.ixtevan.raylibrary.features.idCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.start.WorkplaceScreens;

/**
 * The ID card (the ID card tile of domain 140, stubs/server/seed.json): Nadia's card shows her
 * name, the card's number and its QR code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdCardTest {

    /**
     * Opens the card from its tile and checks each field once the number has arrived, then saves a
     * drawing of the screen.
     */
    @Test
    public void showsHerCardWithItsNumberAndCode() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity card = WorkplaceScreens.openTile(host, "ID card");
            assertTrue(String.valueOf(card), card instanceof FragmentContainerActivity);
            assertTrue(FragmentContainerActivity.getFragment() instanceof IDCardFragment);
            TextView number = card.findViewById(R.id.card_id);
            // The number is filled in after the card is loaded, so the assertion passes only once
            // waitFor reports it. contentEquals compares the CharSequence from getText directly,
            // without converting it to a String.
            assertTrue(host.waitFor(() -> "ID-000041".contentEquals(number.getText())));
            assertEquals("Nadia Karam", ((TextView) card.findViewById(R.id.card_name)).getText().toString());
            // The casts expect the QR view to hold a BitmapDrawable; a non-null bitmap is taken as
            // the code having been drawn.
            assertNotNull(((BitmapDrawable) ((ImageView) card.findViewById(R.id.qr_code)).getDrawable()).getBitmap());
            assertEquals(View.GONE, card.findViewById(R.id.error_text).getVisibility());
            WorkplaceScreens.draw(card, "id-card");
        } finally {
            host.stop();
        }
    }

    /** With the service down, the card reads that an error occurred. */
    @Test
    public void saysWhenTheCardCannotBeHad() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("nadia.karam@harbour.example", "harbour-pass-41");
            // Maintenance is set only after the log-in has succeeded, so only the card request
            // that follows runs into it.
            host.server().setting("maintenance", new JsonPrimitive("Back at noon."));
            StartHost.tap(StartHost.openTab(main, "Home"), "ID card");
            // follow hands back the activity that the tile tap started.
            Activity card = host.follow();
            TextView error = card.findViewById(R.id.error_text);
            assertTrue(host.waitFor(() -> error.getVisibility() == View.VISIBLE));
            assertEquals(card.getString(R.string.an_error_has_occurred), error.getText().toString());
        } finally {
            host.stop();
        }
    }
}
