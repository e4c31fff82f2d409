/*
 * Fills each spinner row from a LeaseMinimal list. The ArrayAdapter superclass inflates or reuses
 * the row view, and then setTitle replaces its text with the lease title. This is done the same
 * way for the closed spinner and for its drop-down.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMinimal;

/**
 * Lease picker rows: each row shows the lease title.
 */
public class LeaseSpinnerAdapter extends ArrayAdapter<LeaseMinimal> {

    public LeaseSpinnerAdapter(@NonNull Context context, int resource, @NonNull List<LeaseMinimal> leases) {
        super(context, resource, leases);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        setTitle(view, getItem(position));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        setTitle(view, getItem(position));
        return view;
    }

    /**
     * Leaves the row as the superclass filled it when the view is not a TextView or the list holds
     * null at that position.
     */
    private void setTitle(View view, LeaseMinimal lease) {
        if (view instanceof TextView && lease != null) {
            ((TextView) view).setText(lease.getTitle());
        }
    }
}
