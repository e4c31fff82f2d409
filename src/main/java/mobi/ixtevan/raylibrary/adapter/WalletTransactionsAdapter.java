/*
 * Shows wallet transactions in a RecyclerView. onBindViewHolder fills each row with the memo, the
 * formatted date, the transaction type, and the amount with its currency. Two helpers style the
 * row: one stripes the background by position and one colours the amount by its sign. Tapping a
 * row opens WalletTransactionItemInformation with the whole transaction passed as an intent extra.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.WalletTransactionItemInformation;
import mobi.ixtevan.raylibrary.object.WalletTransaction;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.rayui.FFTextView;

public class WalletTransactionsAdapter extends RecyclerView.Adapter<WalletTransactionsAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<WalletTransaction> transactions;

    public WalletTransactionsAdapter(Context mContext, ArrayList<WalletTransaction> transactions) {
        this.mContext = mContext;
        this.transactions = transactions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final WalletTransaction transaction = transactions.get(position);
        // Styling is reset on every bind, because recycled rows would otherwise keep the previous
        // transaction's colours.
        setLayoutBackground(position, holder.walletTransactionLayout);
        setAmountTextColor(transaction.getAmount(), holder.priceTextView);
        holder.nameTextView.setText(transaction.getMemo());
        // The transaction's date and the formatter are both in milliseconds.
        holder.timeTextView.setText(S.utils.getFormattedTimeString(transaction.getDate(), "dd MMM, yyyy"));
        // Shows the currency code, a space, then the amount formatted by S.prefs for that
        // currency. The raw amount is passed as an int.
        holder.priceTextView.setText(String.format("%s %s",
                transaction.getCurrency(),
                S.prefs.getFormatterPrice(transaction.getCurrency(), transaction.getAmount()))
        );
        holder.typeTextView.setText(transaction.getType());
        holder.walletTransactionLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, WalletTransactionItemInformation.class);
            // The detail screen reads the transaction back from the "TRANSACTION" extra.
            intent.putExtra("TRANSACTION", transaction);
            mContext.startActivity(intent);
        });
    }

    /**
     * Positive amounts get color_6BC048. Zero and negative amounts both get color_F84F50.
     */
    private void setAmountTextColor(int amount, FFTextView priceTextView) {
        if (amount > 0) {
            priceTextView.setTextColor(mContext.getResources().getColor(R.color.color_6BC048));
        } else {
            priceTextView.setTextColor(mContext.getResources().getColor(R.color.color_F84F50));
        }
    }

    /**
     * Stripes the rows by position. Even rows such as 0 and 2 get color_f9f9f9, and odd rows such
     * as 1 and 3 get white.
     */
    private void setLayoutBackground(int position, ConstraintLayout walletTransactionLayout) {
        if (position % 2 == 0) {
            walletTransactionLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_f9f9f9));
        } else {
            walletTransactionLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Keeps the default behaviour, so all rows share one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holds the row's container and its four text views, looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        private ConstraintLayout walletTransactionLayout;
        private FFTextView nameTextView;
        private FFTextView timeTextView;
        private FFTextView typeTextView;
        private FFTextView priceTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            walletTransactionLayout = itemView.findViewById(R.id.layout_wallet_transaction);
            nameTextView = itemView.findViewById(R.id.textView_name);
            timeTextView = itemView.findViewById(R.id.textView_time);
            typeTextView = itemView.findViewById(R.id.textView_type);
            priceTextView = itemView.findViewById(R.id.textView_price);

        }
    }
}
