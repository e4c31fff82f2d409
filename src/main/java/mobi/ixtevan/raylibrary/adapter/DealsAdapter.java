/*
 * Binds a list of deals, as given, into image, title and end-date rows. The end date is parsed and
 * formatted on every bind. Each row's click listener captures the deal bound at that moment and
 * starts DealDetailsActivity with it.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.DealDetailsActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Deal;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Rows of one deals category tab (DealsFragment): the deal's image, title and end date. A tap opens
 * DealDetailsActivity with the deal in its "deal" extra. A null list shows no rows.
 */
public class DealsAdapter extends RecyclerView.Adapter<DealsAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<Deal> deals;

    public DealsAdapter(Context context, ArrayList<Deal> deals) {
        this.mContext = context;
        // May be null, and getItemCount then returns 0, so onBindViewHolder never reads a null
        // list.
        this.deals = deals;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_deal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Deal deal = deals.get(position);
        holder.imageView.setImageUrl(deal.getImageUrl());
        holder.titleTextView.setText(deal.getTitle());
        // Same reading as DealDetailsActivity: the end time is a string of epoch seconds; a
        // missing or non-numeric value hides the end date.
        holder.endDateTextView.setVisibility(View.GONE);
        try {
            // The seconds are multiplied by 1000 to get milliseconds, so "1700000000" becomes
            // 1700000000000. Long.parseLong also throws NumberFormatException for null, which
            // covers a missing end time.
            String dateString = S.utils.getFormattedTimeString(Long.parseLong(deal.getEndTime()) * 1000, "dd MMM, yyyy h:mm a");
            holder.endDateTextView.setText(mContext.getString(R.string.ends_on_v1, dateString));
            holder.endDateTextView.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            // The failure is only logged. The row stays bound, with the date hidden.
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, DealDetailsActivity.class);
            // The deal is carried in the intent as an extra, so Deal must be storable in an
            // Intent.
            intent.putExtra("deal", deal);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return deals == null ? 0 : deals.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final CustomImageView imageView;
        private final TextView titleTextView;
        private final TextView endDateTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView_deal);
            titleTextView = itemView.findViewById(R.id.textView_title);
            endDateTextView = itemView.findViewById(R.id.textView_end_date);
        }
    }
}
