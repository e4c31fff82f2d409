/*
 * Binds each Payment of the given list to a row with a date text and an amount text. The amount
 * arrives as a string and is parsed into a double. S.prefs then formats it for the payment's
 * currency, and the currency text is put in front of the formatted number.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.Payment;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The payments already made against a due, listed in DuesDetailsActivity: each row shows the
 * payment date and its amount with the currency, formatted like the due's remaining amount.
 */
public class PartialPaymentAdapter extends RecyclerView.Adapter<PartialPaymentAdapter.ViewHolder> {

    private final ArrayList<Payment> payments;

    public PartialPaymentAdapter(ArrayList<Payment> payments) {
        // The list is held as passed, so changes the screen makes to it show after a notify.
        this.payments = payments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partial_payment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Payment payment = payments.get(position);
        // Payment dates are epoch seconds; the formatter takes milliseconds.
        holder.dateTextView.setText(S.utils.getFormattedTimeString(payment.getDate() * 1000L, "dd MMM, yyyy"));
        // An amount that is null or is not a number shows as zero instead of failing the bind. For
        // example, "12.50" parses to 12.5, and both "" and null give 0.
        double amount;
        try {
            amount = Double.parseDouble(payment.getAmount());
        } catch (NumberFormatException | NullPointerException e) {
            amount = 0;
        }
        // The text reads as the currency, a space, then the formatted amount.
        holder.amountTextView.setText(String.format("%s %s", payment.getCurrency(),
                S.prefs.getFormatterPrice(payment.getCurrency(), amount)));
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView dateTextView;
        private final TextView amountTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.textView_date);
            amountTextView = itemView.findViewById(R.id.textView_amount);
        }
    }
}
