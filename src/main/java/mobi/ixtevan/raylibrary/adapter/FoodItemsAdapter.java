/*
 * Binds a restaurant's menu items into RecyclerView rows. Each row shows the image, name,
 * ingredients, price, an optional credits price and the quantity already in the cart. Each bind
 * reloads the cart from S.prefs into checkOutItems, and getNumberOfCheckOut sums quantities
 * against that fresh copy, so the counts match the stored cart at bind time. Items flagged out of
 * stock are greyed and get no click handler; the others open MenuItemDetailsActivity with the item
 * and restaurant as extras. getItemViewType returns the position, so each row has its own view
 * type.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.food_delivery.MenuItemDetailsActivity;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.rayui.FFTextView;

public class FoodItemsAdapter extends RecyclerView.Adapter<FoodItemsAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference, and getItemCount follows its current size.
     */
    private ArrayList<FoodItem> foodItems;
    private Restaurant restaurant;
    private Context mContext;
    /**
     * Replaced on every bind; the initial empty list is used only before the first bind.
     */
    private ArrayList<FoodItem> checkOutItems = new ArrayList<>();

    public FoodItemsAdapter(Context context, Restaurant restaurant, ArrayList<FoodItem> foodItems) {
        this.mContext = context;
        this.restaurant = restaurant;
        this.foodItems = foodItems;
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public FoodItemsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.item_menu_sub_item, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(FoodItemsAdapter.ViewHolder holder, int position) {
        final FoodItem foodItem = foodItems.get(position);
        checkOutItems = S.prefs.getCartItems();

        holder.image.setImageUrl(foodItem.getImageUrl());
        holder.name.setText(foodItem.getName());
        holder.ingredient.setText(foodItem.getIngrediants());
        // Hidden when the count is zero, though its text is still set below. This adapter never
        // makes it visible again; with one view type per position, a holder is reused only at its
        // own position.
        if (getNumberOfCheckOut(foodItem) == 0) {
            holder.numberOfOrderTextView.setVisibility(View.GONE);
        }
        holder.numberOfOrderTextView.setText(String.valueOf(getNumberOfCheckOut(foodItem)));
        // The price string is parsed as a double, so a non-numeric price throws
        // NumberFormatException out of the bind. The output is the currency, a space and the
        // prefs-formatted number; for example "USD" with "12.5" gives "USD " followed by the
        // formatting of 12.5.
        holder.price.setText(String.format("%s %s", foodItem.getCurrency(),
                S.prefs.getFormatterPrice(foodItem.getCurrency(),
                        Double.parseDouble(foodItem.getPrice()))));
        // Only the value 1 counts as out of stock. The row is greyed and overlaid, and it does not
        // get the click listener set in the else branch.
        if (foodItem.getOutOfStock() == 1) {
            holder.price.setTextColor(mContext.getResources().getColor(R.color.color_929292));
            holder.name.setTextColor(mContext.getResources().getColor(R.color.color_929292));
            holder.ingredient.setTextColor(mContext.getResources().getColor(R.color.color_929292));
            holder.imageOverlay.setVisibility(View.VISIBLE);
            holder.outOfStockLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mainLayout.setOnClickListener(view -> {
                Intent iDetail = new Intent(mContext, MenuItemDetailsActivity.class);
                iDetail.putExtra("item", foodItem);
                iDetail.putExtra("restaurant", restaurant);
                mContext.startActivity(iDetail);
            });
        }

        if (foodItem.isPayableThroughCredits()) {
            // The v1_credits string is a format string that receives the credits price as text.
            holder.creditPriceChip.setText(mContext.getString(R.string.v1_credits, String.valueOf(foodItem.getCreditsPrice())));
        } else {
            holder.creditPriceChip.setVisibility(View.GONE);
            holder.orText.setVisibility(View.GONE);
        }
    }

    /**
     * Sums the quantities of every cart entry whose id matches. For example, two entries with id 5
     * and quantities 2 and 1 give 3. The result is zero when nothing matches or the cart is empty.
     */
    private int getNumberOfCheckOut(FoodItem item) {
        int temp = 0;
        for (int i = 0; i < checkOutItems.size(); i++) {
            if (checkOutItems.get(i).getId() == item.getId()) {
                temp += checkOutItems.get(i).getQuantity();
            }
        }
        return temp;
    }

    private void removeCheckOutItems(FoodItem item) {
        for (int i = 0; i < checkOutItems.size(); i++) {
            if (checkOutItems.get(i).getId() == item.getId()) {
                checkOutItems.remove(item);
                return;
            }
        }

        // Reached only when no entry in checkOutItems matched; removes the first matching cart
        // entry by its index through prefs.
        ArrayList<FoodItem> getCartItems = S.prefs.getCartItems();
        for (int i = 0; i < getCartItems.size(); i++) {
            if (getCartItems.get(i).getId() == item.getId()) {
                S.prefs.removeItemFromCart(i);
                return;
            }
        }
    }

    // Return the total count of items
    @Override
    public int getItemCount() {
        return foodItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row gets a distinct view type, so RecyclerView never hands one row's holder to a
        // different position.
        return position;
    }


    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public RoundedImageView image;
        private RoundedImageView imageOverlay;

        public FFTextView name;
        FFTextView ingredient;
        FFTextView price;
        private FFTextView outOfStockLayout;
        private FFTextView numberOfOrderTextView;
        private RelativeLayout mainLayout;
        private TextView orText;
        private Chip creditPriceChip;


        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            // A text view used as the out-of-stock marker that onBindViewHolder shows.
            outOfStockLayout = itemView.findViewById(R.id.layout_out_of_stock);

            image = (RoundedImageView) itemView.findViewById(R.id.item_image);
            imageOverlay = itemView.findViewById(R.id.item_image_overlay);
            name = (FFTextView) itemView.findViewById(R.id.textView_title);
            ingredient = (FFTextView) itemView.findViewById(R.id.textView_ingrediants);
            price = (FFTextView) itemView.findViewById(R.id.textView_total);
            numberOfOrderTextView = itemView.findViewById(R.id.textView_number_of_order);
            mainLayout = itemView.findViewById(R.id.main_layout);

            orText = itemView.findViewById(R.id.or_text);
            creditPriceChip = itemView.findViewById(R.id.credit_price_chip);
        }
    }
}
