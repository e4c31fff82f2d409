/*
 * Shows addresses as rows with a title, a location, a selection marker and an edit button that
 * appears only for editable entries. Tapping a row makes that address the only selected one,
 * stores it as the current address in S.prefs, redraws the list and then calls the listener set
 * through setOnAddressSelectedListener. Each bind also marks as selected any address whose id
 * matches the stored current address, so the stored choice shows again after rebinding. The
 * context must be an Activity, because the edit button casts it to start AddressInfoActivity for a
 * result.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.AddressInfoActivity;
import mobi.ixtevan.raylibrary.object.Address;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.rayui.FFTextView;

/**
 * An adapter class that used to display addresses.
 */

public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.ViewHolder> {

    /**
     * Request code that the edit button passes to startActivityForResult, so the host Activity can
     * tell the edit screen's result apart.
     */
    public static int REQUEST_EDIT_ADDRESS = 22;

    private Context mContext;
    /**
     * Kept by reference, not copied: selection flags are written straight into the caller's
     * Address objects.
     */
    private ArrayList<Address> addresses;
    /**
     * Called after every row tap without a null check, so it must be set before any row can be
     * tapped.
     */
    private OnAddressSelectedListener onAddressSelectedListener;

    public AddressesAdapter(Context context, ArrayList<Address> addresses) {
        mContext = context;
        this.addresses = addresses;
    }

    @Override
    public AddressesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        AddressesAdapter.ViewHolder holder = new AddressesAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(AddressesAdapter.ViewHolder holder, final int position) {

        final Address address = addresses.get(position);

        FFTextView addressTitle = holder.addressTitle;
        FFTextView addressLocation = holder.addressLocation;
        FFTextView checkbox = holder.checkbox;
        ImageView editBtn = holder.editBtn;
        RelativeLayout mainLayout = holder.mainLayout;

        addressTitle.setText(address.getName());
        addressLocation.setText(address.getAddressDetails());

        // Clears every flag before setting the tapped one, so only this address stays selected.
        // The full redraw then removes the highlight from the previously selected row.
        mainLayout.setOnClickListener(view -> {
            for (int i = 0; i < addresses.size(); i++)
                addresses.get(i).setSelected(false);

            address.setSelected(true);
            S.prefs.setCurrentAddress(address);
            notifyDataSetChanged();
            // Passes no arguments; the receiver can read the choice from S.prefs, which is updated
            // just before this call.
            onAddressSelectedListener.onAddressSelected();
        });

        // The edit button is shown only when isEditable() returns true; non-editable addresses get an
        // invisible button that still keeps its space in the row.
        if (address.isEditable()) {
            editBtn.setVisibility(View.VISIBLE);
            editBtn.setOnClickListener(view -> {
                // Carries every address field to the edit screen, with "is_edit" set to true.
                Intent intent = new Intent(mContext, AddressInfoActivity.class);
                intent.putExtra("country", address.getCountry());
                intent.putExtra("region", address.getRegion());
                intent.putExtra("city", address.getCity());
                intent.putExtra("street", address.getStreet());
                intent.putExtra("longitude", address.getLongitude());
                intent.putExtra("latitude", address.getLatitude());
                intent.putExtra("is_edit", true);
                intent.putExtra("id", address.getId());
                intent.putExtra("type", address.getType());
                intent.putExtra("name", address.getName());
                intent.putExtra("building", address.getBuilding());
                intent.putExtra("floor", address.getFloor());
                intent.putExtra("more_information", address.getMoreInstructions());
                ((Activity) mContext).startActivityForResult(intent, REQUEST_EDIT_ADDRESS);
            });
        } else {
            editBtn.setVisibility(View.INVISIBLE);
        }

        // Sets the flag on each address whose id equals the stored current id, for example on the
        // item with id 7 in a list of ids 3, 7, 9. It never clears flags; clearing happens only in
        // the tap handler.
        for (int i = 0; i < addresses.size(); i++) {
            if (S.prefs.getCurrentAddress() != null) {
                if (addresses.get(i).getId() == S.prefs.getCurrentAddress().getId()) {
                    addresses.get(i).setSelected(true);
                }
            }
        }

        // Selected state is pushed onto the three views so that any selector-based styling in the
        // row reflects the choice.
        addressTitle.setSelected(addresses.get(position).isSelected());
        addressLocation.setSelected(addresses.get(position).isSelected());
        checkbox.setSelected(addresses.get(position).isSelected());
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        this.onAddressSelectedListener = onAddressSelectedListener;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public FFTextView addressTitle, addressLocation, checkbox;
        public ImageView editBtn;
        private RelativeLayout mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            addressTitle = itemView.findViewById(R.id.textView_address_title);
            addressLocation = itemView.findViewById(R.id.textView_address_location);
            checkbox = itemView.findViewById(R.id.checkbox);
            editBtn = itemView.findViewById(R.id.imageView_edit);
            mainLayout = itemView.findViewById(R.id.main_layout);
        }
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected();
    }
}
