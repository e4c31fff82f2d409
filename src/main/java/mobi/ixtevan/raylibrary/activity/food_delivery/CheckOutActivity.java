/*
 * Drives the checkout screen for a food order: it reads the restaurant from the launching intent,
 * loads the cart from S.prefs, splits items into money-priced and credit-priced totals, and lets
 * the user switch between delivery and pickup where the restaurant allows both. The isPickup flag
 * and the subtotal, deliveryFee and total fields are shared state: every path that changes the
 * mode or the cart reruns updateItems and then rewrites the price labels from those fields.
 * Confirming runs the required-field checks and then hands the items, total, notes, mode, address
 * and restaurant to RestaurantPaymentMethodActivity. Cancelling clears the cart, and onResume
 * closes the screen whenever the stored cart is empty.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ChooseAddressActivity;
import mobi.ixtevan.raylibrary.activity.EditProfileActivity;
import mobi.ixtevan.raylibrary.activity.RestaurantPaymentMethodActivity;
import mobi.ixtevan.raylibrary.adapter.CheckOutItemsAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.Address;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class CheckOutActivity extends RayBaseActivity implements View.OnClickListener {

    /**
     * Request code checked in onActivityResult, where a RESULT_OK result carrying it finishes this
     * screen.
     */
    private static final int REQUEST_ORDER_PLACED = 51;
    private AppCompatButton cancelBtn;
    private FFButton confirmBtn;
    private ArrayList<FoodItem> items;
    /**
     * Sum of the prices of items not paid with credits; credit-paid items go to totalCredits
     * instead.
     */
    private double subtotal;
    /**
     * subtotal plus deliveryFee in delivery mode, subtotal alone in pickup mode.
     */
    private double total;
    private double deliveryFee;
    private FFTextView subtotalField;
    private FFTextView deliveryFeeValueTextView;
    private FFTextView totalField;
    private AppCompatEditText notesField;
    /**
     * "0" means delivery and "1" means pickup; it is compared as a string and passed on unchanged
     * in the "isPickup" extra.
     */
    private String isPickup = "0";
    private Restaurant restaurant;
    private ConstraintLayout deliveringToInfoLayout;
    private FFTextView userNameTextView;
    private FFTextView userLocationTextView;
    private String addressDetails = "";
    private FFTextView changeAddress;
    private FFTextView deliveryFeeTextView;
    private FFTextView deliveryButton;
    private FFTextView pickupButton;
    private RecyclerView itemsRecycler;
    private Address address;
    private String currency = "";
    private TextView totalCreditsLabel;
    private TextView totalCreditsAmount;
    private double totalCredits;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // The restaurant supplies the delivery fee, the delivery and pickup flags, the minimum
        // order and the toolbar name used later in this screen.
        restaurant = (Restaurant) this.getIntent().getSerializableExtra("restaurant");

    }

    /**
     * Reloads the cart and recomputes every amount from scratch. Example: items priced 10.00 and
     * 2.50 plus one credit item of 5, with a fee of "3", give subtotal 12.5, totalCredits 5 and
     * total 15.5 for delivery, or 12.5 for pickup.
     */
    private void updateItems() {
        items = S.prefs.getCartItems();
        subtotal = 0;
        total = 0;
        totalCredits = 0;
        for (int i = 0; i < items.size(); i++) {
            FoodItem item = items.get(i);
            if (item.isPaidWithCredits)
                totalCredits += item.orderCreditsPrice;
            else subtotal += item.getOrderPrice();
        }
        if (items.size() > 0) {
            try {
                // currency is set before the fee is parsed, so it is still updated when the fee
                // string is not a number; in that case the exception is caught and deliveryFee
                // keeps its previous value.
                currency = items.get(0).getCurrency();
                deliveryFee = Double.parseDouble(restaurant.getDeliveryFee());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            // With an empty cart the fee is zeroed and currency keeps whatever value it already
            // had.
            deliveryFee = 0.0;
        }

        if (isPickup.equals("0")) {
            total = subtotal + deliveryFee;
        } else total = subtotal;
    }


    /**
     * Binds every view field; postGUI and the click handlers use these references, so they must be
     * set before either runs.
     */
    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        deliveryButton = findViewById(R.id.textView_delivery);
        pickupButton = findViewById(R.id.textView_pickup);
        subtotalField = findViewById(R.id.textView_subtotal);
        deliveryFeeValueTextView = findViewById(R.id.textView_delivery_fee_value);
        deliveryFeeTextView = findViewById(R.id.textView_delivery_fee_text);
        userLocationTextView = findViewById(R.id.textView_user_location);
        userNameTextView = findViewById(R.id.textView_user_name);
        totalField = findViewById(R.id.textView_total_price);
        changeAddress = findViewById(R.id.textView_edit_location);
        notesField = findViewById(R.id.editText_notes);
        confirmBtn = findViewById(R.id.btn_confirm);
        cancelBtn = findViewById(R.id.btn_cancel);
        itemsRecycler = findViewById(R.id.recyclerView_checkout_items);
        deliveringToInfoLayout = findViewById(R.id.layout_delivering_to_info);
        totalCreditsLabel = findViewById(R.id.total_credits_label_text);
        totalCreditsAmount = findViewById(R.id.total_credits_text);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // checkIfDeliveryOrPickUp must run before updateItems, because a pickup-only restaurant
        // switches isPickup to "1" there, which keeps the delivery fee out of the total.
        checkIfDeliveryOrPickUp();
        updateItems();
        updateTotalCredits();
        subtotalField.setText(String.format("%s %s",getFormattedAmount(subtotal),currency));
        deliveryFeeValueTextView.setText(String.format("%s %s",getFormattedAmount(deliveryFee),currency));
        totalField.setText(String.format("%s %s",getFormattedAmount(total),currency));

        // These calls replace the texts set just above, so each label shows the currency first,
        // then the amount with two decimals.
        subtotalField.setText(String.format("%s %s", currency, getFormattedAmount(subtotal)));
        deliveryFeeValueTextView.setText(String.format("%s %s", currency, getFormattedAmount(deliveryFee)));
        totalField.setText(String.format("%s %s", currency, getFormattedAmount(total)));
        // The link reads "change" when an address is stored and "select" when there is none; the
        // address line itself is filled in by updateAddressText from onResume.
        address = S.prefs.getCurrentAddress();
        if (address != null) {
            addressDetails = address.getAddressDetails();
            changeAddress.setText(R.string.change);

        } else {
            changeAddress.setText(R.string.select);
        }


        LinearLayoutManager llm = new LinearLayoutManager(this);
        itemsRecycler.setLayoutManager(llm);
        CheckOutItemsAdapter adapter = new CheckOutItemsAdapter(items);
        itemsRecycler.setAdapter(adapter);

        // Runs when the adapter reports a cart change, then recomputes the totals and refreshes
        // the three price labels and the credits row from the new values.
        adapter.setOnDataChangeListener(() -> {

            // The refresh is posted and skipped while the RecyclerView is computing a layout,
            // because RecyclerView rejects adapter notifications made during layout.
            itemsRecycler.post(() -> {
                if (!itemsRecycler.isComputingLayout()) {
                    adapter.notifyDataSetChanged();
                }
            });
            updateItems();
            updateTotalCredits();
                subtotalField.setText(String.format("%s %s",currency,getFormattedAmount(subtotal)));
            deliveryFeeValueTextView.setText(String.format("%s %s",currency,getFormattedAmount(deliveryFee)));
            totalField.setText(String.format("%s %s",currency,getFormattedAmount(total)));

        });

        setClickListeners();
    }

    /**
     * Shows the credits row only when credit-paid items exist; String.valueOf on the double gives
     * text such as "5.0".
     */
    private void updateTotalCredits() {
        if (totalCredits != 0) {
            totalCreditsAmount.setText(getString(R.string.v1_credits, String.valueOf(totalCredits)));
            totalCreditsLabel.setVisibility(View.VISIBLE);
            totalCreditsAmount.setVisibility(View.VISIBLE);
        } else {
            totalCreditsLabel.setVisibility(View.GONE);
            totalCreditsAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the initial mode from the restaurant flags, where 1 means allowed. Click listeners are
     * attached to the mode buttons only when both modes are allowed, so the other cases leave a
     * fixed mode. If neither flag is 1, nothing changes and isPickup stays "0".
     */
    private void checkIfDeliveryOrPickUp() {
        boolean allowDelivery = restaurant.getAllowDelivery() == 1;
        boolean allowPickup = restaurant.getAllowPickUp() == 1;

        if (allowDelivery && allowPickup) {
            //available
            deliveryButton.setVisibility(View.VISIBLE);
            deliveryButton.setSelected(true);
            pickupButton.setVisibility(View.VISIBLE);

            deliveryButton.setOnClickListener(this);
            pickupButton.setOnClickListener(this);

            showDeliveryLayout();

        } else if (allowDelivery) {
            //allowed only delivery
            deliveryButton.setVisibility(View.VISIBLE);
            deliveryButton.setSelected(true);
            pickupButton.setCompoundDrawables(getResources().getDrawable(R.drawable.unselectable), null, null, null);
            pickupButton.setTextColor(getResources().getColor(R.color.color_d5d5d5));


            showDeliveryLayout();

        } else if (allowPickup) {
            // Pickup-only restaurants switch to pickup here, which updateItems then uses to leave
            // the delivery fee out of the total.
            isPickup = "1";
            pickupButton.setVisibility(View.VISIBLE);
            pickupButton.setSelected(true);

            deliveryButton.setCompoundDrawables(getResources().getDrawable(R.drawable.unselectable), null, null, null);
            deliveryButton.setTextColor(getResources().getColor(R.color.color_d5d5d5));
            hideDeliveryLayout();
        }
    }

    private void setClickListeners() {

        changeAddress.setOnClickListener(this);

        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * Formats with two decimals in the default locale, e.g. 15.5 becomes "15.50".
     */
    private String getFormattedAmount(double amount) {
        return String.format("%.2f", amount);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.v1_check_out, restaurant.getName()), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_check_out;
    }

    @Override
    public String getGAName() {
        return "Food Delivery Checkout";
    }

    /**
     * Routes clicks by view id. The two mode branches rerun updateItems so that the total is
     * rebuilt with or without the delivery fee; only the total label changes, because the subtotal
     * does not depend on the mode.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.textView_delivery) {
            deliveryButton.setSelected(true);
            pickupButton.setSelected(false);
            isPickup = "0";
            showDeliveryLayout();
            updateItems();
            // Example: subtotal 12.5 with fee 3 shows the currency followed by "15.50".
            totalField.setText(currency + " " + getFormattedAmount(total));

        }

        //Pickup btn
        else if (i == R.id.textView_pickup) {
            pickupButton.setSelected(true);
            deliveryButton.setSelected(false);
            isPickup = "1";
            hideDeliveryLayout();
            updateItems();
            totalField.setText(String.format("%s %s",currency,getFormattedAmount(total)));

        }

        //confirm btn
        else if (i == R.id.btn_confirm) {
            confirmOrder();

        }

        //cancel btn
        else if (i == R.id.btn_cancel) {
            cancelOrder();
        }

        //Edit Address TextView
        else if (i == R.id.textView_edit_location) {
            // The chosen address is stored outside this screen; onResume reads it again through
            // updateAddressText when the user comes back.
            startActivity(new Intent(this, ChooseAddressActivity.class));
        }
    }

    private void hideDeliveryLayout() {
        deliveryFeeValueTextView.setVisibility(View.GONE);
        deliveryFeeTextView.setVisibility(View.GONE);
        deliveringToInfoLayout.setVisibility(View.GONE);
    }

    private void showDeliveryLayout() {
        deliveringToInfoLayout.setVisibility(View.VISIBLE);
        deliveryFeeValueTextView.setVisibility(View.VISIBLE);
        deliveryFeeTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the stored cart before closing, so the next checkout starts from an empty cart.
     */
    private void cancelOrder() {
        S.prefs.setCartItems(null);
        finish();
    }

    /**
     * Proceeds only when every required-field check passes. items holds the cart as last loaded by
     * updateItems. address may be null in pickup mode.
     */
    private void confirmOrder() {
        if (!checkRequiredFields())
            return;

        Intent i = new Intent(mContext, RestaurantPaymentMethodActivity.class);
        i.putExtra("ITEMS", items);
        i.putExtra("TOTAL", total);
        i.putExtra("NOTES", (notesField.getText()).toString());
        i.putExtra("CURRENCY", currency);
        i.putExtra("isPickup", isPickup);
        i.putExtra("ADDRESS", address);
        i.putExtra("RESTAURANT", restaurant);
        startActivity(i);
    }

    /**
     * Runs the checks in order: cart not empty, minimum order (delivery only), address (delivery
     * only), then mobile number. The first failure shows a dialog and returns false. The address
     * is reloaded first, so confirmOrder passes the latest stored one.
     */
    private boolean checkRequiredFields() {
        address = S.prefs.getCurrentAddress();

        if (S.prefs.getCartItems().size() < 1) {
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme).create();
            dialog.setTitle(getString(R.string.failed));
            dialog.setMessage(getString(R.string.no_items_in_the_cart));
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), (dialog1, which) -> dialog1.dismiss());
            dialog.show();
            return false;
        }
        try{
            // The minimum is compared with total, which already includes the delivery fee.
            // Example: total 15.5 against a minimum of "20" blocks the order. A minimum that does
            // not parse as an integer, such as "10.5", throws and is caught, so this check is
            // skipped.
            if (isPickup.equals("0") && total < Integer.parseInt(restaurant.getMinimumOrder())) {
                AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme).create();
                dialog.setTitle(getResources().getString(R.string.minimum_order_not_reached));
                dialog.setMessage(getResources().getString(R.string.food__minimum_not_reached));
                dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), (dialog1, which) -> dialog1.dismiss());
                dialog.show();
                return false;
            }
        }
        catch (NumberFormatException e){
            e.printStackTrace();
        }

        //check address
        if (address == null && !isPickup.equals("1")) {
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme).create();
            dialog.setTitle(getString(R.string.failed));
            dialog.setMessage(getString(R.string.food__please_set_your_address));
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), (dialog1, which) -> dialog1.dismiss());
            dialog.show();
            return false;
        }

        //check mobile number
        if (S.prefs.getMobileNumber() == null || S.prefs.getMobileNumber().equals("")) {
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme).create();
            dialog.setTitle(getString(R.string.failed));
            dialog.setMessage(getString(R.string.food__please_add_phone_number));
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), (dialog1, which) -> {
                Intent intent = new Intent(this, EditProfileActivity.class);
                intent.putExtra("is_edit_mobile", true);
                intent.putExtra("is_required", true);
                intent.putExtra("is_editable", true);
                intent.putExtra("show_icons", true);
                startActivity(intent);
            });
            dialog.show();
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Leaves checkout whenever the stored cart is empty on return; otherwise it refreshes the
        // name, phone and address line, which may have changed in other screens.
        if (S.prefs.getCartItems().isEmpty()) {
            finish();
        } else {
            updateAddressText();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result carrying REQUEST_ORDER_PLACED closes the screen; any other
        // result keeps the user on checkout.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ORDER_PLACED) {
                finish();
            }
        }
    }

    //update all address text field
    private void updateAddressText() {
        // Shows the profile's full name, followed by " - " and the mobile number when one is
        // stored.
        userNameTextView.setText(S.prefs.getUserProfile().getProfile().getFullname());
        if (S.prefs.getMobileNumber() != null && !S.prefs.getMobileNumber().equals("")) {
            userNameTextView.append(" - " + S.prefs.getMobileNumber());

        }

        Address storedAddress = S.prefs.getCurrentAddress();
        // With a stored address its details are shown and the link reads "change"; without one the
        // address line is hidden and the link reads "select".
        if (storedAddress != null) {

            addressDetails = storedAddress.getAddressDetails();
            userLocationTextView.setVisibility(View.VISIBLE);
            userLocationTextView.setText(addressDetails);

            changeAddress.setText(R.string.change);

        } else {

            userLocationTextView.setVisibility(View.GONE);

            changeAddress.setText(R.string.select);

        }

    }
}
