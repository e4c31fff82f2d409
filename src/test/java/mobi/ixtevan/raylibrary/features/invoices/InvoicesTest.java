package mobi.ixtevan.raylibrary.features.invoices;

import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoicesTest {

    @Test
    public void explore() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = PropertyScreens.openTile(host, LESSEE, LESSEE_PASSWORD, "Invoices");
            host.waitFor(() -> texts(screen).contains("Bill #7301"));
            System.out.println("STEP list " + top(screen) + texts(screen));
            draw(screen, "inv-1");
            tap(screen.getWindow().getDecorView(), "Bill #7301");
            Activity details = host.follow();
            host.waitFor(() -> false);
            System.out.println("STEP details " + details + top(details) + texts(details));
            draw(details, "inv-2");
            details.findViewById(mobi.ixtevan.raylibrary.R.id.pay_btn).performClick();
            host.waitFor(() -> false);
            System.out.println("STEP select " + top(details) + mobi.ixtevan.raylibrary.start.StartHost.texts(top(details).getView()));
            draw(details, "inv-3");
        } finally {
            host.stop();
        }
    }
}
