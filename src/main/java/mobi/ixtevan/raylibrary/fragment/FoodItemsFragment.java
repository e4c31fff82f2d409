/*
 * Shows a restaurant's food items in a vertical RecyclerView. preGUI reads the restaurant and the
 * item list from the arguments under "restaurant" and "food_items", GUI passes both to
 * `FoodItemsAdapter`, and onResume rebinds the list each time the fragment comes back to the
 * foreground.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.FoodItemsAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class FoodItemsFragment extends RayBaseFragment {

    private FoodItemsAdapter foodItemsAdapter;
    private ArrayList<FoodItem> foodItems = new ArrayList<>();
    private Restaurant restaurant;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // If arguments exist but a key is absent, `getSerializable` returns null, which replaces
        // the empty default list.
        if (getArguments() != null) {
            restaurant = (Restaurant)getArguments().getSerializable("restaurant");
            foodItems = (ArrayList<FoodItem>) getArguments().getSerializable("food_items");
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        // The layout is shared with the issues screen, so the list is found under its
        // `recyclerView_forms` id.
        RecyclerView foodItemsRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_forms);
        foodItemsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        foodItemsAdapter = new FoodItemsAdapter(mContext, restaurant, foodItems);


        foodItemsRecyclerView.setAdapter(foodItemsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on GUI having created the adapter before the fragment resumes, and rebinds every
        // row with the current item data.
        foodItemsAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_issues;
    }

    @Override
    public String getGAName() {
        return "Food Delivery Items Screen";
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

}
