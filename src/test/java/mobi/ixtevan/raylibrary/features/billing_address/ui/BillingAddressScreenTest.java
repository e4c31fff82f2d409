package mobi.ixtevan.raylibrary.features.billing_address.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.SettingsActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.databinding.FragmentBillingAddressBinding;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * A data-binding screen at runtime: the billing address book, opened from the settings, inflates
 * its layout through DataBindingUtil (the generated mappers), and the view model drives the bound
 * views: once the user's address has come from the backend stand-in, the progress and the empty
 * view are gone and the address shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillingAddressScreenTest {

    @Test
    public void settingsOpenBoundBillingAddressBook() throws Exception {
        StartHost host = new StartHost();
        try {
            // the settings open from the user's picture on the home tab
            StartHost.openTab(host.logIn("maya.haddad@harbour.example", "harbour-pass-1"), "Home").findViewById(R.id.imageView_profile).performClick();
            Activity settings = host.follow();
            assertTrue(String.valueOf(settings), settings instanceof SettingsActivity);
            StartHost.snapshot(settings.getWindow().getDecorView(), "settings");
            StartHost.tap(settings, R.id.billing_address_text);
            Activity screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof FragmentContainerActivity);

            View list = screen.findViewById(R.id.billing_address_recyclerview);
            FragmentBillingAddressBinding binding = DataBindingUtil.findBinding(list);
            assertNotNull(binding);
            assertNotNull(binding.getViewModel());
            View progress = screen.findViewById(R.id.loading_progress);
            View noData = screen.findViewById(R.id.no_data_layout);
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains("Haddad Design Studio")
                    && progress.getVisibility() == View.GONE));
            assertEquals(View.GONE, noData.getVisibility());
            List<String> texts = StartHost.texts(screen.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Billing addresses book",
                    "Harbour Tower, 12", "1 Quay Road", "Portside, Lebanon", "TX-2208")));
            StartHost.snapshot(screen.getWindow().getDecorView(), "billing-addresses");
        } finally {
            host.stop();
        }
    }
}
