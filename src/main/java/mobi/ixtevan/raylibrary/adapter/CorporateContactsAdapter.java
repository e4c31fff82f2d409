/*
 * Shows the contacts from a list the fragment owns and keeps filling. Each bind attaches a click
 * listener that passes the bound contact object straight to the Callback.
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
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.CorporateContact;

/**
 * Rows of CorporateContactsFragment: each corporate contact's logo and name. A tap is handed to
 * the Callback (the fragment), which opens the contact. The fragment owns the list and pages more
 * contacts into it.
 */
public class CorporateContactsAdapter extends RecyclerView.Adapter<CorporateContactsAdapter.ViewHolder> {

    /**
     * Must be non-null: the click listener calls it without a check.
     */
    public interface Callback {
        void onContactClicked(CorporateContact corporateContact);
    }

    private final Callback callback;
    private final ArrayList<CorporateContact> corporateContacts;

    public CorporateContactsAdapter(Callback callback, ArrayList<CorporateContact> corporateContacts) {
        this.callback = callback;
        // Kept by reference, so contacts the fragment adds show up after it notifies the adapter.
        this.corporateContacts = corporateContacts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_corporate_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CorporateContact contact = corporateContacts.get(position);
        holder.nameTextView.setText(contact.getName());
        holder.logoImageView.setImageUrl(contact.getImageUrl());
        // The lambda captures the contact bound now. Rebinding the row replaces the listener, so a
        // tap always reports the row's current contact.
        holder.itemView.setOnClickListener(view -> callback.onContactClicked(contact));
    }

    @Override
    public int getItemCount() {
        return corporateContacts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final CustomImageView logoImageView;
        private final TextView nameTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            logoImageView = itemView.findViewById(R.id.imageView_logo);
            nameTextView = itemView.findViewById(R.id.textView_name);
        }
    }
}
