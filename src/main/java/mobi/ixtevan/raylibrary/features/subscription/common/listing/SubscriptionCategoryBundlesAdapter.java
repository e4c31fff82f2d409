/*
 * Shows bundles as RecyclerView rows that hold only the bundle's name, each inflated from one item
 * layout; the adapter keeps its own copy of the list it is given and passes a tapped row's bundle
 * to a listener, which may be null.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.listing;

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
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBundle;

/**
 * The bundles of a subscription category; a tap reports the bundle.
 */
public class SubscriptionCategoryBundlesAdapter extends RecyclerView.Adapter<SubscriptionCategoryBundlesAdapter.ViewHolder> {

    private final Context context;
    /**
     * Filled only in the constructor, so later changes to the caller's list never reach the rows.
     */
    private final List<SubscriptionBundle> bundles = new ArrayList<>();
    private final OnCallbackListener listener;

    public SubscriptionCategoryBundlesAdapter(Context context, List<SubscriptionBundle> bundles, OnCallbackListener listener) {
        this.context = context;
        this.listener = listener;
        // A null list gives an empty adapter.
        if (bundles != null) this.bundles.addAll(bundles);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout params, but attachToRoot is false because RecyclerView
        // adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_subscription_bundle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubscriptionBundle bundle = bundles.get(position);
        holder.tvName.setText(bundle.getName());
        // Each bind sets a fresh click listener on the recycled row, so a tap reports the bundle
        // at the row's current position.
        holder.itemView.setOnClickListener(v -> {
            // With no listener a tap does nothing.
            if (listener != null) listener.onBundleSelected(bundle);
        });
    }

    @Override
    public int getItemCount() {
        return bundles.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The name view is looked up once per holder and reused on every bind.
            tvName = itemView.findViewById(R.id.tvBundleName);
        }
    }

    public interface OnCallbackListener {
        void onBundleSelected(SubscriptionBundle bundle);
    }
}
