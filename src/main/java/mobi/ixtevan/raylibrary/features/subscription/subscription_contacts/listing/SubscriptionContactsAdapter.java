/*
 * Holds two lists: users, the rows shown in order, and selectedUsers, the picked users, which
 * outlives updateList so filtering or changing group keeps earlier picks. updateList rebuilds the
 * rows with selected users first, each part keeping its incoming order. In multi mode taps edit
 * the selection and reorder the rows before a full refresh. Membership checks use contains and
 * remove, so they rely on SubscriptionUser equality.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.SubscriptionContactsFragment;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

/**
 * Users of the chosen focal group, selected ones first. In SINGLE mode a tap picks the user at
 * once; otherwise taps toggle the selection and the count is reported back.
 */
public class SubscriptionContactsAdapter extends RecyclerView.Adapter<SubscriptionContactsAdapter.ViewHolder> {

    private final Context context;
    private final SubscriptionContactsFragment.SelectionMode selectionMode;
    private final OnCallbackListener listener;
    /**
     * Starts as a copy of the preselected users and can hold users absent from the current rows.
     */
    private final ArrayList<SubscriptionUser> selectedUsers = new ArrayList<>();
    private final List<SubscriptionUser> users = new ArrayList<>();

    public SubscriptionContactsAdapter(Context context, ArrayList<SubscriptionUser> preselectedUsers,
                                       SubscriptionContactsFragment.SelectionMode selectionMode,
                                       OnCallbackListener listener) {
        this.context = context;
        this.selectionMode = selectionMode;
        this.listener = listener;
        // A null preselection starts with nothing picked.
        if (preselectedUsers != null) {
            selectedUsers.addAll(preselectedUsers);
        }
    }

    /**
     * Two passes keep the incoming order within each part: e.g. incoming A, B, C with C selected
     * gives C, A, B. A null list empties the rows.
     */
    public void updateList(ArrayList<SubscriptionUser> newUsers) {
        users.clear();
        if (newUsers != null) {
            for (SubscriptionUser user : newUsers) {
                if (selectedUsers.contains(user)) users.add(user);
            }
            for (SubscriptionUser user : newUsers) {
                if (!selectedUsers.contains(user)) users.add(user);
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<SubscriptionUser> getSelectedList() {
        // Returns a copy, so callers can change it without affecting the adapter.
        return new ArrayList<>(selectedUsers);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_subscription_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubscriptionUser user = users.get(position);
        holder.tvName.setText(user.getName());
        holder.tvEmail.setText(user.getEmail());
        ImageHandler.loadImage(user.getImageUrl(), R.drawable.small_profile_placeholder, holder.ivAvatar);
        // SINGLE mode hides the checkbox, and a tap then reports the user instead of toggling the
        // selection.
        boolean isSingle = selectionMode == SubscriptionContactsFragment.SelectionMode.SINGLE;
        holder.cbSelected.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        // Set on every bind because recycled rows would otherwise keep an earlier user's check.
        holder.cbSelected.setChecked(selectedUsers.contains(user));
        holder.itemView.setOnClickListener(v -> {
            if (isSingle) {
                if (listener != null) listener.onSingleUserSelected(user);
                return;
            }
            // Deselecting leaves the row where it is; only a new selection moves it to position 0.
            if (selectedUsers.contains(user)) {
                selectedUsers.remove(user);
            } else {
                selectedUsers.add(user);
                // A newly selected user moves to the top of the list.
                users.remove(user);
                users.add(0, user);
            }
            // A full refresh, since moving a row shifts the positions of the rows above it.
            notifyDataSetChanged();
            // Reports the new total after every toggle, e.g. 2 after picking a second user.
            if (listener != null) listener.onSelectedUsersCountChanged(selectedUsers.size());
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivAvatar;
        final TextView tvName;
        final TextView tvEmail;
        final CheckBox cbSelected;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivContactAvatar);
            tvName = itemView.findViewById(R.id.tvContactName);
            tvEmail = itemView.findViewById(R.id.tvContactEmail);
            cbSelected = itemView.findViewById(R.id.cbContactSelected);
        }
    }

    public interface OnCallbackListener {
        void onSelectedUsersCountChanged(int amount);

        void onSingleUserSelected(SubscriptionUser selectedUser);
    }
}
