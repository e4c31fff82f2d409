/*
 * Lists donation currencies as radio buttons with at most one checked, and hands the chosen one to
 * the caller through getSelectedCurrency. The selection lives only in lastSelectedPosition: a
 * click stores the row's adapter position and redraws the whole list, and each bind checks a
 * button only when its position matches.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.DonationCurrency;

public class DonateCurrencyAdapter extends RecyclerView.Adapter<DonateCurrencyAdapter.ViewHolder> {

    private ArrayList<DonationCurrency> currencies;
    /**
     * -1 means nothing chosen yet; it is an index into currencies, so reordering the list changes
     * which currency it refers to.
     */
    private int lastSelectedPosition = -1;

    public DonateCurrencyAdapter(ArrayList<DonationCurrency> currencies){
        this.currencies = currencies;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_currency, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        DonationCurrency currency = currencies.get(position);
        holder.currencyRadioButton.setText(currency.getCurrencyName());
        holder.currencyRadioButton.setChecked(lastSelectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Not static because the click listener writes the adapter's lastSelectedPosition and calls
     * its notifyDataSetChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RadioButton currencyRadioButton;

        public ViewHolder(View itemView) {
            super(itemView);

            currencyRadioButton = itemView.findViewById(R.id.radioButton_currency);
            currencyRadioButton.setOnClickListener(view -> {
                // Redrawing every row unchecks the previous button: choosing row 2 after row 0
                // sets the field to 2, and row 0 then binds unchecked.
                lastSelectedPosition = getAdapterPosition();
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Returns null until some row has been clicked.
     */
    public DonationCurrency getSelectedCurrency(){
        if (lastSelectedPosition != -1) {
            return currencies.get(lastSelectedPosition);
        } else {
            return null;
        }
    }
}
