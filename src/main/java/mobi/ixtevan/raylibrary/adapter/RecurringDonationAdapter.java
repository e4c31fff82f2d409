/*
 * Shows a list of recurring donation pledges, each with its title, currency and amount, next
 * billing date, and a status greyed out when the pledge is inactive. Tapping a row's deactivate
 * text opens a confirm dialog whose confirm button passes the pledge id to the activity's
 * deactivatePledges. The activity owns the set of ids deactivated in this session, and binding
 * reads that set. Each holder records its inflated text, visibility and colours when it is created
 * so that binding can restore them for active pledges.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RecurringDonationsActivity;
import mobi.ixtevan.raylibrary.object.Pledges;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.rayui.FFTextView;

public class RecurringDonationAdapter extends RecyclerView.Adapter<RecurringDonationAdapter.ViewHolder> {

    private Context mContext;
    private RecurringDonationsActivity donationsActivity;
    /**
     * Held by reference and read at bind time, so any change to this list appears once the adapter
     * is notified.
     */
    private List<Pledges> pledges;

    public RecurringDonationAdapter(Context mContext, RecurringDonationsActivity donationsActivity, List<Pledges> pledges) {
        this.mContext = mContext;
        this.pledges = pledges;
        this.donationsActivity = donationsActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_recurring_donation, null);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Pledges pledge = pledges.get(position);
        // A pledge counts as deactivated when the server flag is 0 or when its id was deactivated
        // during this session and is held in the activity. Otherwise the holder's inflated
        // defaults are restored, so a recycled holder does not keep the greyed style.
        if (pledge.getIs_active() == 0 || donationsActivity.deactivatedID.contains(pledge.getId())) {
            holder.textViewStatus.setText(R.string.deactivated);
            holder.textViewDeactivate.setVisibility(View.GONE);
            holder.textViewStatus.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
            holder.textViewNextDate.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
            holder.textViewCenterName.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
            holder.textViewAmountDonated.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
        } else {
            holder.textViewStatus.setText(holder.defaultStatusText);
            holder.textViewDeactivate.setVisibility(holder.defaultDeactivateVisibility);
            holder.textViewStatus.setTextColor(holder.defaultStatusColors);
            holder.textViewNextDate.setTextColor(holder.defaultNextDateColors);
            holder.textViewCenterName.setTextColor(holder.defaultCenterNameColors);
            holder.textViewAmountDonated.setTextColor(holder.defaultAmountColors);
        }
        holder.textViewCenterName.setText(pledge.getDonation_title());
        holder.textViewAmountDonated.setText(String.format("%s: %s %s", mContext.getString(R.string.amount), pledge.getCurrency(), pledge.getPaymentAmount()));

        // next_billing is seconds held as a decimal string. Multiplying by 1000 and casting to
        // long gives milliseconds, so "60.5" gives 60500. A non-numeric value throws
        // NumberFormatException during binding.
        double unixTime = Double.parseDouble(pledge.getNext_billing()) * 1000;
        holder.textViewNextDate.setText(mContext.getString(R.string.next_donation_v1, S.utils.getDate((long) unixTime)));
        // The listener is set again on every bind, so a recycled holder deactivates the pledge it
        // now shows.
        holder.textViewDeactivate.setOnClickListener(v -> {
            showPopupDeleteCard(pledge.getId());
        });
    }

    /**
     * Reuses the delete-card popup layout and replaces its title, question and confirm texts with
     * deactivation wording.
     */
    private void showPopupDeleteCard(Integer id) {
        final View layout = LayoutInflater.from(mContext).inflate(R.layout.popup_delete_card, null);
        FFTextView textViewTitle = layout.findViewById(R.id.textView_title);
        FFTextView textViewQuestion = layout.findViewById(R.id.textView_question);
        FFTextView textViewDeleteCard = layout.findViewById(R.id.textView_delete_card);
        textViewTitle.setText(R.string.deactivate_donation);
        textViewQuestion.setText(R.string.do_you_want_to_deactivate_this_recurring_donation);
        textViewDeleteCard.setText(R.string.deactivate);
        final AlertDialog deleteCardDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme).create();
        deleteCardDialog.setView(layout);
        layout.findViewById(R.id.textView_cancel_card).setOnClickListener(v -> deleteCardDialog.dismiss());
        // Confirm hands the id to the activity and closes the dialog. This method does not rebind
        // the row itself.
        layout.findViewById(R.id.textView_delete_card).setOnClickListener(view -> {
            donationsActivity.deactivatePledges(id);
            deleteCardDialog.dismiss();

        });
        deleteCardDialog.show();
    }

    @Override
    public int getItemCount() {
        return pledges.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holds the row views and, captured once from the freshly inflated layout, the defaults that
     * active rows are reset to.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        FFTextView textViewCenterName, textViewNextDate, textViewAmountDonated, textViewStatus, textViewDeactivate;
        RelativeLayout recurringDonation;
        CharSequence defaultStatusText;
        int defaultDeactivateVisibility;
        ColorStateList defaultStatusColors, defaultNextDateColors, defaultCenterNameColors, defaultAmountColors;

        public ViewHolder(View itemView) {
            super(itemView);
            recurringDonation = itemView.findViewById(R.id.relativeLayout_recurring_donation);
            textViewCenterName = itemView.findViewById(R.id.text_view_center_name);
            textViewStatus = itemView.findViewById(R.id.text_view_donation_status);
            textViewAmountDonated = itemView.findViewById(R.id.text_view_amount_donated);
            textViewNextDate = itemView.findViewById(R.id.text_view_next_donation_date);
            textViewDeactivate = itemView.findViewById(R.id.textView_deactivate_donation);
            // These reads must happen before any bind changes the views. That holds because the
            // constructor runs on the newly inflated row.
            defaultStatusText = textViewStatus.getText();
            defaultDeactivateVisibility = textViewDeactivate.getVisibility();
            defaultStatusColors = textViewStatus.getTextColors();
            defaultNextDateColors = textViewNextDate.getTextColors();
            defaultCenterNameColors = textViewCenterName.getTextColors();
            defaultAmountColors = textViewAmountDonated.getTextColors();
        }
    }
}
