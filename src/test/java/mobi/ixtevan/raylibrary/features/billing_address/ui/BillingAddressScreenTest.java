/*
 * Checks the billing address book through its real UI, from data binding at load to adding,
 * editing, choosing the default and deleting. `book` logs in, opens the book from the settings and
 * waits until the seeded default address is listed. The add and edit forms are fragments pushed
 * onto the same activity, so the helpers `on`, `text` and `type` search the view of
 * `PropertyScreens.top` instead of the whole activity. `menu` opens the toolbar's popup and calls
 * its listener, and `chip` finds an address row from a name shown in it. Each test builds its own
 * StartHost and stops it in `finally`.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.SettingsActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.databinding.FragmentBillingAddressBinding;
import mobi.ixtevan.raylibrary.features.billing_address.ui.add.AddBillingAddressFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens;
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
            // The billing address entry of the settings opens the book in a
            // FragmentContainerActivity.
            StartHost.tap(settings, R.id.billing_address_text);
            Activity screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof FragmentContainerActivity);

            View list = screen.findViewById(R.id.billing_address_recyclerview);
            // `findBinding` gives the binding of the bound layout that holds the view, or null if
            // the layout was not inflated through data binding, so a non-null result proves the
            // binding is in use.
            FragmentBillingAddressBinding binding = DataBindingUtil.findBinding(list);
            assertNotNull(binding);
            assertNotNull(binding.getViewModel());
            View progress = screen.findViewById(R.id.loading_progress);
            View noData = screen.findViewById(R.id.no_data_layout);
            // Both conditions come from the view model's load, so the wait covers both; the empty
            // view is checked only after it.
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains("Haddad Design Studio")
                    && progress.getVisibility() == View.GONE));
            assertEquals(View.GONE, noData.getVisibility());
            // Searching the whole window also covers the toolbar title as well as the address
            // fields shown in the list.
            List<String> texts = StartHost.texts(screen.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Billing addresses book",
                    "Harbour Tower, 12", "1 Quay Road", "Portside, Lebanon", "TX-2208")));
            StartHost.snapshot(screen.getWindow().getDecorView(), "billing-addresses");
        } finally {
            host.stop();
        }
    }

    /**
     * An address is added, edited, made the default from its chip, and the old one deleted from
     * its edit screen's menu; the book shows each change.
     */
    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = book(host);
            // The add button pushes the form fragment; `idle` lets the pending fragment
            // transaction run before `top` is read.
            screen.findViewById(R.id.add_FAB).performClick();
            StartHost.idle();
            assertTrue(PropertyScreens.top(screen) instanceof AddBillingAddressFragment);
            assertTrue(PropertyScreens.texts(screen).contains("Add billing address"));
            type(screen, R.id.entity_name_edit_text, "Maya Haddad");
            type(screen, R.id.street_edit_text, "4 Pier Lane");
            type(screen, R.id.city_edit_text, "Portside");
            type(screen, R.id.country_edit_text, "Lebanon");
            // Advances the main looper by 500 ms of virtual time, so delayed tasks due within that
            // time run before the drawing and the save.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            PropertyScreens.draw(screen, "billing-address-add");
            // Save is looked up in the form's own toolbar, since `on` searches the top fragment.
            PropertyScreens.tap(on(screen, R.id.toolbar), "Save");
            View list = screen.findViewById(R.id.billing_address_recyclerview);
            // The wait ends only when the form has been popped and the list shows the new street.
            assertTrue(host.waitFor(() -> PropertyScreens.top(screen) instanceof BillingAddressFragment
                    && StartHost.texts(list).contains("4 Pier Lane")));

            PropertyScreens.tap(list, "Maya Haddad");
            // The edit form fills its fields after it opens, so the street is waited for before it
            // is changed.
            assertTrue(host.waitFor(() -> "4 Pier Lane".equals(text(screen, R.id.street_edit_text))));
            assertTrue(PropertyScreens.texts(screen).contains("Edit billing address"));
            PropertyScreens.draw(screen, "billing-address-edit");
            type(screen, R.id.street_edit_text, "6 Pier Lane");
            menu(screen, R.id.save_menu_item);
            assertTrue(host.waitFor(() -> PropertyScreens.top(screen) instanceof BillingAddressFragment
                    && StartHost.texts(list).contains("6 Pier Lane")));

            // After the new address's chip is clicked, the wait ends when the old default's chip
            // is unchecked; only then is the new chip checked.
            chip(list, "Maya Haddad").performClick();
            assertTrue(host.waitFor(() -> !chip(list, "Haddad Design Studio").isChecked()));
            assertTrue(chip(list, "Maya Haddad").isChecked());

            PropertyScreens.tap(list, "Haddad Design Studio");
            assertTrue(host.waitFor(() -> "Haddad Design Studio".equals(text(screen, R.id.entity_name_edit_text))));
            menu(screen, R.id.delete_menu_item);
            // Deletion is confirmed through the dialog's Delete button, found by its text in the
            // newest dialog.
            PropertyScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
            // Passes once the form has closed, the old address is gone and the new one is still
            // listed.
            assertTrue(host.waitFor(() -> PropertyScreens.top(screen) instanceof BillingAddressFragment
                    && !StartHost.texts(list).contains("Haddad Design Studio")
                    && StartHost.texts(list).contains("Maya Haddad")));
        } finally {
            host.stop();
        }
    }

    /**
     * The form refuses an address without a city, and the default address is kept from deletion;
     * the book is left as it was.
     */
    @Test
    public void addressWithoutCityAndTheDefaultAddressAreRefused() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = book(host);
            screen.findViewById(R.id.add_FAB).performClick();
            StartHost.idle();
            // Only the name and country are filled, so the street and the city stay empty.
            type(screen, R.id.entity_name_edit_text, "Maya Haddad");
            type(screen, R.id.country_edit_text, "Lebanon");
            PropertyScreens.tap(on(screen, R.id.toolbar), "Save");
            assertTrue(host.waitFor(() -> PropertyScreens.texts(screen).contains("Please fill all the required fields")));
            // The refused form stays on top, and `back` below leaves it without saving.
            assertTrue(PropertyScreens.top(screen) instanceof AddBillingAddressFragment);
            PropertyScreens.back(screen);

            View list = screen.findViewById(R.id.billing_address_recyclerview);
            // The seeded address is the default, so deleting it must be refused.
            PropertyScreens.tap(list, "Haddad Design Studio");
            assertTrue(host.waitFor(() -> "Haddad Design Studio".equals(text(screen, R.id.entity_name_edit_text))));
            menu(screen, R.id.delete_menu_item);
            PropertyScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
            // The refusal comes as a toast, and the edit form is still on top afterwards.
            assertEquals("Please change default billing address before deleting", ShadowToast.getTextOfLatestToast());
            assertTrue(PropertyScreens.top(screen) instanceof AddBillingAddressFragment);
            PropertyScreens.back(screen);
            // The book is unchanged: the seeded address is still listed and the address from the
            // refused form never was.
            assertTrue(host.waitFor(() -> StartHost.texts(list).contains("Haddad Design Studio")));
            assertFalse(StartHost.texts(list).contains("Maya Haddad"));
        } finally {
            host.stop();
        }
    }

    /** Maya's billing address book, opened from the settings. */
    private static Activity book(StartHost host) {
        StartHost.tap(PropertyScreens.settings(host, "maya.haddad@harbour.example", "harbour-pass-1"), R.id.billing_address_text);
        Activity screen = host.follow();
        View list = screen.findViewById(R.id.billing_address_recyclerview);
        // Waiting here lets every caller start with the list already loaded.
        assertTrue(host.waitFor(() -> StartHost.texts(list).contains("Haddad Design Studio")));
        return screen;
    }

    /** Picks an item of the edit screen's menu, behind the toolbar's right button. */
    private static void menu(Activity screen, int item) {
        ((mobi.ixtevan.raylibrary.view.RayToolbar) on(screen, R.id.toolbar)).getRightButton().performClick();
        // `idle` lets the popup be shown before `getLatestPopupMenu` fetches it.
        StartHost.idle();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the item found by id, instead of tapping a view
        // inside the popup.
        org.robolectric.Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        StartHost.idle();
    }

    /** A view of the screen on top (the book's own views stay under the form). */
    private static View on(Activity screen, int id) {
        return PropertyScreens.top(screen).getView().findViewById(id);
    }

    private static String text(Activity screen, int id) {
        return String.valueOf(((android.widget.TextView) on(screen, id)).getText());
    }

    /**
     * `setText` changes the field without key events; text watchers on the field still run.
     */
    private static void type(Activity screen, int id, String text) {
        ((android.widget.TextView) on(screen, id)).setText(text);
    }

    /** The default chip of the address row that shows that name. */
    private static android.widget.CompoundButton chip(View list, String name) {
        View row = StartHost.find(list, name);
        // Climbs from the view showing the name to the row that is a direct child of the list, so
        // the chip is looked up only in that row.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.set_default_chip);
    }
}
