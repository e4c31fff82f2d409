/*
 * Shows users as rows with a name and an avatar, in one of three modes picked during binding. In
 * group-info mode, letter headers are hidden, and each row shows an admin tag and a checked-in
 * label and dot taken from the Group's user flags. When a filter has changed the list size,
 * headers are hidden and every occurrence of the lower-cased query in the name is coloured.
 * Otherwise a header letter opens each run of contacts with the same initial, which relies on such
 * contacts being adjacent. ItemFilter rebuilds the shown list from the full list by prefix
 * matching, and custom list display mode hides headers in every mode.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.chat.Group;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Adapter for contacts list.
 */

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {

    private ItemFilter mFilter = new ItemFilter();
    /**
     * Starts as the same list as mContactsOriginal. publishResults swaps in a filtered list, while
     * mContactsOriginal keeps the full one.
     */
    private ArrayList<User> mContacts;
    private ArrayList<User> mContactsOriginal;
    private Context mContext;
    private boolean isGroupInfo;
    private Group mGroup;
    private boolean isCustomListDisplayMode = false;
    /**
     * Lower-cased query set by performFiltering and read by the highlight branch. It stays null
     * until the first filter run, and that branch cannot run before then.
     */
    private String filterString;

    public ContactsAdapter(Context mContext, ArrayList<User> mContacts, boolean isGroupInfo, Group mGroup) {
        this.mContext = mContext;
        this.mContacts = mContacts;
        this.isGroupInfo = isGroupInfo;
        this.mContactsOriginal = mContacts;
        this.mGroup = mGroup;
    }

    /**
     * Same as the other constructor, but can switch on custom list display mode, which hides every
     * letter header.
     */
    public ContactsAdapter(Context mContext, ArrayList<User> mContacts, boolean isGroupInfo, Group mGroup, boolean isCustomListDisplayMode) {
        this.mContext = mContext;
        this.mContacts = mContacts;
        this.isGroupInfo = isGroupInfo;
        this.mContactsOriginal = mContacts;
        this.mGroup = mGroup;
        this.isCustomListDisplayMode = isCustomListDisplayMode;
    }

    @Override
    public ContactsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts_list, parent, false);
        ContactsAdapter.ViewHolder holder = new ContactsAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ContactsAdapter.ViewHolder holder, final int position) {
        final User contact = mContacts.get(position);
        final TextView letter = holder.header;
        holder.participantName.setText(contact.getNickname());
        // The previous row's contact decides whether this row starts a new initial; the first row
        // has none and always gets a header.
        User prevContact = null;
        if (position > 0)
            prevContact = mContacts.get(position - 1);
        if (isGroupInfo) {
            letter.setVisibility(View.GONE);
            HashMap<String, String> userFlags = mGroup.getUserFlags();
            if (userFlags != null) {
                String flag = userFlags.get(contact.getUserId());
                // Case-insensitive match of the contact's flag against "Checked In" drives both
                // the label and the dot.
                if (flag != null && flag.equalsIgnoreCase("Checked In")) {
                    holder.checkedInLabel.setVisibility(View.VISIBLE);
                    holder.checkedInDot.setVisibility(View.VISIBLE);
                } else {
                    holder.checkedInLabel.setVisibility(View.GONE);
                    holder.checkedInDot.setVisibility(View.GONE);
                }
            }
            // Compares the contact's user id with the group's admin JID to show the admin tag.
            if (contact.getUserId().equals(mGroup.getAdminJID()))
                holder.adminTextView.setVisibility(View.VISIBLE);
            else
                holder.adminTextView.setVisibility(View.GONE);


        } else if (mContactsOriginal.size() != mContacts.size()) {
            // The filtered state is detected only by a size difference, so a query that matches
            // every contact falls through to header mode with no highlighting.
            letter.setVisibility(View.GONE);
            // Finds every match, including overlapping ones, because each search restarts one
            // character past the last hit. Example: "Anna Banana" with query "an" gives hits at 0,
            // 6 and 8, and then -1 ends the loop. Each hit gets its own colour span over the
            // original text.
            String text = holder.participantName.getText().toString().toLowerCase();
            int indexOfKeyword = text.indexOf(filterString);
            Spannable wordtoSpan = new SpannableString(holder.participantName.getText());
            for (int ofs = 0; ofs < text.length() && indexOfKeyword != -1; ofs = indexOfKeyword + 1) {
                indexOfKeyword = text.indexOf(filterString, ofs);
                if (indexOfKeyword == -1)
                    break;
                else {
                    wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_app)), indexOfKeyword, indexOfKeyword + filterString.length(), 0);
                    holder.participantName.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
                }
            }
        } else if (prevContact == null || (prevContact.getNickname().toLowerCase().charAt(0) != contact.getNickname().toLowerCase().charAt(0))) {
            letter.setText(("" + contact.getNickname().charAt(0)).toUpperCase());
            letter.setVisibility(View.VISIBLE);
        } else {
            letter.setVisibility(View.GONE);
        }

        holder.participantImage.setImageUrl(contact.getAvatarUrlThumbnail(), R.drawable.small_profile_placeholder);

        // Applied last, so it overrides the header visibility set by any branch above.
        if (isCustomListDisplayMode) {
            letter.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (mContacts != null)
            return mContacts.size();
        else
            return 0;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Reads from the shown list, so a position refers to the filtered row when a filter is active.
     */
    public User getItem(int pos) {
        return mContacts.get(pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView participantName, header;
        RoundedImageView participantImage;
        private FFTextView adminTextView;
        private FFTextView checkedInLabel;
        private ImageView checkedInDot;

        public ViewHolder(View itemView) {
            super(itemView);

            participantName = itemView.findViewById(R.id.participantName);
            header = itemView.findViewById(R.id.header);
            participantImage = itemView.findViewById(R.id.participantImage);
            adminTextView = itemView.findViewById(R.id.textView_admin);
            checkedInLabel = itemView.findViewById(R.id.textView_checked_in);
            checkedInDot = itemView.findViewById(R.id.imageView_blue_dot);
        }
    }

    /**
     * Following android.widget.Filter, performFiltering runs on a worker thread, and
     * publishResults then applies its result on the UI thread.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Always filters the full original list, so narrowing and widening a query both work
            // from every contact.
            final ArrayList<User> contatcsList = mContactsOriginal;

            int count = contatcsList.size();
            final ArrayList<User> filteredContacts = new ArrayList<User>(count);

            for (int i = 0; i < count; i++) {
                User contact = contatcsList.get(i);
                String first_name = contact.getFname();
                String last_name = contact.getLname();
                String nickname = contact.getNickname();

                // Skips a contact already added, which by User.equals keeps equal duplicates in
                // the original list to one entry.
                if (!filteredContacts.contains(contact)) {
                    // Prefix match only: "jo" matches the names "John" or "Jones" but not "Major".
                    // An empty query matches every contact, since every string starts with "".
                    if (first_name.toLowerCase().startsWith(filterString) || last_name.toLowerCase().startsWith(filterString) || nickname.toLowerCase().startsWith(filterString)) {
                        filteredContacts.add(contact);
                    }
                }
            }

            results.values = filteredContacts;
            results.count = filteredContacts.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces only the shown list; mContactsOriginal stays intact for the next query.
            mContacts = (ArrayList<User>) results.values;
            notifyDataSetChanged();
        }
    }
}
