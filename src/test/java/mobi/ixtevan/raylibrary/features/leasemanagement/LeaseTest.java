package mobi.ixtevan.raylibrary.features.leasemanagement;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaseTest {

    @Test
    public void explore() throws Exception {
        StartHost host = new StartHost();
        try {
            MainActivity main = PropertyScreens.logIn(host, PropertyScreens.LESSEE, PropertyScreens.LESSEE_PASSWORD);
            StartHost.snapshot(main.getWindow().getDecorView(), "a7-home");
            System.out.println("HOME " + PropertyScreens.texts(main));
            Activity lease = PropertyScreens.openTile(host, main, "My lease");
            host.waitFor(() -> PropertyScreens.texts(lease).contains("Unit info"));
            System.out.println("LEASE " + lease + " " + PropertyScreens.top(lease) + " " + PropertyScreens.texts(lease));
            StartHost.snapshot(lease.getWindow().getDecorView(), "a7-lease");
            for (String action : new String[] {"Terms and conditions", "Contract and other attachments", "Apartment 1710", "Documents"}) {
                PropertyScreens.tap(lease.getWindow().getDecorView(), action);
                host.waitFor(() -> false);
                System.out.println("STEP " + action + " " + PropertyScreens.top(lease) + " " + StartHost.texts(PropertyScreens.top(lease).getView()));
                StartHost.snapshot(lease.getWindow().getDecorView(), "a7-" + action.replace(' ', '-'));
                ((androidx.activity.ComponentActivity) lease).getOnBackPressedDispatcher().onBackPressed();
                StartHost.idle();
            }
            PropertyScreens.tap(lease.getWindow().getDecorView(), "Documents");
            PropertyScreens.tap(PropertyScreens.top(lease).getView(), "Upload file");
            android.content.Intent picker = org.robolectric.Shadows.shadowOf(lease).getNextStartedActivityForResult().intent;
            System.out.println("PICKER " + picker);
            java.io.File f = new java.io.File(lease.getCacheDir(), "salary-certificate.pdf");
            java.nio.file.Files.write(f.toPath(), "Salary certificate of Leila Aoun".getBytes());
            org.robolectric.Shadows.shadowOf(lease).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("path", f.getPath()));
            host.waitFor(() -> false);
            System.out.println("STEP uploaded " + StartHost.texts(PropertyScreens.top(lease).getView()));
            ((androidx.activity.ComponentActivity) lease).getOnBackPressedDispatcher().onBackPressed();
            StartHost.idle();
            host.waitFor(() -> false);
            System.out.println("STEP back " + PropertyScreens.texts(lease));
            lease.findViewById(mobi.ixtevan.raylibrary.R.id.btnSign).performClick();
            StartHost.idle();
            android.view.View signView = PropertyScreens.top(lease).getView();
            System.out.println("STEP sign " + PropertyScreens.top(lease) + StartHost.texts(signView));
            StartHost.snapshot(lease.getWindow().getDecorView(), "a7-sign");
            android.view.View d = lease.getWindow().getDecorView();
            System.out.println("DIM decor " + d.getWidth() + "x" + d.getHeight() + " frag " + signView.getWidth() + "x" + signView.getHeight() + " laidout " + signView.isLaidOut() + " content " + signView.findViewById(mobi.ixtevan.raylibrary.R.id.content).getHeight() + " tx " + signView.getTranslationX() + " a " + signView.getAlpha() + " anim " + signView.getAnimation() + " parent " + ((android.view.View) signView.getParent()).getClass() + " " + ((android.view.View) signView.getParent()).getTranslationX()); StartHost.snapshot(signView, "a7-signview"); android.widget.TextView tt = signView.findViewById(mobi.ixtevan.raylibrary.R.id.leaseTitle); System.out.println("DIM2 " + tt.getText() + " c=" + Integer.toHexString(tt.getCurrentTextColor()) + " h=" + tt.getHeight() + " y=" + tt.getY() + " vis=" + tt.isShown() + " content vis " + signView.findViewById(mobi.ixtevan.raylibrary.R.id.content).getVisibility() + " loader " + signView.findViewById(mobi.ixtevan.raylibrary.R.id.loader).getVisibility() + " tb " + ((android.view.ViewGroup) signView.findViewById(mobi.ixtevan.raylibrary.R.id.toolbar)).getChildCount()); StartHost.snapshot(tt, "a7-title");
            ((android.widget.TextView) ((com.google.android.material.textfield.TextInputLayout) signView.findViewById(mobi.ixtevan.raylibrary.R.id.fullNameInputLayout)).getEditText()).setText("Leila Aoun");
            ((android.widget.CheckBox) signView.findViewById(mobi.ixtevan.raylibrary.R.id.acceptTermsCheckBox)).setChecked(true);
            StartHost.idle();
            signView.findViewById(mobi.ixtevan.raylibrary.R.id.btnSign).performClick();
            host.waitFor(() -> false);
            System.out.println("STEP signed " + PropertyScreens.top(lease) + PropertyScreens.texts(lease));
            StartHost.snapshot(lease.getWindow().getDecorView(), "a7-signed");
        } finally {
            host.stop();
        }
    }
}
