/*
 * Lists one restaurant's menu as tabs, one per food category, where each tab is a
 * FoodItemsFragment given the restaurant and that category's items. Toolbar search refetches the
 * categories filtered by the typed text. A footer shows the cart count and total read from S.prefs
 * and opens CheckOutActivity for this restaurant. The cart is recounted on every onResume, which
 * empties it when a different restaurant was shown last. Categories load asynchronously, so the
 * pager adapter stays null until the first successful response.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayCategoriesActivity;
import mobi.ixtevan.raylibrary.adapter.CategoriesViewPager2Adapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.FoodCategoryHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.fragment.FoodItemsFragment;
import mobi.ixtevan.raylibrary.object.FoodCategory;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class OrderMenuActivity extends RayCategoriesActivity implements SearchBar.Callback {

    private ArrayList<FoodCategory> categories;
    private Restaurant restaurant;
    private ConstraintLayout checkout;
    private FFTextView totalTextView, checkoutCountLabel;
    private CategoriesViewPager2Adapter adapter;
    /**
     * Text built by refreshCartItems and copied into the footer labels.
     */
    private String checkoutCount, totalValue;


    public OrderMenuActivity() {
        categories = new ArrayList<>();
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        restaurant = (Restaurant) getIntent().getSerializableExtra("restaurant");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        checkout = findViewById(R.id.footer);
        totalTextView = findViewById(R.id.textView_total);
        checkoutCountLabel = findViewById(R.id.textView_checkout_count);
        toolbar.setupSearchAsSecondaryButton(this);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // An empty search text loads every category.
        getCategories("");

        checkout.setOnClickListener(v -> {
            Intent intent = new Intent(this, CheckOutActivity.class);
            intent.putExtra("restaurant", restaurant);
            startActivity(intent);
        });

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        checkoutCountLabel.setText(checkoutCount);

        totalTextView.setText(totalValue);
    }

    @Override
    public void setupViewPager(ViewPager2 viewPager) {

        // Each load builds a fresh adapter and fragment set. The mediator names tab n after
        // categories[n], so fragments must be added in category order.
        adapter = new CategoriesViewPager2Adapter(this);
        for (FoodCategory foodCategory : categories) {
            Fragment foodItemsFragment = new FoodItemsFragment();

            Bundle bundle = new Bundle();
            bundle.putSerializable("restaurant", restaurant);
            bundle.putSerializable("food_items", foodCategory.getFoodItems());
            foodItemsFragment.setArguments(bundle);
            adapter.addFrag(foodItemsFragment);
        }
        viewPager.setAdapter(adapter);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(categories.get(position).getName())).attach();

        adapter.notifyDataSetChanged();
    }


    /**
     * Sums quantity and order price over all cart entries. For example, entries (2, 10.00) and (1,
     * 4.50) give 3 items and a total of 14.50. The footer is hidden when the count is 0.
     */
    private void refreshCartItems() {
        int itemCount = 0;
        double price = 0.0;

        Integer previousRestaurantID = S.prefs.getLastRestaurantId();

        // The cart is kept only while the same restaurant is shown
        if (previousRestaurantID != null && previousRestaurantID == restaurant.getId()) {
            ArrayList<FoodItem> foodItems = S.prefs.getCartItems();

            for (int i = 0; i < foodItems.size(); i++) {
                itemCount += foodItems.get(i).getQuantity();
                price += foodItems.get(i).getOrderPrice();
            }
        } else
            S.prefs.setCartItems(new ArrayList<>());

        S.prefs.setLastRestaurantId(restaurant.getId());

        checkoutCount = itemCount + " " + getString(R.string.items_in_cart);
        totalValue = getString(R.string.total) + " " + S.prefs.getFormatterPrice(restaurant.getCurrencyType(), price) + " " + restaurant.getCurrencyType();

        if (itemCount > 0)
            checkout.setVisibility(View.VISIBLE);
        else
            checkout.setVisibility(View.GONE);
    }

    @Override
    public void setUpperTabLayout() {
        toolbar.setSeparatorVisibility(View.VISIBLE);
        upperTabLayout.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // setupViewPager creates adapter. Until the categories load, adapter is null.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            viewPager.getAdapter().notifyDataSetChanged();
        }

        // Recounting here lets the footer reflect items added on the details screen once the user
        // returns.
        refreshCartItems();
        checkoutCountLabel.setText(checkoutCount);
        totalTextView.setText(totalValue);
    }

    /**
     * On success, replaces the category list and chooses one of three states: tabs shown, a
     * no-results message for a non-empty search, or a no-items message. lastSearchedValue changes
     * only on success, so a failed search can be retried with the same text.
     */
    private void getCategories(final String valueSearch) {
        Petition.getFoodCategories(mContext, DomainManager.getActiveDomainId(), restaurant.getId() + "", valueSearch)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object data, boolean fromCache) {
                        // Drops the response when the activity no longer has a base context.
                        if (getBaseContext() == null)
                            return;

                        FoodCategoryHandler categoriesHandler = (FoodCategoryHandler) data;

                        categories.clear();
                        categories.addAll(categoriesHandler.getCategories());
                        if (!categories.isEmpty()) {
                            tabLayout.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.VISIBLE);
                            setupViewPager(viewPager);
                        } else if (valueSearch.length() > 0) {
                            tabLayout.setVisibility(View.GONE);
                            labelTextView.setText(getResources().getString(R.string.no_results_found));
                            viewPager.setVisibility(View.GONE);
                        } else {
                            tabLayout.setVisibility(View.GONE);
                            labelTextView.setText(getResources().getString(R.string.no_items_available));
                            viewPager.setVisibility(View.GONE);
                        }
                        lastSearchedValue = valueSearch;
                    }
                }).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(restaurant.getName(), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_menu;
    }

    @Override
    public void onSearchForText(String searchString) {
        // Skips the request when the text equals the last search that loaded.
        if (!searchString.equals(lastSearchedValue))
            getCategories(searchString);
    }

    @Override
    public void onSearchCleared() {

        // Refetches the full list only when a filtered result is currently shown.
        if (!lastSearchedValue.equals(""))
            getCategories("");
    }

    @Override
    public String getGAName() {
        return "Food Delivery Restaurant Menu Categories";
    }


}
