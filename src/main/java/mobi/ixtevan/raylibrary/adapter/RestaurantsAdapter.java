package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.food_delivery.FoodRestaurantDetails;
import mobi.ixtevan.raylibrary.activity.food_delivery.OrderMenuActivity;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.view.SmallStarsDisplay;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Adapter used to show a list of {@link Restaurant} elements in the UI.
 */
public class RestaurantsAdapter extends RecyclerView.Adapter<RestaurantsAdapter.ViewHolder> {
    /**
     * Holds the list without copying it, so changes made by the caller show after the adapter is
     * notified.
     */
    private Context mContext;
    private ArrayList<Restaurant> restaurants;

    // Provide a suitable constructor (depends on the kind of dataSet)
    public RestaurantsAdapter(Context context, ArrayList<Restaurant> restaurantArrayList) {
        mContext = context;
        restaurants = restaurantArrayList;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView restaurantImage;
        private FFTextView viewMoreInfoTextView;
        private FFTextView restaurantName;
        private FFTextView restaurantInfo;
        private FFTextView ratingAverage;
        private FFTextView ratingCount;
        private ConstraintLayout restaurantItem;
        private SmallStarsDisplay ratingStars;

        public ViewHolder(View v) {
            super(v);
            restaurantImage = v.findViewById(R.id.imageView_restaurant);
            viewMoreInfoTextView = v.findViewById(R.id.textView_view_more_info);
            restaurantName = v.findViewById(R.id.textView_name);
            restaurantInfo = v.findViewById(R.id.textView_info);
            ratingAverage = v.findViewById(R.id.textView_average);
            ratingCount = v.findViewById(R.id.textView_rating_count);
            restaurantItem = v.findViewById(R.id.relativeLayout_item);
            ratingStars = v.findViewById(R.id.starsDisplay);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RestaurantsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Restaurant restaurant = restaurants.get(position);
        String imageUrl = restaurant.getImageUrl();
        // The placeholder is shown until the image loads or when the URL fails.
        holder.restaurantImage.setImageUrl(imageUrl, R.drawable.item_news_banners_placeholder);
        holder.restaurantName.setText(restaurant.getName());
        // Closed restaurants get a " - closed" suffix and a red color; open ones show only the
        // food type in the app color.
        holder.restaurantInfo.setText(restaurant.isClosed() ? restaurant.getFoodType() + " - " + mContext.getResources().getString(R.string.closed) : restaurant.getFoodType());
        holder.restaurantInfo.setTextColor(restaurant.isClosed() ? mContext.getResources().getColor(R.color.color_F84F50) : mContext.getResources().getColor(R.color.color_app));
        // Rounds to one decimal for display, e.g. 4.26 * 10 = 42.6, which rounds to 43 and gives
        // 4.3.
        double roundOneDecimal = (double) Math.round(restaurant.getRatingAverage() * 10) / 10;
        holder.ratingAverage.setText(String.valueOf(roundOneDecimal));
        String ratingCountText = "(" + restaurant.getRatingCount() + ")";
        holder.ratingCount.setText(ratingCountText);
        // The stars use the truncated average, so 4.9 shows 4 stars while the text shows 4.9.
        holder.ratingStars.setValue((int) restaurant.getRatingAverage());

        holder.viewMoreInfoTextView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, FoodRestaurantDetails.class);
            // The restaurant is passed whole as an extra, so Restaurant must be Parcelable or
            // Serializable.
            intent.putExtra("restaurant", restaurant);
            mContext.startActivity(intent);
        });

        holder.restaurantItem.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, OrderMenuActivity.class);
            intent.putExtra("restaurant", restaurant);
            mContext.startActivity(intent);
        });

        //Change restaurant info layout params if restaurant is last in the list
        if (position != 0 && (position == (restaurants.size() - 1))) {
            LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeParams.setMargins(0, 0, 0, 40);
            holder.viewMoreInfoTextView.setLayoutParams(relativeParams);
        }
    }

    // Return the size of your dataSet (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return restaurants.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
