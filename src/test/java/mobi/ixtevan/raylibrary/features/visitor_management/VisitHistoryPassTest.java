/*
 * Robolectric tests that drive the visits screens the way a user does: they open the My visits
 * tile, go to the history, open a visit's details and then its QR pass, and decode that pass with
 * ZXing. Each test builds its own StartHost, which runs the app and its stub server, and stops it
 * in a finally block. The screens load asynchronously, so each step waits through host.waitFor
 * until the expected fragment or text appears. Only then does the next tap run.
 */
package mobi.ixtevan.raylibrary.features.visitor_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonPrimitive;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.history_visits.VisitsHistoryFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request.SubmittedVisitRequestFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request.VisitQrCodeFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Hadi's visits in Harbour Plaza (stubs/server/seed.json, domain 103: an approved visit in two
 * days, V000711, a pending one, and a past one), from the My visits tile: the history, and the
 * QR pass of an approved visit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitHistoryPassTest {

    /** History lists the past visit; the approved visit shows its code, and its pass is a QR code of that code. */
    @Test
    public void historyListsThePastVisitAndTheApprovedVisitShowsItsPass() throws Exception {
        StartHost host = new StartHost();
        try {
            // openVisits returns only once the list shows both an Approved and a Pending row, so
            // the later taps on those rows have something to hit.
            FragmentActivity screen = openVisits(host);
            // The list view is kept so that, after going back from the history, the Approved row
            // can be tapped in it.
            View list = screen.findViewById(R.id.recycler);
            VisitorScreens.draw(screen, "visits-1-upcoming");

            // The history control is found by its visible text anywhere in the window's decor
            // view, not by its id.
            StartHost.tap(screen.getWindow().getDecorView(), screen.getString(R.string.history));
            assertTrue(VisitsTest.top(screen) instanceof VisitsHistoryFragment);
            View history = VisitsTest.top(screen).getView().findViewById(R.id.recycler);
            // waitFor returns false if the text never appears, which fails the assertTrue here
            // rather than letting later lookups hang.
            assertTrue(host.waitFor(() -> StartHost.texts(history).contains("Approved")));
            // the seed's past visit started 30 hours before the start of this hour
            SimpleDateFormat shown = new SimpleDateFormat("EEE, dd MMM, yyyy", Locale.ENGLISH);
            shown.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Worked example: at 03:10 UTC, flooring to the hour gives 03:00, and subtracting 30
            // hours gives 21:00 two days earlier. So the expected date is two days back, not one.
            long hour = 3600_000L;
            List<String> texts = StartHost.texts(history);
            // The comparison is exact, so the history must hold just this one row with these four
            // texts. The message shows the texts actually found.
            assertEquals(texts.toString(), Arrays.asList("Approved", shown.format(System.currentTimeMillis() / hour * hour - 30 * hour),
                    "Visitors: 1", "Vehicles: 0"), texts);
            // draw idles the main looper first, so the snapshot is taken after layout.
            VisitorScreens.draw(screen, "visits-2-history");
            VisitorScreens.back(screen);

            StartHost.tap(list, "Approved");
            // Both conditions are awaited because the fragment appears before its details arrive
            // from the server.
            assertTrue(host.waitFor(() -> VisitsTest.top(screen) instanceof SubmittedVisitRequestFragment
                    && StartHost.texts(VisitsTest.top(screen).getView()).contains("V000711")));
            VisitorScreens.draw(screen, "visits-3-approved");
            // The click only queues the fragment change, so idle is needed before checking which
            // fragment is on top.
            VisitsTest.top(screen).getView().findViewById(R.id.qrCodeContainer).performClick();
            StartHost.idle();
            assertTrue(VisitsTest.top(screen) instanceof VisitQrCodeFragment);
            ImageView pass = VisitsTest.top(screen).getView().findViewById(R.id.qrCodeImage);
            // The cast assumes the pass image is a BitmapDrawable; decoding that bitmap must give
            // back the visit code.
            assertEquals("V000711", read(((BitmapDrawable) pass.getDrawable()).getBitmap()));
            VisitorScreens.draw(screen, "visits-4-pass");
        } finally {
            host.stop();
        }
    }

    /**
     * A pending visit shows no code and no pass; a history search that matches no visitor says
     * there are no visits; a server that is down shows the error in place of the history.
     */
    @Test
    public void pendingVisitHasNoPassAndHistoryShowsEmptyAndError() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity screen = openVisits(host);
            StartHost.tap(screen.findViewById(R.id.recycler), "Pending");
            assertTrue(host.waitFor(() -> VisitsTest.top(screen) instanceof SubmittedVisitRequestFragment
                    && StartHost.texts(VisitsTest.top(screen).getView()).contains("Dina Awad")));
            View visit = VisitsTest.top(screen).getView();
            // isShown is false when the view or any of its ancestors is not visible.
            assertFalse(visit.findViewById(R.id.qrCodeContainer).isShown());
            assertFalse(visit.findViewById(R.id.visitCodeContainer).isShown());
            VisitorScreens.back(screen);

            StartHost.tap(screen.getWindow().getDecorView(), screen.getString(R.string.history));
            // The cast lets the test call the search callbacks directly instead of typing into a
            // search field.
            VisitsHistoryFragment historyScreen = (VisitsHistoryFragment) VisitsTest.top(screen);
            View history = historyScreen.getView().findViewById(R.id.recycler);
            assertTrue(host.waitFor(() -> StartHost.texts(history).contains("Approved")));
            historyScreen.onSearchForText("Rami");
            assertTrue(host.waitFor(() -> StartHost.texts(history).contains(screen.getString(R.string.no_visits))));

            // The setting goes in before onSearchCleared, so the reload that call triggers meets
            // the failing server.
            host.server().setting("maintenance", new JsonPrimitive("The service is down for maintenance."));
            historyScreen.onSearchCleared();
            assertTrue(host.waitFor(() -> StartHost.texts(history).contains(screen.getString(R.string.error))));
            // The error takes the place of the rows; the earlier Approved row must be gone.
            assertFalse(StartHost.texts(history).contains("Approved"));
        } finally {
            host.stop();
        }
    }

    private static FragmentActivity openVisits(StartHost host) {
        FragmentActivity screen = (FragmentActivity) VisitorScreens.openTile(host, "My visits");
        View list = screen.findViewById(R.id.recycler);
        assertTrue(host.waitFor(() -> StartHost.texts(list).containsAll(Arrays.asList("Approved", "Pending"))));
        return screen;
    }

    /** The text a QR code reader finds in the image. */
    private static String read(Bitmap image) throws Exception {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        // A stride equal to the width fills the array row by row with ARGB ints, the layout
        // RGBLuminanceSource reads.
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // HybridBinarizer turns luminance into black and white. If no QR code is found, decode
        // throws, and the test fails through its throws clause.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }
}
