/*
 * Keeps the invited contacts in a list passed in by reference and binds them into ListView rows.
 * The row views are reused through convertView. A remove tap edits that list, refreshes the view
 * and then informs the listener. addItem only appends, so the caller decides when to refresh.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.chat.User;

/**
 * The contacts already invited to a new group in AddGroupParticipantsActivity (a ListView): each row
 * shows the contact's picture and nickname with a remove button. Removing takes the contact out of
 * this list and reports it to the OnUserRemovedListener, which puts it back among the pickable
 * contacts.
 */
public class CorporateContactsInvitedAdapter extends BaseAdapter {

    public interface OnUserRemovedListener {
        void onUserRemoved(User user);
    }

    private final ArrayList<User> invitedContacts;
    private final Context mContext;
    private OnUserRemovedListener onUserRemovedListener;

    public CorporateContactsInvitedAdapter(ArrayList<User> invitedContacts, Context context) {
        // Shared with the caller, so changes made here and by the activity land in the same list.
        this.invitedContacts = invitedContacts;
        this.mContext = context;
    }

    public void setOnUserRemovedListener(OnUserRemovedListener onUserRemovedListener) {
        this.onUserRemovedListener = onUserRemovedListener;
    }

    /**
     * Adds no duplicate check and does not call notifyDataSetChanged, so the caller must refresh
     * the ListView after adding.
     */
    public void addItem(User user) {
        invitedContacts.add(user);
    }

    @Override
    public int getCount() {
        return invitedContacts.size();
    }

    @Override
    public User getItem(int position) {
        return invitedContacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so it does not stay with a contact when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is. Every field it shows is set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_group_participant, parent, false);
        final User user = getItem(position);
        ((TextView) view.findViewById(R.id.textView_participant_name)).setText(user.getNickname());
        ((CustomImageView) view.findViewById(R.id.imageView_participant)).setImageUrl(user.getAvatarUrlThumbnail());
        View removeButton = view.findViewById(R.id.imageView_remove_participant);
        // The same layout is used with its remove button hidden for pickable contacts, so the
        // button is made visible on every bind.
        removeButton.setVisibility(View.VISIBLE);
        removeButton.setOnClickListener(v -> {
            // remove(Object) drops the first element equal to the user, and the view is refreshed
            // before the listener moves the contact back among the pickable ones.
            invitedContacts.remove(user);
            notifyDataSetChanged();
            if (onUserRemovedListener != null) {
                onUserRemovedListener.onUserRemoved(user);
            }
        });
        return view;
    }
}
