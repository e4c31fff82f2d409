/*
 * Binds corporate phone entries to rows of a RecyclerView, one entry per row, in list order. A row
 * with a callable number shows it with a phone icon and opens the dialer when tapped. A row
 * without one shows a grey "not available" text, with no icon and no click action. Every row but
 * the last shows a separator.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.CorporatePhones;
import mobi.ixtevan.rayui.FFTextView;

public class CorporatePhonesAdapter extends RecyclerView.Adapter<CorporatePhonesAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter keeps this list as given; getItemCount and every bind read it directly.
     */
    private ArrayList<CorporatePhones> phones;

    public CorporatePhonesAdapter(Context context, ArrayList<CorporatePhones> phones) {
        mContext = context;
        this.phones = phones;
    }

    @Override
    public CorporatePhonesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_corporate_phones, parent, false);
        CorporatePhonesAdapter.ViewHolder vh = new CorporatePhonesAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(CorporatePhonesAdapter.ViewHolder holder, int position) {
        final CorporatePhones phones = this.phones.get(position);
        // Only the last position hides the separator: with 3 entries, position 2 hides it and
        // positions 0 and 1 show it.
        if (position >= this.phones.size() - 1) {
            holder.seperator.setVisibility(View.GONE);
        } else {
            holder.seperator.setVisibility(View.VISIBLE);

        }
        String callableNumber = phones.getCallableNumber();
        // Rows are recycled, but this branch does not reset the grey text color that the other
        // branch or an earlier bind may have left.
        if (callableNumber != null && !callableNumber.equals("")) {
            holder.phoneTextView.setText(callableNumber);
            holder.phoneIcon.setVisibility(View.VISIBLE);
            // The dialer gets a "tel:" URI built from the entry captured for this bind.
            holder.phoneField.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phones.getCallableNumber()));
                mContext.startActivity(intent);
            });
        } else {
            holder.phoneTextView.setText(R.string.not_available);
            holder.phoneTextView.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
            holder.phoneIcon.setVisibility(View.GONE);
            // Clearing the listener stops a recycled row from still dialing an earlier entry's
            // number.
            holder.phoneField.setOnClickListener(null);
        }


    }

    @Override
    public int getItemCount() {
        return this.phones.size();
    }

    /**
     * Both overrides return the RecyclerView defaults: no stable ids and a single view type.
     */
    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    /**
     * Looks up the row's views once per inflated layout so that each bind reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout phoneField;
        private FFTextView phoneTextView;
        private ImageView phoneIcon;
        private View seperator;

        public ViewHolder(View v) {
            super(v);
            phoneIcon = (ImageView) v.findViewById(R.id.imageView_phone_icon);
            phoneField = (RelativeLayout) v.findViewById(R.id.relativeLayout_phones);
            seperator = v.findViewById(R.id.view_layout_info);
            phoneTextView = (FFTextView) v.findViewById(R.id.textView_phone);
        }
    }
}
