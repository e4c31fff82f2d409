/*
 * Keeps a reference to the caller's list, not a copy, so getItemCount and binding always read what
 * the list holds now. Once the owner changes the list, a notify call is needed before the
 * RecyclerView shows the change. Rows are built in code rather than inflated, and there is only
 * one view type.
 */
package mobi.ixtevan.raylibrary.leave_request.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mobi.ixtevan.raylibrary.leave_request.custom_view.EntitlementItemView;
import mobi.ixtevan.raylibrary.object.Entitlement;

/**
 * One EntitlementItemView per entitlement; each row opens its leave type's requests. The list is
 * shared with the screen, which refills it and then reports the load complete.
 */
public class EntitlementRequestAdapter extends RecyclerView.Adapter<EntitlementRequestAdapter.EntitlementViewHolder> {

    private final List<Entitlement> entitlements;

    public EntitlementRequestAdapter(List<Entitlement> entitlements) {
        this.entitlements = entitlements;
    }

    @NonNull
    @Override
    public EntitlementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EntitlementItemView itemView = new EntitlementItemView(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EntitlementViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EntitlementViewHolder holder, int position) {
        // The same true flag goes to every row. position stays below the list size only while
        // every change to the list is followed by a notify.
        holder.itemView.setEntitlement(entitlements.get(position), true);
    }

    @Override
    public int getItemCount() {
        return entitlements.size();
    }

    static class EntitlementViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed as EntitlementItemView so binding needs no cast; it hides ViewHolder's itemView
         * field but holds the same view.
         */
        final EntitlementItemView itemView;

        EntitlementViewHolder(@NonNull EntitlementItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
