package mobi.ixtevan.raylibrary.features.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.PayDueActivity;
import mobi.ixtevan.raylibrary.activity.QuickActionsActivity;
import mobi.ixtevan.raylibrary.activity.ScanQRPayFeatureActivity;
import mobi.ixtevan.raylibrary.activity.ScanQrPaymentMethod;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Paying a merchant by its QR code, from the quick actions' Pay of Harbour Quay (stubs/server/seed.json,
 * domain 180): the Quay Bakery's order QR-70512 of AED 42.5. The camera is the device's: the host
 * hands the scanned text to the scanner, and the scanner's result to the quick actions, as the
 * system does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrPayTest {

    @Test
    public void scannedMerchantIsPaidWithTheSavedCard() throws Exception {
        // Every test stops its host in finally, so a failed assertion does not leave it running.
        StartHost host = new StartHost();
        try {
            Activity quick = quickActions(host);
            scan(host, quick, "QR-70512");
            Activity due = host.follow();
            assertTrue(String.valueOf(due), due instanceof PayDueActivity);
            assertTrue(StartHost.texts(due.getWindow().getDecorView()).toString(),
                    StartHost.texts(due.getWindow().getDecorView()).containsAll(Arrays.asList("Pay amount", "Quay Bakery", "AED 42.5")));
            StartHost.snapshot(due.getWindow().getDecorView(), "a8-qr-1-amount");
            StartHost.tap(due, R.id.button_next);
            Activity method = host.follow();
            assertTrue(String.valueOf(method), method instanceof ScanQrPaymentMethod);
            // The saved card loads after the screen opens; the wait holds until its masked number
            // shows.
            assertTrue(host.waitFor(() -> "**** **** **** 4242".equals(((TextView) method.findViewById(R.id.textView_card_number)).getText().toString())));
            StartHost.tap(method, R.id.layout_pay_with_visa);
            StartHost.snapshot(method.getWindow().getDecorView(), "a8-qr-2-method");
            StartHost.tap(method, R.id.btn_confirm);
            Activity done = host.follow();
            assertTrue(StartHost.texts(done.getWindow().getDecorView()).toString(), StartHost.texts(done.getWindow().getDecorView()).contains("Payment successful"));
            // Confirming finishes the method screen behind the success screen.
            assertTrue(method.isFinishing());

            // The order is paid: scanned again, the service says so.
            scan(host, quick, "QR-70512");
            // The same quick actions screen is used again; it is still open after the first
            // payment.
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().contains("This order is already paid.")));
        } finally {
            host.stop();
        }
    }

    /** A code that is no payment of the community opens nothing. */
    @Test
    public void unknownCodeOpensNoPayment() throws Exception {
        StartHost host = new StartHost();
        try {
            scan(host, quickActions(host), "QR-00000");
            // follow() gives null when nothing new was started.
            assertEquals(null, host.follow());
        } finally {
            host.stop();
        }
    }

    static Activity quickActions(StartHost host) {
        Activity main = host.logIn(CardsTest.TALA, CardsTest.TALA_PASSWORD);
        // The quick actions open on a long press of the ray button, not a tap.
        main.findViewById(R.id.ray_btn).performLongClick();
        Activity quick = host.follow();
        assertTrue(String.valueOf(quick), quick instanceof QuickActionsActivity);
        return quick;
    }

    /** Opens the scanner from the quick actions' Pay, scans the text, and hands the scanner's result back. */
    static void scan(StartHost host, Activity quick, String scanned) {
        StartHost.tap(quick, R.id.linear_layout_quick_actions_pay);
        Activity scanner = host.follow();
        assertTrue(String.valueOf(scanner), scanner instanceof ScanQRPayFeatureActivity);
        ((ScanQRPayFeatureActivity) scanner).handleResult(new Result(scanned, null, null, BarcodeFormat.QR_CODE));
        // The scanner finishes itself once it has read a code.
        assertTrue(scanner.isFinishing());
        // Robolectric does not pass results between activities, so the scanner's result code and
        // intent are delivered to the quick actions here, keyed by the scanner's own start intent.
        shadowOf(quick).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Lets the quick actions' handling of the result, and any lookup it starts, run before the
        // caller follows.
        StartHost.idle();
    }
}
