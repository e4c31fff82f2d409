/*
 * Robolectric tests that run the food-ordering screens from start to finish through StartHost.
 * StartHost hosts the app against a server seeded with restaurants and members. Each test opens
 * the Food orders tile with openTile, which signs a member in, and then taps through the screens.
 * host.follow() hands back the activity that the last tap started. host.returnTo() brings an
 * earlier screen back once the current one finishes. host.waitFor() polls until text that loads
 * asynchronously appears. The menu and search helpers at the end share this flow, and snapshot
 * records the screens along the way.
 */
package mobi.ixtevan.raylibrary.features.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.backTo;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.openTile;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.tap;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.texts;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.AddressInfoActivity;
import mobi.ixtevan.raylibrary.activity.ChooseAddressActivity;
import mobi.ixtevan.raylibrary.activity.NewCardActivity;
import mobi.ixtevan.raylibrary.activity.RestaurantPaymentMethodActivity;
import mobi.ixtevan.raylibrary.activity.food_delivery.CheckOutActivity;
import mobi.ixtevan.raylibrary.activity.food_delivery.FoodRestaurantDetails;
import mobi.ixtevan.raylibrary.activity.food_delivery.MenuItemDetailsActivity;
import mobi.ixtevan.raylibrary.activity.food_delivery.OrderMenuActivity;
import mobi.ixtevan.raylibrary.activity.food_delivery.OrderStatusActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Food orders, from Harbour Quay's Food orders tile (stubs/server/seed.json, domain 180, key
 * "restaurants"): Quay Kitchen delivers (AED 5, at least AED 20) and takes cash, cards and the
 * app's card; its shawarma plate comes Regular or Large (+8) with extras, and its kunafa may be paid
 * with 10 credits. Tala has a Home address,
 * a saved Visa and two past orders; Jad has no address, card or order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FoodOrdersTest {

    /**
     * An item with options and one paid with credits go to checkout, are delivered to a chosen address,
     * paid with the saved Visa and show under My orders.
     */
    @Test
    public void orderIsPlacedPaidAndFollowed() throws Exception {
        // Each test builds its own host, and the finally block stops it even when an assertion
        // fails part way through.
        StartHost host = new StartHost();
        try {
            // The restaurants screen is kept in list because My orders is opened from it again
            // after the order is placed.
            Activity list = openTile(host, CardsTest.TALA, CardsTest.TALA_PASSWORD, "Food orders");
            // Restaurants arrive asynchronously, so the check polls. On failure, the message
            // prints every text that was seen.
            assertTrue(texts(list).toString(), host.waitFor(() -> texts(list).containsAll(Arrays.asList("Quay Kitchen", "Harbour Grocer"))));
            StartHost.snapshot(list.getWindow().getDecorView(), "a8-food-1-restaurants");

            // tap hits the first View details label it finds, and the assertions below confirm
            // that this opened Quay Kitchen.
            tap(list.getWindow().getDecorView(), list.getString(R.string.view_details));
            Activity details = host.follow();
            assertTrue(String.valueOf(details), details instanceof FoodRestaurantDetails);
            // "AED 20-" is the minimum order and "AED 5" is the delivery fee, both taken from the
            // restaurant's record.
            assertTrue(texts(details).toString(), texts(details).containsAll(Arrays.asList(
                    "Quay Kitchen", "AED 20-", "AED 5", "Grills, wraps and sweets from the quay.")));
            StartHost.snapshot(details.getWindow().getDecorView(), "a8-food-2-restaurant");
            // The footer is the restaurant screen's order button and leads to the menu.
            details.findViewById(R.id.footer).performClick();
            Activity menu = host.follow();
            assertTrue(String.valueOf(menu), menu instanceof OrderMenuActivity);
            assertTrue(texts(menu).toString(), host.waitFor(() -> texts(menu).contains("Chicken shawarma plate")));
            StartHost.snapshot(menu.getWindow().getDecorView(), "a8-food-2-menu");
            tap(menu.getWindow().getDecorView(), "Chicken shawarma plate");
            Activity item = host.follow();
            assertTrue(String.valueOf(item), item instanceof MenuItemDetailsActivity);
            // The size and the extra are chosen before the quantity is raised, so the Add button's
            // label reflects all three choices together.
            tap(item.getWindow().getDecorView(), "Large");
            tap(item.getWindow().getDecorView(), "Cheese");
            StartHost.tap(item, R.id.btn_plus);
            // The exact label is asserted, so any change in how options or quantity are priced
            // shows up here first.
            assertEquals("Add AED 87", ((TextView) item.findViewById(R.id.btn_add)).getText().toString());
            StartHost.snapshot(item.getWindow().getDecorView(), "a8-food-3-item");
            StartHost.tap(item, R.id.btn_add);
            // Adding to the cart finishes the item screen rather than starting a new one, so
            // returnTo must bring the menu back before its texts are read.
            assertTrue(item.isFinishing());
            host.returnTo(menu);
            // The plus tap raised the quantity, and the cart footer counts units, so one line of
            // two plates reads as 2 items.
            assertTrue(texts(menu).toString(), texts(menu).contains("2 Items in cart"));
            // The kunafa is paid with its credits: it leaves the money total, and the order holds the credits.
            ((TabLayout) menu.findViewById(R.id.tabLayout_categories)).getTabAt(1).select();
            // Items on the second tab are filled in after the tab is selected, so the test waits
            // for them.
            assertTrue(texts(menu).toString(), host.waitFor(() -> texts(menu).contains("Kunafa")));
            tap(menu.getWindow().getDecorView(), "Kunafa");
            Activity sweet = host.follow();
            // The credits switch must be on before Add for the kunafa to be charged in credits
            // rather than money.
            StartHost.tap(sweet, R.id.apply_credits_switch);
            StartHost.tap(sweet, R.id.btn_add);
            host.returnTo(menu);

            menu.findViewById(R.id.footer).performClick();
            Activity checkout = host.follow();
            assertTrue(String.valueOf(checkout), checkout instanceof CheckOutActivity);
            // 87.00 subtotal plus 5.00 delivery gives a 92.00 total. The kunafa adds nothing to
            // the money figures and appears only as 10.0 credits.
            assertTrue(texts(checkout).toString(), texts(checkout).containsAll(Arrays.asList("AED 87.00", "AED 5.00", "AED 92.00", "10.0 credits")));
            // Edit location opens the address chooser from checkout.
            StartHost.tap(checkout, R.id.textView_edit_location);
            Activity addresses = host.follow();
            assertTrue(String.valueOf(addresses), addresses instanceof ChooseAddressActivity);
            // The saved addresses load asynchronously, so the edit button is checked only after
            // Home appears.
            assertTrue(host.waitFor(() -> texts(addresses).contains("Home")));
            // The stand-in sends no is_editable, so the saved address is editable.
            assertTrue(addresses.findViewById(R.id.imageView_edit).isShown());
            StartHost.snapshot(addresses.getWindow().getDecorView(), "a8-food-5-addresses");
            // Its edit button opens the address with its own street, not its city twice.
            StartHost.tap(addresses, R.id.imageView_edit);
            // The edit button leads to the address form, which follows asserts by its type.
            Activity info = host.follow();
            assertTrue(String.valueOf(info), info instanceof AddressInfoActivity);
            // Street and city are read from their own fields, so a form that filled both fields
            // from the same value fails one of the two checks.
            assertEquals("Quay Walk", ((TextView) info.findViewById(R.id.textView_address_street)).getText().toString());
            assertEquals("Dubai", ((TextView) info.findViewById(R.id.textView_address_city)).getText().toString());
            // backTo returns from the address form to the chooser without picking anything.
            backTo(host, info, addresses);
            // Tapping a row picks it and finishes the chooser. Checkout then shows the address
            // built from street, building, floor and city.
            tap(addresses.getWindow().getDecorView(), "Home");
            assertTrue(addresses.isFinishing());
            host.returnTo(checkout);
            assertTrue(texts(checkout).toString(), texts(checkout).contains("Quay Walk, Tower B, 12, Dubai"));
            StartHost.snapshot(checkout.getWindow().getDecorView(), "a8-food-4-checkout");

            // Confirm on checkout moves on to choosing how to pay.
            StartHost.tap(checkout, R.id.btn_confirm);
            Activity method = host.follow();
            assertTrue(String.valueOf(method), method instanceof RestaurantPaymentMethodActivity);
            // The saved card's masked number loads after the screen opens, so the test waits for
            // it before choosing the Visa row.
            assertTrue(host.waitFor(() -> "**** **** **** 4242".equals(((TextView) method.findViewById(R.id.textView_card_number)).getText().toString())));
            StartHost.tap(method, R.id.layout_pay_with_visa);
            StartHost.snapshot(method.getWindow().getDecorView(), "a8-food-6-pay");
            // If placing the order fails, no screen follows and done is null. That is why the
            // failure message shows any dialog texts instead.
            StartHost.tap(method, R.id.btn_confirm);
            Activity done = host.follow();
            assertTrue(String.valueOf(StartHost.dialogTexts()), done != null && texts(done).contains(done.getString(R.string.order_is_placed)));

            // The restaurants screen is still alive underneath, so its My orders button is tapped
            // directly on it.
            tap(list.getWindow().getDecorView(), list.getString(R.string.my_orders));
            Activity orders = host.follow();
            assertTrue(String.valueOf(orders), orders instanceof OrderStatusActivity);
            // An active order's line joins the money total and the way it was paid.
            assertTrue(texts(orders).toString(), host.waitFor(() -> texts(orders).contains("AED 92 (In app credit card)")));
            StartHost.snapshot(orders.getWindow().getDecorView(), "a8-food-7-status");
            // View details opens in place on the same screen, and there the credits read as a
            // whole number, unlike checkout's "10.0 credits".
            tap(orders.getWindow().getDecorView(), orders.getString(R.string.view_details));
            assertTrue(texts(orders).toString(), texts(orders).contains("10 credits"));
            StartHost.snapshot(orders.getWindow().getDecorView(), "a8-food-7-status-details");
            tap(orders.getWindow().getDecorView(), orders.getString(R.string.history));
            // The history tab loads the past orders separately, so the test waits for the
            // delivered one.
            assertTrue(texts(orders).toString(), host.waitFor(() -> texts(orders).contains(orders.getString(R.string.delivered))));
            StartHost.snapshot(orders.getWindow().getDecorView(), "a8-food-8-history");
            ((RecyclerView) orders.findViewById(R.id.recyclerView_history)).scrollToPosition(1);
            assertTrue(texts(orders).toString(), host.waitFor(() -> texts(orders).contains(orders.getString(R.string.canceled))));
            // The cancellation reason is checked as the ending of a longer text, because a label
            // comes before it in the same view.
            assertTrue(texts(orders).toString(), texts(orders).stream().anyMatch(t -> t.endsWith("The kitchen closed early.")));
        } finally {
            host.stop();
        }
    }

    /**
     * A member without addresses or orders: My orders is empty; a delivery is refused until an
     * address is set; the new address, made at one of the community's places, asks for its place,
     * name and floor in turn; paying asks for a way to pay; a card added on the gateway's page
     * becomes the card the order is paid with.
     */
    @Test
    public void firstOrderNeedsAnAddressAndAWayToPay() throws Exception {
        StartHost host = new StartHost();
        try {
            // Jad has no address, card or order, so every step below meets an empty state first.
            Activity list = openTile(host, "jad.barakat@harbour.example", "quay-pass-182", "Food orders");
            assertTrue(host.waitFor(() -> texts(list).contains("Quay Kitchen")));
            tap(list.getWindow().getDecorView(), list.getString(R.string.my_orders));
            Activity none = host.follow();
            // With no orders, My orders shows its empty message instead of a list.
            assertTrue(texts(none).toString(), host.waitFor(() -> texts(none).contains(none.getString(R.string.no_items_available))));
            // The test goes back to the restaurants screen before opening a menu from it.
            backTo(host, none, list);

            Activity menu = menu(host, list, "Quay Kitchen");
            ((TabLayout) menu.findViewById(R.id.tabLayout_categories)).getTabAt(1).select();
            // idle runs the work posted by selecting the tab before polling begins.
            StartHost.idle();
            assertTrue(texts(menu).toString(), host.waitFor(() -> texts(menu).contains("Kunafa")));
            // An item out of stock still appears in the list, with its label.
            assertTrue(texts(menu).toString(), texts(menu).containsAll(Arrays.asList("Mouhalabieh", menu.getString(R.string.food__out_of_stock))));
            tap(menu.getWindow().getDecorView(), "Kunafa");
            Activity item = host.follow();
            // This time the credits switch is left off, so the kunafa is charged in money at
            // checkout.
            StartHost.tap(item, R.id.btn_add);
            host.returnTo(menu);
            menu.findViewById(R.id.footer).performClick();
            Activity checkout = host.follow();
            assertTrue(texts(checkout).toString(), texts(checkout).contains("AED 23.00"));

            // Without an address, confirm shows a dialog and does not move on to payment.
            StartHost.tap(checkout, R.id.btn_confirm);
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(checkout.getString(R.string.food__please_set_your_address)));
            // Dismissing the dialog keeps later dialogTexts checks from reading this message
            // again.
            StartHost.dismissDialog();
            StartHost.tap(checkout, R.id.textView_edit_location);
            Activity addresses = host.follow();
            // With no saved address, the chooser shows its add button once loading ends.
            assertTrue(host.waitFor(() -> addresses.findViewById(R.id.bdd_add_address).isShown()));
            // This option adds an address at one of the community's own places rather than a
            // free-typed one.
            tap(addresses.getWindow().getDecorView(), "Add Harbour Quay address");
            Activity place = host.follow();
            // Saving an empty form shows the location toast first. The name and then the floor are
            // checked on later taps, in that order.
            StartHost.tap(place, R.id.btn_save);
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.showedToast(place.getString(R.string.please_specify_a_location)));
            // The picker gets the locations loaded so far, and nothing shows when they arrive.
            assertTrue(host.waitFor(() -> !((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(place, "addresses")).isEmpty()));
            // The location field opens the place picker, which lists the locations loaded so far.
            StartHost.tap(place, R.id.textView_location);
            Activity places = host.follow();
            assertTrue(texts(places).toString(), host.waitFor(() -> texts(places).contains("Tower B, Harbour Quay")));
            tap(places.getWindow().getDecorView(), "Tower B, Harbour Quay");
            // Robolectric does not hand a finished activity's result back to its caller, so the
            // picker's result code and intent are passed to the address form here. idle then lets
            // the form handle them.
            shadowOf(place).receiveResult(places.getIntent(), shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
            StartHost.idle();
            StartHost.tap(place, R.id.btn_save);
            // The location is now set, so the same save moves on to the next missing field, the
            // name.
            assertTrue(ShadowToast.showedToast(place.getString(R.string.please_specify_an_address_name)));
            StartHost.type(place, R.id.editText_address_name, "Office");
            StartHost.tap(place, R.id.btn_save);
            assertTrue(ShadowToast.showedToast(place.getString(R.string.please_specify_a_floor)));
            StartHost.type(place, R.id.editText_floor_name, "3");
            StartHost.snapshot(place.getWindow().getDecorView(), "a8-food-9-new-address");
            StartHost.tap(place, R.id.btn_save);
            // Saving sends the address before the form finishes, so the test waits for the finish.
            assertTrue(host.waitFor(place::isFinishing));
            // The form's result is handed back to the chooser by hand, for the same reason as with
            // the picker.
            shadowOf(addresses).receiveResult(place.getIntent(), shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
            StartHost.idle();
            assertTrue(texts(addresses).toString(), texts(addresses).contains("Office"));
            backTo(host, addresses, checkout);
            // The checkout line adds the floor typed here, 3, and the note that comes with the
            // chosen place.
            assertTrue(texts(checkout).toString(), texts(checkout).contains("Quay Walk, Tower B, 3, Dubai, Reception on the ground floor"));

            StartHost.tap(checkout, R.id.btn_confirm);
            Activity method = host.follow();
            // Jad has no saved card, so the Visa row is disabled once the screen has loaded.
            assertTrue(host.waitFor(() -> !method.findViewById(R.id.layout_pay_with_visa).isEnabled()));
            // Confirming with no way to pay chosen shows a dialog instead of placing the order.
            StartHost.tap(method, R.id.btn_confirm);
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(method.getString(R.string.select_a_payment_method)));
            StartHost.dismissDialog();
            // The new-card row opens the card gateway's page in a WebView.
            StartHost.tap(method, R.id.layout_new_credit_card);
            Activity page = host.follow();
            assertTrue(String.valueOf(page), page instanceof NewCardActivity);
            // The gateway page's fields are filled and submitted through its WebView, and the
            // boolean result of the submission is asserted.
            assertTrue(GatewayPages.submit(page.findViewById(R.id.webView), Map.of("number", "4111 1111 1111 1111", "expiry", "12/39", "csc", "737")));
            // The new card reaches the payment screen after the page closes, so the test waits on
            // method, not on page.
            assertTrue(host.waitFor(() -> "**** **** **** 1111".equals(((TextView) method.findViewById(R.id.textView_card_number)).getText().toString())));
            StartHost.tap(method, R.id.layout_pay_with_visa);
            StartHost.tap(method, R.id.btn_confirm);
            Activity done = host.follow();
            assertTrue(String.valueOf(StartHost.dialogTexts()), done != null && texts(done).contains(done.getString(R.string.order_is_placed)));
        } finally {
            host.stop();
        }
    }

    /**
     * Quay Bakery's minimum (AED 25.50) is not whole, which the app does not check: the stand-in
     * refuses the delivery below it; the same order picked up has no fee and no minimum, and shows
     * under My orders with the pickup steps.
     */
    @Test
    public void deliveryBelowTheMinimumIsRefusedAndPickupIsPlaced() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity list = openTile(host, CardsTest.TALA, CardsTest.TALA_PASSWORD, "Food orders");
            assertTrue(host.waitFor(() -> texts(list).contains("Quay Bakery")));
            // A single croissant is ordered. The checkout total below is checked against the
            // bakery's minimum.
            Activity menu = menu(host, list, "Quay Bakery");
            tap(menu.getWindow().getDecorView(), "Croissant");
            StartHost.tap(host.follow(), R.id.btn_add);
            host.returnTo(menu);
            menu.findViewById(R.id.footer).performClick();
            Activity checkout = host.follow();
            // The delivery total is AED 11.00, which is under the AED 25.50 minimum.
            assertTrue(texts(checkout).toString(), texts(checkout).contains("AED 11.00"));
            StartHost.tap(checkout, R.id.textView_edit_location);
            Activity addresses = host.follow();
            assertTrue(host.waitFor(() -> texts(addresses).contains("Home")));
            tap(addresses.getWindow().getDecorView(), "Home");
            host.returnTo(checkout);

            StartHost.tap(checkout, R.id.btn_confirm);
            Activity method = host.follow();
            // Cash is chosen so that the minimum, and not the card, is what the server checks.
            tap(method.getWindow().getDecorView(), method.getString(R.string.cash));
            StartHost.tap(method, R.id.btn_confirm);
            // The server's refusal comes back as a dialog with its own message, so the test polls
            // for it.
            assertTrue(String.valueOf(StartHost.dialogTexts()), host.waitFor(() ->
                    StartHost.dialogTexts().contains("Your order does not reach the restaurant's minimum order.")));
            StartHost.dismissDialog();
            // After a refusal the payment screen stays open, so another choice can be made.
            assertFalse(method.isFinishing());
            backTo(host, method, checkout);

            // Switching to pickup takes the total from 11.00 to 8.00: the AED 3 difference is the
            // delivery fee, and the minimum no longer applies.
            StartHost.tap(checkout, R.id.textView_pickup);
            assertTrue(texts(checkout).toString(), texts(checkout).contains("AED 8.00"));
            // For pickup the delivering-to section is hidden.
            assertFalse(checkout.findViewById(R.id.layout_delivering_to_info).isShown());
            // Confirming again opens a fresh payment screen for the pickup order.
            StartHost.tap(checkout, R.id.btn_confirm);
            Activity pickup = host.follow();
            tap(pickup.getWindow().getDecorView(), pickup.getString(R.string.cash));
            StartHost.tap(pickup, R.id.btn_confirm);
            Activity done = host.follow();
            assertTrue(String.valueOf(StartHost.dialogTexts()), done != null && texts(done).contains(done.getString(R.string.order_is_placed)));

            tap(list.getWindow().getDecorView(), list.getString(R.string.my_orders));
            Activity orders = host.follow();
            // A pickup order shows the pickup steps, so Ready appears and delivering-to does not.
            assertTrue(texts(orders).toString(), host.waitFor(() -> texts(orders).containsAll(Arrays.asList(
                    "Quay Bakery", "AED 8 (Cash)", orders.getString(R.string.ready)))));
            assertFalse(texts(orders).contains(orders.getString(R.string.food__delivering_to)));
        } finally {
            host.stop();
        }
    }

    /** Harbour Grocer only hands orders over at its store: its checkout's total leaves out its delivery fee (AED 6). */
    @Test
    public void pickupOnlyCheckoutLeavesOutTheDeliveryFee() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity list = openTile(host, CardsTest.TALA, CardsTest.TALA_PASSWORD, "Food orders");
            assertTrue(host.waitFor(() -> texts(list).contains("Harbour Grocer")));
            Activity menu = menu(host, list, "Harbour Grocer");
            tap(menu.getWindow().getDecorView(), "Dates, 500 g");
            StartHost.tap(host.follow(), R.id.btn_add);
            host.returnTo(menu);
            menu.findViewById(R.id.footer).performClick();
            Activity checkout = host.follow();
            // The total view is read exactly: AED 24.00 is the dates alone, where adding the AED 6
            // fee would read AED 30.00.
            assertEquals("AED 24.00", ((TextView) checkout.findViewById(R.id.textView_total_price)).getText().toString());
        } finally {
            host.stop();
        }
    }

    /** A search of the menu keeps the items whose name or ingredients hold it, and says when none does. */
    @Test
    public void menuSearchKeepsTheMatchingItems() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity list = openTile(host, CardsTest.TALA, CardsTest.TALA_PASSWORD, "Food orders");
            assertTrue(host.waitFor(() -> texts(list).contains("Quay Kitchen")));
            Activity menu = menu(host, list, "Quay Kitchen");
            // This button opens the menu's search field in the toolbar.
            StartHost.tap(menu, R.id.button_extra);
            search(menu, "pistachio");
            // Mouhalabieh matches pistachio, while Falafel wrap does not and must drop out of the
            // list.
            assertTrue(texts(menu).toString(), host.waitFor(() -> texts(menu).contains("Mouhalabieh") && !texts(menu).contains("Falafel wrap")));
            search(menu, "sushi");
            // A search with no match shows the empty-search message.
            assertTrue(texts(menu).toString(), host.waitFor(() -> texts(menu).contains(menu.getString(R.string.no_results_found))));
            StartHost.snapshot(menu.getWindow().getDecorView(), "a8-food-10-menu-search");
            // The earlier match is gone too, so the list was replaced rather than added to.
            assertFalse(texts(menu).contains("Mouhalabieh"));
        } finally {
            host.stop();
        }
    }

    /** Types the text into the toolbar's search field and presses the keyboard's search key. */
    private static void search(Activity screen, String text) {
        // The field is looked up on the activity, so the search button must already have shown it.
        EditText field = screen.findViewById(R.id.search_edit_text);
        field.setText(text);
        // Search runs on the keyboard action rather than on text changes, so setText alone filters
        // nothing.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // idle lets the posted filtering finish before the caller polls.
        StartHost.idle();
    }

    /** Opens a restaurant of the list and waits for its menu. */
    private static Activity menu(StartHost host, Activity list, String restaurant) {
        // tap finds the restaurant by its name on the restaurants screen.
        tap(list.getWindow().getDecorView(), restaurant);
        Activity menu = host.follow();
        assertTrue(String.valueOf(menu), menu instanceof OrderMenuActivity);
        // The menu counts as ready once more than three texts show and the Loading text is gone.
        assertTrue(texts(menu).toString(), host.waitFor(() -> texts(menu).size() > 3 && !texts(menu).contains("Loading")));
        // A menu that finished as soon as it opened would fail here rather than in a later tap.
        assertFalse(menu.isFinishing());
        return menu;
    }
}
