/*
 * Shows the payment choices for a restaurant order and places the order. preGUI tags the inherited
 * order and entity fields as a restaurant food delivery and reads the cart from intent extras.
 * checkType shows or hides each payment section according to the restaurant's flags. Cash,
 * card-on-delivery and saved-card payments post the order directly with the stored food payment
 * method. The in-app card path instead hands the cart to RestaurantCreditCardPaymentActivity.
 * setItem saves every selection to preferences, and petitionPostOrder reads it back from there.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.FoodOrderErrorHandler;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.features.coworking.api.OptionString;
import mobi.ixtevan.raylibrary.features.coworking.api.SubscriptionErrorResponse;
import mobi.ixtevan.raylibrary.features.payment.PaymentMethodActivity;
import mobi.ixtevan.raylibrary.object.Address;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.object.SelectedFoodItem;
import mobi.ixtevan.raylibrary.utils.S;

import org.json.JSONException;

public class RestaurantPaymentMethodActivity extends PaymentMethodActivity {
    private String notes, isPickUp, addressDetails;
    private Address address;
    private Restaurant restaurant;
    private ArrayList<FoodItem> items;

    /**
     * Values written into the inherited orderType and entityType in preGUI.
     */
    private static final String FOOD_DELIVERY = "food_delivery", RESTAURANT = "restaurant";


    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        orderType = FOOD_DELIVERY;
        entityType = RESTAURANT;

        notes = getIntent().getStringExtra("NOTES");
        currency = getIntent().getStringExtra("CURRENCY");
        // A missing TOTAL extra leaves the total at 0.
        total = getIntent().getDoubleExtra("TOTAL", 0);
        isPickUp = getIntent().getStringExtra("isPickup");
        address = (Address) getIntent().getSerializableExtra("ADDRESS");
        items = (ArrayList<FoodItem>) getIntent().getSerializableExtra("ITEMS");
        restaurant = (Restaurant) getIntent().getSerializableExtra("RESTAURANT");
        // The RESTAURANT extra is required at this point because its id is read right away to form
        // entityId.
        entityId = String.valueOf(restaurant.getId());
    }

    @Override
    public void checkType() {

        boolean allowInAppCard = restaurant.getAllowInAppCard();
        boolean allowCash = restaurant.getAllowCash();
        boolean allowCredit = restaurant.getAllowCredit();

        // When in-app cards are not allowed, the whole in-app section is hidden, including the
        // wallet. The else branch does not set walletLayout visible, so its visibility then
        // depends on other code.
        if (!allowInAppCard) {
            inAppSeparatorTextView.setVisibility(View.GONE);
            payWithVisaLayout.setVisibility(View.GONE);
            visaSeparatorView.setVisibility(View.GONE);
            newCreditCardLayout.setVisibility(View.GONE);
            walletLayout.setVisibility(View.GONE);
        } else {
            inAppSeparatorTextView.setVisibility(View.VISIBLE);
            payWithVisaLayout.setVisibility(View.VISIBLE);
            visaSeparatorView.setVisibility(View.VISIBLE);
            newCreditCardLayout.setVisibility(View.VISIBLE);
        }

        // Cash and credit visibility are set independently of the in-app flag, so any mix of the
        // three sections can appear.
        if (allowCash) {
            cashLayout.setVisibility(View.VISIBLE);
        } else {
            cashLayout.setVisibility(View.GONE);
        }

        if (allowCredit) {
            creditCardLayout.setVisibility(View.VISIBLE);
        } else {
            creditCardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPaymentMethod() {
        // The stored preference is re-applied only when some radio button is checked. A stored "5"
        // is rewritten as "3" before setItem, so the preference becomes "3"; any other value is
        // re-applied as is.
        if (cashRadioButton.isChecked() || creditCardRadioButton.isChecked() || visaRadioButton.isChecked() || walletRadioButton.isChecked() || newCardRadioButton.isChecked()) {
            if (S.prefs.getFoodPaymentMethod().equals("5"))
                setItem("3");
            else
                setItem(S.prefs.getFoodPaymentMethod());
        }
    }

    @Override
    public void openCreditCardWebView(String orderId) {
        // The extras use the same keys that RestaurantCreditCardPaymentActivity.preGUI reads.
        // ORDER_ID is also passed, and TOTAL is not.
        Intent intent = new Intent(mContext, RestaurantCreditCardPaymentActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("ITEMS", items);
        intent.putExtra("NOTES", notes);
        intent.putExtra("CURRENCY", currency);
        intent.putExtra("isPickup", isPickUp);
        intent.putExtra("ADDRESS", address);
        intent.putExtra("ITEMS", items);
        intent.putExtra("RESTAURANT", restaurant);
        startActivity(intent);
        // This screen finishes once the card activity is started, so going back from the card flow
        // does not return here.
        finish();
    }

    @Override
    public void payViaNewCard() {
        // After a new card is added, the callback only reloads the card list through the presenter
        // and does not post the order.
        NewCardActivity.launch(this, () -> {
            presenter.getCardsV2(true);
        });
    }

    @Override
    public void payViaOldCreditCard(CreditCard card) {
        // A saved card goes through the same order-posting path as cash.
        payCashOrDeliverCreditCard(card.getId());
    }

    @Override
    public void setItem(String type) {
        // The choice is saved before super.setItem runs, so a later petitionPostOrder sends it as
        // the payment method.
        S.prefs.setFoodPaymentMethod(type);
        super.setItem(type);
    }

    @Override
    public void payCashOrDeliverCreditCard(String id) {
        // Without an ADDRESS extra, addressDetails stays null and is posted as null.
        if (address != null)
            addressDetails = address.getAddressDetails();

        petitionPostOrder(null, null);
    }

    private void petitionPostOrder(String addKey, String addValue) {
        JSONArray jsonArray = getItemsArray();

        // Payment is the stored food payment method, and the order id is null because no card web
        // payment took place on this screen.
        Petition.postOrders(mContext, DomainManager.getActiveDomainId(), "" + S.prefs.getUserProfile().getId(),
                jsonArray, "" + restaurant.getId(), notes, S.prefs.getMobileNumber(),
                addressDetails, isPickUp, S.prefs.getFoodPaymentMethod(), currency, null, null,
                addKey, addValue).setPetitionListener(new PetitionListener(this, false) {
            @Override
            public void onSuccessful(Object result, boolean isFirstTime) {
                // The cart is cleared and the order count raised before the success screen opens.
                S.prefs.setCartItems(null);
                S.prefs.setRestaurantOrderCount(S.prefs.getRestaurantOrderCount() + 1);

                FragmentContainerActivity.openFragment(RestaurantPaymentMethodActivity.this,
                        SuccessFragment.newInstance(R.string.order_is_placed));
                // Applied right after opening the success fragment, so the slide-up animation
                // covers that transition.
                RestaurantPaymentMethodActivity.this
                        .overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                RestaurantPaymentMethodActivity.this.finish();

            }

            @Override
            public void onError(Object result) {
                // The cast assumes the failure result for this request is a FoodOrderErrorHandler.
                // Without a subscription error response, no dialog appears.
                FoodOrderErrorHandler foodOrderErrorHandler = (FoodOrderErrorHandler) result;
                SubscriptionErrorResponse response = foodOrderErrorHandler.getSubscriptionErrorResponse();
                if (response != null) {
                    // Titles and ids share one list order, so the tapped index which also selects
                    // ids[which] for the retry.
                    String[] data = response.getData().stream().map(OptionString::getTitle).toArray(String[]::new);
                    String[] ids = response.getData().stream().map(OptionString::getOptionId).toArray(String[]::new);
                    int[] choice = new int[1];
                    new MaterialAlertDialogBuilder(RestaurantPaymentMethodActivity.this.mContext)
                            .setSingleChoiceItems(data, choice[0], (dialog, which) -> {
                                choice[0] = which;
                                dialog.dismiss();
                                // The retry re-runs the full post with the response's parameter
                                // key and the chosen id, so another failure can show the dialog
                                // again.
                                petitionPostOrder(response.getParameterKeyInfo(), ids[which]);
                            }).setNegativeButton("Dismiss", (dialog, which) -> dialog.dismiss())
                            .setCancelable(false)
                            .setTitle(response.getTitle())
                            .show();
                }
            }
        }).run();

    }

    /**
     * Sends one object per cart item, with either item_price_credits or item_price depending on
     * isPaidWithCredits. An item whose fields throw a JSONException is dropped.
     */
    private JSONArray getItemsArray() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = new JSONObject();
            try {
                FoodItem foodItem = items.get(i);
                item.put("item_id", foodItem.getId());
                if (foodItem.isPaidWithCredits)
                    item.put("item_price_credits", foodItem.getCreditsPrice());
                else
                    item.put("item_price", foodItem.getPrice());
                item.put("item_quantity", foodItem.getQuantity());
                item.put("item_details", foodItem.getComments());
                item.put("instructions", foodItem.getInstructions());
                item.put("additional_items", getAdditionalArray
                        (foodItem.getAdditionalItems()));

                jsonArray.put(item);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
        }
        return jsonArray;
    }

    private JSONArray getAdditionalArray(ArrayList<SelectedFoodItem> additionalItems) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < additionalItems.size(); i++) {
            JSONObject additional = new JSONObject();
            try {
                additional.put("id", additionalItems.get(i).getId());
                additional.put("price", additionalItems.get(i).getPrice());
            } catch (Exception ignored) {
            }
            // The append sits outside the try, so a failed put still adds a partial object, and
            // the array always has additionalItems.size() entries.
            jsonArray.put(additional);
        }
        return jsonArray;
    }

    @Override
    public void payWithGooglePayToken(String token) {
        // Google Pay is not used for restaurant orders
    }
}
