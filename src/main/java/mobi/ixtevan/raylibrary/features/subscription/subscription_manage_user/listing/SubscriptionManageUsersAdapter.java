/*
 * Binds each manage user item to a row, decides for each row whether it is an open slot or a
 * filled one, and forwards row taps and edit-icon taps to a listener. The list is kept as given,
 * not copied, so changes the caller makes to it show here after a notify.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user.listing.item.SubscriptionManageUserItem;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

/**
 * The users (shared model) or slots (slot-based model) of a subscription. A tap on a row opens
 * its user; the edit icon opens the actions for the row. An open slot shows as unassigned and has
 * no user to open.
 */
public class SubscriptionManageUsersAdapter extends RecyclerView.Adapter<SubscriptionManageUsersAdapter.ViewHolder> {

    private final Context context;
    /**
     * The same list object the caller passed, or a new empty list when null was passed.
     */
    private final ArrayList<SubscriptionManageUserItem> items;
    private final SubscriptionModel.ModelType modelType;
    private final OnCallbackListener listener;

    public SubscriptionManageUsersAdapter(Context context, ArrayList<SubscriptionManageUserItem> items,
                                          SubscriptionModel.ModelType modelType, OnCallbackListener listener) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<>();
        this.modelType = modelType;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_subscription_manage_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubscriptionManageUserItem item = items.get(position);
        SubscriptionUser user = item.getUser();
        // A row is open when the model is slot-based and the item is flagged not assigned, or
        // whenever the user is null. So a slot-based item that has a user but is flagged not
        // assigned still shows as unassigned, and a shared-model item without a user shows the
        // same way.
        boolean openSlot = (modelType == SubscriptionModel.ModelType.SLOT_BASED && item.isNotAssigned()) || user == null;

        if (openSlot) {
            holder.tvName.setText(R.string.unassigned);
            // Rows are recycled, so the email is hidden here and set visible again in the filled
            // branch; without both steps, a reused row would keep its old visibility.
            holder.tvEmail.setVisibility(View.GONE);
            holder.ivAvatar.setImageResource(R.drawable.small_profile_placeholder);
        } else {
            holder.tvName.setText(user.getName());
            holder.tvEmail.setVisibility(View.VISIBLE);
            holder.tvEmail.setText(user.getEmail());
            // The same placeholder drawable as for open slots is passed to the image loader.
            ImageHandler.loadImage(user.getImageUrl(), R.drawable.small_profile_placeholder, holder.ivAvatar);
        }

        holder.itemView.setOnClickListener(v -> {
            // Open rows ignore the row tap; the openSlot flag is captured when the row is bound.
            if (!openSlot && listener != null) listener.onUserSelected(item);
        });
        holder.ivEdit.setOnClickListener(v -> {
            // The edit icon also works on open rows, so its listener can receive an item whose
            // user is null.
            if (listener != null) listener.onEditSelected(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivAvatar;
        final TextView tvName;
        final TextView tvEmail;
        final ImageView ivEdit;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivManageUserAvatar);
            tvName = itemView.findViewById(R.id.tvManageUserName);
            tvEmail = itemView.findViewById(R.id.tvManageUserEmail);
            ivEdit = itemView.findViewById(R.id.ivManageUserEdit);
        }
    }

    public interface OnCallbackListener {
        void onUserSelected(SubscriptionManageUserItem manageUserItem);

        void onEditSelected(SubscriptionManageUserItem manageUserItem);
    }
}
