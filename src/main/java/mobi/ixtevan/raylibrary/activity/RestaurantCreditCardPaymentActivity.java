/*
 * Places a food order after a card payment made in the inherited card web-view flow succeeds.
 * preGUI reads the cart details from intent extras. paySuccessful then leads to petitionPostOrder,
 * which turns the items into JSON and posts the order with the fixed payment value "3" and the
 * inherited orderId. On success the saved cart is cleared and the order count goes up, a success
 * screen opens, and this activity finishes. If the error carries a subscription error response, a
 * single-choice dialog lets the user pick an option, and the order is posted again with that
 * option added.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;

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
import mobi.ixtevan.raylibrary.object.Address;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.object.SelectedFoodItem;
import mobi.ixtevan.raylibrary.utils.S;

import org.json.JSONException;

public class RestaurantCreditCardPaymentActivity extends CreditCardWebViewActivity {
    /**
     * isPickUp is kept as the raw string extra and sent to the server unchanged; addressDetails is
     * filled only in payFoodDelivery.
     */
    private String notes, isPickUp, addressDetails, currency;
    private Address address;
    private ArrayList<FoodItem> items;
    private Restaurant restaurant;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        notes = getIntent().getStringExtra("NOTES");
        isPickUp = getIntent().getStringExtra("isPickup");
        currency = getIntent().getStringExtra("CURRENCY");
        address = (Address) getIntent().getSerializableExtra("ADDRESS");
        // The ITEMS extra is expected to hold an ArrayList of FoodItem; the cast is unchecked, so
        // another list type would only fail later when an element is used.
        items = (ArrayList<FoodItem>) getIntent().getSerializableExtra("ITEMS");
        restaurant = (Restaurant) getIntent().getSerializableExtra("RESTAURANT");
    }

    @Override
    public void paySuccessful() {
        payFoodDelivery();
    }

    public void payFoodDelivery() {
        // Without an ADDRESS extra, addressDetails stays null and is posted as null.
        if (address != null)
            addressDetails = address.getAddressDetails();

        // The first attempt sends no extra key or value; only a choice made in the error dialog
        // supplies them.
        petitionPostOrder(null, null);
    }

    private void petitionPostOrder(String addKey, String addValue) {
        JSONArray jsonArray = getItemsArray();

        // The user id and restaurant id are turned into strings by concatenation with an empty
        // string. Payment is sent as the fixed value "3" together with orderId, which is inherited
        // from the parent.
        Petition.postOrders(mContext, DomainManager.getActiveDomainId(), "" + S.prefs.getUserProfile().getId(),
                jsonArray, "" + restaurant.getId(), notes, S.prefs.getMobileNumber(),
                addressDetails, isPickUp, "3", currency, orderId, null, addKey, addValue
        ).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object result, boolean isFirstTime) {
                // The cart is cleared and the order count updated before the screen changes, so
                // any screen opened next sees the new state.
                S.prefs.setCartItems(null);
                S.prefs.setRestaurantOrderCount(S.prefs.getRestaurantOrderCount() + 1);

                FragmentContainerActivity.openFragment(RestaurantCreditCardPaymentActivity.this,
                        SuccessFragment.newInstance(R.string.order_is_placed));
                // Called right after opening the success fragment, so the slide-up animation
                // applies to that transition.
                RestaurantCreditCardPaymentActivity.this.overridePendingTransition(R.anim.slide_in_up,
                        R.anim.slide_out_up);
                RestaurantCreditCardPaymentActivity.this.finish();
            }

            @Override
            public void onError(Object result) {
                // The cast assumes the failure result for this request is always a
                // FoodOrderErrorHandler.
                FoodOrderErrorHandler foodOrderErrorHandler = (FoodOrderErrorHandler) result;
                SubscriptionErrorResponse response = foodOrderErrorHandler.getSubscriptionErrorResponse();
                // When there is no subscription error response, this override shows nothing.
                if (response != null) {
                    // Titles and ids come from the same list in the same order, so index which in
                    // data matches ids[which]. For example, with options titled A and B whose ids
                    // are "7" and "9", tapping B gives which = 1 and posts "9".
                    String[] data = response.getData().stream().map(OptionString::getTitle).toArray(String[]::new);
                    String[] ids = response.getData().stream().map(OptionString::getOptionId).toArray(String[]::new);
                    // A one-element array lets the lambda store the pick. Its initial 0 preselects
                    // the first option.
                    int[] choice = new int[1];
                    new MaterialAlertDialogBuilder(RestaurantCreditCardPaymentActivity.this.mContext)
                            .setSingleChoiceItems(data, choice[0], (dialog, which) -> {
                                choice[0] = which;
                                dialog.dismiss();
                                // Re-posting runs the whole request again, so if it fails once
                                // more, a new dialog appears.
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
     * Builds one JSON object per cart item. An item paid with credits sends item_price_credits,
     * and any other item sends item_price, never both.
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

                // The put is the last step inside the try, so an item whose fields throw a
                // JSONException is left out of the array entirely.
                jsonArray.put(item);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * Each selected extra becomes an object with id and price.
     */
    private JSONArray getAdditionalArray(ArrayList<SelectedFoodItem> additionalItems) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < additionalItems.size(); i++) {
            JSONObject additional = new JSONObject();
            try {
                additional.put("id", additionalItems.get(i).getId());
                additional.put("price", additionalItems.get(i).getPrice());
            } catch (Exception ignored) {
            }
            // Unlike in getItemsArray, the object is appended even if a put failed, so the array
            // always has additionalItems.size() entries.
            jsonArray.put(additional);
        }
        return jsonArray;
    }
}
