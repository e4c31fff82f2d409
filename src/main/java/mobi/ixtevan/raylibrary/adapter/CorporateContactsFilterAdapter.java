package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.chat.User;

/**
 * The pickable contacts of AddGroupParticipantsActivity (a ListView): each row shows the contact's
 * picture and nickname. The list it shows is the activity's own contacts list, which it fills in
 * place: the contacts it can offer are copied at construction, removeItem / addItem move a contact
 * out of and back into the offer (when it is invited or un-invited), and the filter refills the
 * shown list with the offered contacts whose nickname, first or last name contains the text (all
 * of them for an empty text). The third constructor argument is kept for the caller's signature;
 * its one caller passes false and rows show no extra detail.
 */
public class CorporateContactsFilterAdapter extends BaseAdapter implements Filterable {

    /**
     * The caller's own list, refilled in place by the filter; the ListView reads rows from it.
     */
    private final ArrayList<User> shownContacts;
    /**
     * Private copy made at construction: the full pool the filter searches, changed only by
     * removeItem and addItem.
     */
    private final ArrayList<User> offeredContacts;
    private final Context mContext;

    public CorporateContactsFilterAdapter(ArrayList<User> contacts, Context context, boolean unused) {
        this.shownContacts = contacts;
        this.offeredContacts = new ArrayList<>(contacts);
        this.mContext = context;
    }

    public void removeItem(User user) {
        // List.remove matches by equals; a user not in either list is simply skipped.
        offeredContacts.remove(user);
        shownContacts.remove(user);
        notifyDataSetChanged();
    }

    public void addItem(User user) {
        // The contains checks keep addItem idempotent, so adding a contact twice never duplicates
        // a row. A re-added contact goes to the end and is shown even if it does not match the
        // current filter text.
        if (!offeredContacts.contains(user)) {
            offeredContacts.add(user);
        }
        if (!shownContacts.contains(user)) {
            shownContacts.add(user);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shownContacts.size();
    }

    @Override
    public User getItem(int position) {
        return shownContacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change whenever the filter refills the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_group_participant, parent, false);
        User user = getItem(position);
        ((TextView) view.findViewById(R.id.textView_participant_name)).setText(user.getNickname());
        ((CustomImageView) view.findViewById(R.id.imageView_participant)).setImageUrl(user.getAvatarUrlThumbnail());
        // The same row layout as the invited list; pickable rows never show the remove button.
        view.findViewById(R.id.imageView_remove_participant).setVisibility(View.GONE);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint is treated as empty and offers every contact. The text is
                // trimmed and lower-cased, so " Ann " matches "ANNA".
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                ArrayList<User> matches = new ArrayList<>();
                for (User user : offeredContacts) {
                    if (query.isEmpty() || contains(user.getNickname(), query)
                            || contains(user.getFname(), query) || contains(user.getLname(), query)) {
                        matches.add(user);
                    }
                }
                // Matches go into a new list; the shown list is only replaced in publishResults,
                // which Filter calls on the main thread.
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shownContacts.clear();
                shownContacts.addAll((ArrayList<User>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    private static boolean contains(String value, String query) {
        // A null name never matches; both sides are lower-cased with the same locale.
        return value != null && value.toLowerCase(Locale.getDefault()).contains(query);
    }
}
