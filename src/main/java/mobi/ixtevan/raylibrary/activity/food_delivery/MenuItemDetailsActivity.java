/*
 * Shows one menu item taken from the launching intent, lets the user pick a quantity, optional
 * add-ons and customizations and a note, and then writes the configured item into the cart kept in
 * S.prefs. preGUI reads the item and restaurant extras and parses the base price, GUI binds the
 * views, and postGUI fills them and wires the listeners, so it depends on both earlier steps. The
 * running money total is held in price and is recomputed as (originalPrice + extraAdditionPrice) *
 * count whenever the quantity, the selected extras or the credits switch changes. addItemToBag
 * copies that state onto the item, stores the cart and closes the screen.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.AdditionalItemsAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.object.SelectedFoodItem;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class MenuItemDetailsActivity extends RayBaseActivity {
    private HeaderImageView imageField;
    private FFTextView ingrediantsField, itemCountField, plusButton, minusButton, totalTextView;
    private String imageUrl;
    private String ingrediants;
    private String name;
    private String currency;
    private AppCompatEditText commentsField;
    private RecyclerView customizationRecyclerView, addItemsRecyclerView;
    private AdditionalItemsAdapter customizationAdapter, addItemsAdapter;
    private FFTextView customizationTitle, customizationDescription, addItemsTitle, addItemsDescription;
    private FFButton addToBag;
    /**
     * price is the total shown on the add button, originalPrice is the unit base price (0.0 while
     * paying with credits), and extraAdditionPrice is the per-unit sum of the selected extras.
     */
    private double price, originalPrice, extraAdditionPrice;
    private FoodItem item;
    /**
     * Starts at 1, and the minus button never lowers it below 1.
     */
    private int count = 1;
    private Restaurant restaurant;
    private MaterialSwitch payWithCreditsSwitch;
    private TextView orText, applyCreditsText;
    private RelativeLayout payWithCreditsLayout;
    private Chip creditPriceChip;
    private View separatorExtraAdditions;

    public MenuItemDetailsActivity() {
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        item = (FoodItem) getIntent().getSerializableExtra("item");

        restaurant = (Restaurant) getIntent().getSerializableExtra("restaurant");

        if (item != null) {
            imageUrl = item.getImageUrl();
            name = item.getName();
            ingrediants = item.getIngrediants();
            currency = item.getCurrency();

            // If the price text is not a number, originalPrice stays 0.0 and every total derived
            // from it is 0 plus extras.
            try {
                originalPrice = Double.parseDouble(item.getPrice());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        imageField = findViewById(R.id.imageView_header);
        ingrediantsField = findViewById(R.id.textView_ingrediants);
        itemCountField = findViewById(R.id.textView_count);
        plusButton = findViewById(R.id.btn_plus);
        minusButton = findViewById(R.id.btn_minus);

        commentsField = findViewById(R.id.editText_add_comments);

        addItemsRecyclerView = findViewById(R.id.add_items_recyclerView);
        addItemsTitle = findViewById(R.id.add_items_title);
        addItemsDescription = findViewById(R.id.add_items_description);

        customizationRecyclerView = findViewById(R.id.customization_recyclerView);
        customizationTitle = findViewById(R.id.customization_title);
        customizationDescription = findViewById(R.id.customization_description);

        separatorExtraAdditions = findViewById(R.id.separator_extra_additions);

        addToBag = findViewById(R.id.btn_add);
        totalTextView = findViewById(R.id.textView_total);
        payWithCreditsSwitch = findViewById(R.id.apply_credits_switch);
        orText = findViewById(R.id.or_text);
        creditPriceChip = findViewById(R.id.credit_price_chip);
        payWithCreditsLayout = findViewById(R.id.apply_pay_with_credits_layout);
        applyCreditsText = findViewById(R.id.apply_x_credits_text);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // Pans the window instead of resizing it, so the comment field stays visible above the
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        imageField.setImageUrl(imageUrl);

        ingrediantsField.setText(ingrediants);

        totalTextView.setText(String.format("%s %s", currency, S.prefs.getFormatterPrice(currency, originalPrice)));
        // Matches the general formula at the start state: (originalPrice + 0) * 1.
        price = originalPrice;

        addToBag.setText(String.format("%s %s %s", getString(R.string.add), currency, S.prefs.getFormatterPrice(currency, originalPrice)));
        plusButton.setOnClickListener(v -> addItem());
        // Only acts from 2 upward. At 2 the button is dimmed because the step leaves count at the
        // floor of 1, and at 1 clicks do nothing until addItem restores the alpha.
        minusButton.setOnClickListener(v -> {
            if (count > 2) subtractItems();
            else if (count == 2) {
                minusButton.setAlpha(0.2F);
                subtractItems();
            }
        });

        // A closed restaurant gets a grey button with no click listener, so nothing can be added.
        if (!restaurant.isClosed())
            addToBag.setOnClickListener(v -> addItemToBag());
        else
            addToBag.setBackground(getResources().getDrawable(R.drawable.grey_button));

        // With credits, the chip shows the unit credit price and the switch drives payWithCredits.
        // Otherwise the whole credits UI is hidden.
        if (item.isPayableThroughCredits()) {
            creditPriceChip.setText(getString(R.string.v1_credits, String.valueOf(item.getCreditsPrice())));
            payWithCreditsSwitch.setOnCheckedChangeListener((compoundButton, b) -> payWithCredits(b));
            applyCreditsText.setText(getString(R.string.redeem_v1_credits, String.valueOf(item.getCreditsPrice())));

        } else {
            payWithCreditsLayout.setVisibility(View.GONE);
            orText.setVisibility(View.GONE);
            creditPriceChip.setVisibility(View.GONE);
        }

        setCustomizationAdapter();
        setAddItemsAdapter();
    }

    private void setCustomizationAdapter() {
        // The section is shown only when it has at least one item. The separator is made visible
        // if either this or the add-ons section is shown.
        if (item.getCustomizationItems() != null && !item.getCustomizationItems().getItems().isEmpty()) {
            customizationTitle.setText(item.getCustomizationItems().getSectionTitle());
            customizationRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Turning off nested scrolling lets the list move with the surrounding page instead of
            // scrolling on its own.
            customizationRecyclerView.setHasFixedSize(true);
            customizationRecyclerView.setNestedScrollingEnabled(false);
            customizationAdapter = new AdditionalItemsAdapter(this, false,item.getCustomizationItems().getItems());
            customizationRecyclerView.setAdapter(customizationAdapter);

            separatorExtraAdditions.setVisibility(View.VISIBLE);
        } else {
            customizationTitle.setVisibility(View.GONE);
            customizationDescription.setVisibility(View.GONE);
            customizationRecyclerView.setVisibility(View.GONE);
        }

    }

    private void setAddItemsAdapter() {
        if (item.getAddOnItems() != null && !item.getAddOnItems().getItems().isEmpty()) {
            addItemsTitle.setText(item.getAddOnItems().getSectionTitle());
            addItemsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            addItemsRecyclerView.setHasFixedSize(true);
            addItemsRecyclerView.setNestedScrollingEnabled(false);
            addItemsAdapter = new AdditionalItemsAdapter(this, true,item.getAddOnItems().getItems());
            addItemsRecyclerView.setAdapter(addItemsAdapter);

            separatorExtraAdditions.setVisibility(View.VISIBLE);
        } else {
            addItemsTitle.setVisibility(View.GONE);
            addItemsDescription.setVisibility(View.GONE);
            addItemsRecyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the stored cart and appends this item as a new entry, without merging it with an equal
     * entry already present. It then saves the cart and closes the screen.
     */
    private void addItemToBag() {
        ArrayList<FoodItem> foodItemsAdded = S.prefs.getCartItems();

        // The cart holds items of a single restaurant only
        if (foodItemsAdded.size() > 0) {
            if (item.getRestaurantID() != foodItemsAdded.get(0).getRestaurantID())
                foodItemsAdded.clear();
        }


        // Quantity, summary comments, the raw typed note and the total are all taken from the
        // screen state at the moment of the tap.
        item.setQuantity(count);
        item.setComments(getComments());
        item.setInstructions(commentsField.getText().toString());
        // The order price covers the whole quantity with extras: a base of 5.00 with one 1.50
        // extra at count 2 gives 13.00. With the credits switch on, the base is 0, so the same
        // case gives 3.00.
        item.setOrderPrice(price);
        // The credit cost scales with quantity only; extras are not counted in credits.
        item.orderCreditsPrice = item.getCreditsPrice()*count;

        if (item.isPayableThroughCredits() && payWithCreditsSwitch.isChecked())
            item.isPaidWithCredits = true;

        // Selected add-ons are recorded first, then customizations, each as its id and price.
        ArrayList<SelectedFoodItem> ordersAdditions = new ArrayList<>();

        if (addItemsAdapter != null)
            for (int i = 0; i < addItemsAdapter.getSelectedObjects().size(); i++) {
                ordersAdditions.add(new SelectedFoodItem(addItemsAdapter.getSelectedObjects().get(i).getId(), addItemsAdapter.getSelectedObjects().get(i).getPrice()));
            }
        if (customizationAdapter != null)
            for (int j = 0; j < customizationAdapter.getSelectedObjects().size(); j++) {
                ordersAdditions.add(new SelectedFoodItem(customizationAdapter.getSelectedObjects().get(j).getId(), customizationAdapter.getSelectedObjects().get(j).getPrice()));
            }

        item.setAdditionalItems(ordersAdditions);

        foodItemsAdded.add(item);

        S.prefs.setCartItems(foodItemsAdded);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Callers only reach this with count of at least 2. For example, a base of 4, extras of 1 and
     * count going from 3 to 2 give a price of 10.
     */
    private void subtractItems() {
        count--;

        price = (originalPrice + extraAdditionPrice) * count;
        itemCountField.setText(count + "");
        addToBag.setText(String.format("%s %s %s", getString(R.string.add), currency, S.prefs.getFormatterPrice(currency, price)));
        
        // Keeps the redeem text in step with the quantity, showing the unit credits times count.
        if (item.isPayableThroughCredits()) {
            applyCreditsText.setText(getString(R.string.redeem_v1_credits, String.valueOf(item.getCreditsPrice() * count)));
        }
    }

    /**
     * Has no upper limit. It restores full opacity in case the minus button was dimmed at count 1.
     */
    private void addItem() {
        minusButton.setAlpha((float) 1);
        count++;

        price = (originalPrice + extraAdditionPrice) * count;
        itemCountField.setText(count + "");
        addToBag.setText(String.format("%s %s %s", getString(R.string.add), currency, S.prefs.getFormatterPrice(currency, price)));
        
        if (item.isPayableThroughCredits()) {
            applyCreditsText.setText(getString(R.string.redeem_v1_credits, String.valueOf(item.getCreditsPrice() * count)));
        }
    }

    /**
     * The price passed in is a per-unit extra and is multiplied by count. With originalPrice 8,
     * count 3 and an added 2, the total becomes (8 + 2) * 3 = 30. Only the button text is
     * refreshed, not totalTextView.
     */
    public void addAdditionalItem(double price) {
        extraAdditionPrice += price;
        this.price = (originalPrice + extraAdditionPrice) * count;
        addToBag.setText(String.format("%s %s %s", getString(R.string.add), currency, S.prefs.getFormatterPrice(currency, this.price)));
        
    }

    /**
     * Undoes addAdditionalItem, so the same per-unit price must be passed for extraAdditionPrice
     * to return to its earlier sum.
     */
    public void removeAdditionalItem(double price) {
        extraAdditionPrice -= price;
        this.price = (originalPrice + extraAdditionPrice) * count;
        addToBag.setText(String.format("%s %s %s", getString(R.string.add), currency, S.prefs.getFormatterPrice(currency, this.price)));
        
    }

    /**
     * Turning credits on zeroes the base, so only extras are charged in money; turning them off
     * re-parses the item price. With a base of 6, extras of 1 and count 2, on gives 2 and off
     * gives 14. If re-parsing fails, the base keeps 0.0.
     */
    public void payWithCredits(boolean using) {
        if (using)
            originalPrice = 0.0;
        else {
            try {
                originalPrice = Double.parseDouble(item.getPrice());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        price = (originalPrice + extraAdditionPrice) * count;

        addToBag.setText(String.format("%s %s %s", getString(R.string.add), currency, S.prefs.getFormatterPrice(currency, price)));
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(name, RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_menu_item_details;
    }

    /**
     * Builds a summary of up to three lines: the customization section with only its first
     * selected name, the add-on section with all selected names joined by commas, and then the
     * instructions label followed by the typed note. For example: "Size: Large\nExtras: Cheese,
     * Bacon".
     */
    public String getComments() {
        StringBuilder comments = new StringBuilder();

        if (customizationAdapter != null && (customizationAdapter.getSelectedObjects() != null && !customizationAdapter.getSelectedObjects().isEmpty())) {
            // The section title gets its first letter upper-cased and the rest kept as is.
            comments = new StringBuilder(item.getCustomizationItems().getSectionTitle().substring(0, 1).toUpperCase()
                    + item.getCustomizationItems().getSectionTitle().substring(1) + ": "
                    + customizationAdapter.getSelectedObjects().get(0).getName());
        }

        if (addItemsAdapter != null && (addItemsAdapter.getSelectedObjects() != null && !addItemsAdapter.getSelectedObjects().isEmpty())) {
            // A newline is added only after earlier text, so the result never starts with a blank
            // line.
            if (!comments.toString().equals(""))
                comments.append("\n");

            comments.append(item.getAddOnItems().getSectionTitle().substring(0, 1).toUpperCase())
                    .append(item.getAddOnItems().getSectionTitle().substring(1)).append(": ");

            for (int i = 0; i < addItemsAdapter.getSelectedObjects().size(); i++) {
                comments.append(addItemsAdapter.getSelectedObjects().get(i).getName());
                if (i != addItemsAdapter.getSelectedObjects().size() - 1)
                    comments.append(", ");
            }
        }

        if (!commentsField.getText().toString().equals("")) {
            if (!comments.toString().equals(""))
                comments.append("\n");

            // No separator is added between the instructions label and the typed text.
            comments.append(getString(R.string.instructions)).append(commentsField.getText().toString());
        }

        return comments.toString();
    }

    @Override
    public String getGAName() {
        return "Food Delivery Restaurant Menu Item";
    }
}
