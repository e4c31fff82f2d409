package mobi.ixtevan.raylibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The cart rows of CheckOutActivity: each item's quantity, name and order price (in credits when
 * it is paid with credits). Removing a row takes the item out of the stored cart
 * (S.prefs.removeItemFromCart) and then calls the OnDataChangeListener, which recomputes the totals
 * from the stored cart and refreshes the list.
 */
public class CheckOutItemsAdapter extends RecyclerView.Adapter<CheckOutItemsAdapter.ViewHolder> {

    public interface OnDataChangeListener {
        void onDataChanged();
    }

    /**
     * This list must hold the same items in the same order as the stored cart, because removal
     * goes by index in both.
     */
    private final ArrayList<FoodItem> items;
    private OnDataChangeListener onDataChangeListener;

    public CheckOutItemsAdapter(ArrayList<FoodItem> items) {
        this.items = items;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_out, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FoodItem item = items.get(position);
        // The quantity shows as, e.g., "3x".
        holder.quantityTextView.setText(String.format("%sx", item.getQuantity()));
        holder.nameTextView.setText(item.getName());
        // Items paid with credits show their credits price. Others show the currency followed by
        // the formatted order price.
        if (item.isPaidWithCredits) {
            holder.priceTextView.setText(holder.itemView.getContext()
                    .getString(R.string.v1_credits, String.valueOf(item.orderCreditsPrice)));
        } else {
            holder.priceTextView.setText(String.format("%s %s", item.getCurrency(),
                    S.prefs.getFormatterPrice(item.getCurrency(), item.getOrderPrice())));
        }
        holder.removeImageView.setOnClickListener(view -> {
            // The position is read at click time, since earlier removals shift the rows.
            // NO_POSITION means the row is already going away.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            // The stored cart and this list hold the same items in the same order.
            S.prefs.removeItemFromCart(index);
            // The adapter is not notified here. The listener recomputes the totals and refreshes
            // the list; without a listener the row stays on screen.
            items.remove(index);
            if (onDataChangeListener != null) {
                onDataChangeListener.onDataChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView quantityTextView;
        private final TextView nameTextView;
        private final TextView priceTextView;
        private final ImageView removeImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            quantityTextView = itemView.findViewById(R.id.textView_quantity);
            nameTextView = itemView.findViewById(R.id.textView_name);
            priceTextView = itemView.findViewById(R.id.textView_price);
            removeImageView = itemView.findViewById(R.id.imageView_remove);
        }
    }
}
