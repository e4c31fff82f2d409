/*
 * Binds focal groups into rows that show each group's name and its user count, and reports a
 * tapped group to the listener given at construction. The adapter keeps its own list filled from
 * the one it was given, so later adds or removes on the caller's list do not show up here.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_focal_groups.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionFocalGroup;

/**
 * The focal groups to pick from; a tap reports the group.
 */
public class SubscriptionFocalGroupAdapter extends RecyclerView.Adapter<SubscriptionFocalGroupAdapter.ViewHolder> {

    private final Context context;
    private final List<SubscriptionFocalGroup> focalGroups = new ArrayList<>();
    private final OnAdapterListener listener;

    public SubscriptionFocalGroupAdapter(Context context, List<SubscriptionFocalGroup> focalGroups, OnAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        // A null list leaves the adapter empty instead of failing on the first bind.
        if (focalGroups != null) this.focalGroups.addAll(focalGroups);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_subscription_focal_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubscriptionFocalGroup group = focalGroups.get(position);
        holder.tvName.setText(group.getName());
        // A group whose users are null counts as 0, so the row still gets a formatted count.
        int count = group.getUsers() != null ? group.getUsers().size() : 0;
        holder.tvCount.setText(context.getString(R.string.subscription__focal_group_users_v1, count));
        // The listener is set again on every bind and captures this position's group, so a
        // recycled row reports the group it now shows rather than an earlier one.
        holder.itemView.setOnClickListener(v -> {
            // With no listener, taps are ignored.
            if (listener != null) listener.onGroupSelected(group);
        });
    }

    @Override
    public int getItemCount() {
        return focalGroups.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvCount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvFocalGroupName);
            tvCount = itemView.findViewById(R.id.tvFocalGroupUsers);
        }
    }

    public interface OnAdapterListener {
        void onGroupSelected(SubscriptionFocalGroup focalGroup);
    }
}
