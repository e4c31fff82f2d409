/*
 * Binds each Extra of a menu item to a checkbox or radio row and keeps the selection in
 * selectedObjects, apart from the row views. A recycled row therefore gets its ticked state from
 * that list rather than from the view. Every tick or untick updates the list and reports the
 * extra's price to MenuItemDetailsActivity, so the activity's total follows the selection.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.food_delivery.MenuItemDetailsActivity;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The extras of a menu item in MenuItemDetailsActivity. With isAddOn true (add-ons) any number of
 * extras can be ticked; with false (customizations) ticking one unticks the previous one, so at
 * most one is selected (the activity reads the customization as the first selected object). Each
 * change is reported to the activity through addAdditionalItem / removeAdditionalItem with the
 * extra's unit price, so its total follows the selection.
 */
public class AdditionalItemsAdapter extends RecyclerView.Adapter<AdditionalItemsAdapter.ViewHolder> {

    private final MenuItemDetailsActivity activity;
    private final boolean isAddOn;
    private final ArrayList<FoodItem.Extra> items;
    /**
     * Selection is tracked per object, and contains and remove match by the Extra's equals.
     */
    private final ArrayList<FoodItem.Extra> selectedObjects = new ArrayList<>();

    public AdditionalItemsAdapter(MenuItemDetailsActivity activity, boolean isAddOn, ArrayList<FoodItem.Extra> items) {
        this.activity = activity;
        this.isAddOn = isAddOn;
        this.items = items;
    }

    public ArrayList<FoodItem.Extra> getSelectedObjects() {
        return selectedObjects;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Add-ons get the checkbox row and customizations the radio row.
        int layout = isAddOn ? R.layout.item_additional_item_check : R.layout.item_additional_item_radio;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FoodItem.Extra extra = items.get(position);
        // The old listener is cleared first. Otherwise setChecked on a recycled row would fire it
        // and add or remove a price that did not change.
        holder.selectButton.setOnCheckedChangeListener(null);
        holder.selectButton.setText(extra.getName());
        holder.selectButton.setChecked(selectedObjects.contains(extra));
        // A price of 0 or less hides the "+ price" label, although its text is still set.
        holder.priceTextView.setVisibility(extra.getPrice() > 0 ? View.VISIBLE : View.GONE);
        holder.priceTextView.setText(String.format("+ %s", S.prefs.getFormatterPrice("", extra.getPrice())));
        holder.selectButton.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                // For a customization, ticking B while A is selected first drops A and subtracts
                // its price. For example, A at 2.00 and B at 3.00 give -2.00 then +3.00, a net
                // +1.00.
                if (!isAddOn && !selectedObjects.isEmpty()) {
                    FoodItem.Extra previous = selectedObjects.remove(0);
                    activity.removeAdditionalItem(previous.getPrice());
                    // A is redrawn so its radio unticks, and because bind clears the listener
                    // first, the redraw does not subtract A a second time.
                    notifyItemChanged(items.indexOf(previous));
                }
                selectedObjects.add(extra);
                activity.addAdditionalItem(extra.getPrice());
            } else if (selectedObjects.remove(extra)) {
                activity.removeAdditionalItem(extra.getPrice());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final CompoundButton selectButton;
        private final TextView priceTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            selectButton = itemView.findViewById(R.id.button_select);
            priceTextView = itemView.findViewById(R.id.textView_price);
        }
    }
}
