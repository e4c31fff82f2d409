/*
 * Lists existing visitors in a RecyclerView, asking the presenter for each row and for the count
 * on every call rather than holding a copy of the list. Loader rows get a plain layout; every
 * other row gets the visitor layout, but only DATA rows are filled in. Tapping a row reports its
 * visitor to the listener. Checkbox ticks are recorded in an adapter-wide set, so a recycled
 * holder can restore the right state, and each tick or untick is also reported to the listener.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_existing_visitors.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.features.visitor_management.add_existing_visitors.listing.items.ExistingVisitorDetailItem;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.AddExistingContract;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.listing.items.ExistingListItem;

/**
 * Adapter for the RecyclerView to show Existing visitors list
 */

public class AddExistingVisitorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private AddExistingContract.Presenter presenter;
    private OnCallbackListener listener;
    /**
     * Owned by the adapter and outlives any holder. As a HashSet it relies on Visitor's equals and
     * hashCode, so whether a re-bound visitor counts as ticked depends on how Visitor defines
     * them.
     */
    private final Set<Visitor> checkedVisitors = new HashSet<>();

    public AddExistingVisitorsAdapter(Context context,
                                      AddExistingContract.Presenter presenter,
                                      OnCallbackListener listener) {
        this.presenter = presenter;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * The position must lie within getListItemsCount(), since the presenter is the only source of
     * rows.
     */
    private ExistingListItem getItemAt(int position) {

        return presenter.getListItemAtPosition(position);
    }

    @Override
    public int getItemViewType(int position) {
        ExistingListItem item = getItemAt(position);
        // A null item falls back to type 0, which onCreateViewHolder then passes through
        // Type.fromInt like any other type.
        return item != null ? item.getType() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        ExistingListItem.Type rowType = ExistingListItem.Type.fromInt(viewType);
        // Only LOADER selects the loader layout, so any other type, not just DATA, gets a
        // VisitorViewHolder.
        switch (rowType) {
            case LOADER:
                view = inflater.inflate(R.layout.item_loader, parent, false);
                viewHolder = new LoadingViewHolder(view);
                break;
            // View for all other types of view.
            default:
                view = inflater.inflate(R.layout.view_visitor_row, parent, false);
                viewHolder = new AddExistingVisitorsAdapter.VisitorViewHolder(view);

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only DATA rows are bound; a visitor-layout holder created for any other type keeps
        // whatever it last showed.
        switch (ExistingListItem.Type.fromInt(viewHolder.getItemViewType())) {
            case DATA:
                ((VisitorViewHolder) viewHolder).renderVisitorItem(position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The presenter must keep this count consistent with getListItemAtPosition, or binding
        // will ask for rows it cannot supply.
        return presenter.getListItemsCount();
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Non-static so it can reach the adapter's getItemAt, listener and checkedVisitors.
     */
    class VisitorViewHolder extends RecyclerView.ViewHolder {
        private View vRow;
        private TextView tvName, tvEmail, tvNationality, tvPhoneNumber;
        private CheckBox checkBox;

        /**
         * Selected visitor data
         */
        private Visitor visitor;

        VisitorViewHolder(View itemView) {
            super(itemView);
            vRow = itemView.findViewById(R.id.vRow);
            tvName = itemView.findViewById(R.id.tvName);
            tvEmail = itemView.findViewById(R.id.tvEmail);
            tvNationality = itemView.findViewById(R.id.tvNationality);
            tvPhoneNumber = itemView.findViewById(R.id.tvPhoneNumber);
            checkBox = itemView.findViewById(R.id.checkBox);
        }


        /**
         * A DATA row is assumed to hold an ExistingVisitorDetailItem; a null visitor hides the
         * whole row instead of leaving stale content visible.
         */
        private void renderVisitorItem(int position) {
            // cast to visitor item
            ExistingVisitorDetailItem item = (ExistingVisitorDetailItem) getItemAt(position);
            Visitor visitor = item.getVisitor();
            if (visitor != null) {
                // Kept in a field so the checkbox listener set up in setCheckBox acts on the
                // visitor bound now; it is replaced on every bind as holders are recycled.
                this.visitor = visitor;
                vRow.setVisibility(View.VISIBLE);
                setUserName(visitor.getFirstName(), visitor.getLastName());
                setEmail(visitor.getEmail());
                setNationality(visitor.getNationality());
                // The phone number is hidden for every row in this list, whatever the visitor
                // holds.
                tvPhoneNumber.setVisibility(View.GONE);
                setCheckBox();

                // The lambda captures this bind's local visitor, so a tap reports the row's
                // current visitor.
                vRow.setOnClickListener(v -> listener.onExistingVisitorSelected(visitor));
            } else {
                vRow.setVisibility(View.GONE);
            }
        }

        /**
         * The checked state is restored from the ticks reported for the bound visitor.
         */
        private void setCheckBox() {
            checkBox.setVisibility(View.VISIBLE);
            // The old listener must be detached first; otherwise setChecked on a recycled holder
            // would fire it, adding or removing the previously bound visitor and sending a false
            // callback.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(checkedVisitors.contains(visitor));
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // With no listener a tick is neither recorded in checkedVisitors nor reported, so
                // the box reverts on the next bind.
                if (listener != null) {
                    if (isChecked) {
                        checkedVisitors.add(visitor);
                        listener.onCheckBoxSelected(visitor);
                    } else {
                        checkedVisitors.remove(visitor);
                        listener.onCheckBoxUnselected(visitor);
                    }
                }

            });
        }

        /**
         * Shown only for a non-null, non-empty address; otherwise the view is removed from the
         * layout.
         */
        private void setEmail(String email) {
            if (email != null && !email.isEmpty()) {
                tvEmail.setVisibility(View.VISIBLE);
                tvEmail.setText(email);
            } else {
                tvEmail.setVisibility(View.GONE);
            }
        }

        private void setNationality(String nationalityName) {

            if (nationalityName != null && !nationalityName.isEmpty()) {
                tvNationality.setVisibility(View.VISIBLE);
                tvNationality.setText(nationalityName);
            } else {
                tvNationality.setVisibility(View.GONE);
            }
        }

        /**
         * The first name decides visibility: ("Ann", null) shows "Ann", ("Ann", "Lee") shows "Ann
         * Lee", and (null or "", "Lee") hides the name entirely.
         */
        private void setUserName(String firstName, String lastName) {
            if (firstName == null && lastName == null) {
                tvName.setVisibility(View.GONE);
            } else if (firstName == null || firstName.isEmpty()) {
                tvName.setVisibility(View.GONE);
            } else {
                String name = firstName;
                if (lastName != null && !lastName.isEmpty()) {
                    name = name + " " + lastName;
                }
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(name);
            }
        }


    }

    /**
     * Implemented by the host screen. The checkbox callbacks do not fire while a bind restores the
     * ticked state, because the listener is detached during setChecked.
     */
    public interface OnCallbackListener {
        void onExistingVisitorSelected(Visitor visitor);

        void onCheckBoxSelected(Visitor visitor);

        void onCheckBoxUnselected(Visitor visitor);
    }
}
