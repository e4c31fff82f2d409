/*
 * Shows corporate email addresses in a RecyclerView, one row per CorporateEmail, and a tap on a
 * row that has an address asks the system to compose a message to it. The adapter keeps the
 * caller's list by reference and reads it on every bind and count, so changes to that list appear
 * only after the caller notifies the adapter. Each row's divider is hidden on the last item, so
 * the list ends without a trailing line.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.CorporateEmail;
import mobi.ixtevan.rayui.FFTextView;

public class CorporateEmailsAdapter extends RecyclerView.Adapter<CorporateEmailsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder both read it, so it must
     * not be null.
     */
    private ArrayList<CorporateEmail> emails;
    private Context mContext;

    public CorporateEmailsAdapter(Context context, ArrayList<CorporateEmail> arrayList) {
        mContext = context;
        emails = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving the attaching to RecyclerView.
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.item_corporate_email, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final CorporateEmail corporateEmail = emails.get(position);
        final String email = corporateEmail.getEmail();

        // Hides the divider only on the final row: with 3 emails, positions 0 and 1 show it and
        // position 2 hides it. Both branches set visibility because a recycled holder keeps
        // whatever the previous bind left.
        if (position >= emails.size() - 1) {
            holder.seperator.setVisibility(View.GONE);
        } else {
            holder.seperator.setVisibility(View.VISIBLE);
        }

        // A null or empty address shows the "n/a" text in grey with no icon, and this branch clears
        // the click listener.
        if (email != null && !email.equals("")) {
            holder.emailTextView.setText(email);
            holder.emailIcon.setVisibility(View.VISIBLE);
            holder.emailField.setOnClickListener(view -> {
                // ACTION_SENDTO with a mailto URI limits the handling apps to ones that compose
                // messages to that address.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No email app installed; nothing to open.
                }
            });
        } else {
            holder.emailTextView.setText(R.string.n_a);
            holder.emailTextView.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
            holder.emailIcon.setVisibility(View.GONE);
            holder.emailField.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return emails.size();
    }

    /**
     * Returns the base class default, as this adapter assigns no ids of its own.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Looks up the row views once when the holder is created so each bind reuses them; the ids
     * must exist in item_corporate_email or binding fails on a null view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout emailField;
        private ImageView emailIcon;
        private FFTextView emailTextView;
        private View seperator;

        public ViewHolder(View itemView) {
            super(itemView);

            emailIcon = itemView.findViewById(R.id.imageView_email_icon);
            emailField = itemView.findViewById(R.id.relativeLayout_email);
            seperator = itemView.findViewById(R.id.view_layout_info);
            emailTextView = itemView.findViewById(R.id.textView_email);
        }
    }
}
