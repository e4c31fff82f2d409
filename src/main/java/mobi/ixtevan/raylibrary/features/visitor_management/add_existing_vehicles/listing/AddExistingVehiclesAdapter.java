/*
 * Draws the rows of a list whose items and count live in a presenter, looked up by position on
 * every call, so the adapter keeps no list of its own. View type 1 inflates a loader row and every
 * other type inflates a vehicle row, but only type 0 rows are bound to data. A set of checked
 * vehicles is held here so each recycled row can restore its checkbox state. Each user toggle
 * updates that set first and then goes to the optional listener.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_existing_vehicles.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.features.visitor_management.add_existing_vehicles.listing.items.ExistingVehicleDetailItem;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.AddExistingContract;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.listing.items.ExistingListItem;

public class AddExistingVehiclesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AddExistingContract.Presenter presenter;
    private LayoutInflater inflater;
    private OnCallbackListener listener;
    /**
     * Survives row recycling, unlike the checkbox views themselves, and is the source each bind
     * reads to restore a checkbox. Membership depends on Vehicle's equals and hashCode.
     */
    private final Set<Vehicle> checkedVehicles = new HashSet<>();

    /**
     * Receives only user toggles: binding sets the checkbox with no listener attached, so
     * restoring state on a recycled row reaches neither method.
     */
    public static interface OnCallbackListener {
        public void onCheckBoxSelected(Vehicle vehicle);

        public void onCheckBoxUnselected(Vehicle vehicle);
    }

    public AddExistingVehiclesAdapter(Context context, AddExistingContract.Presenter presenter,
            OnCallbackListener listener) {
        this.presenter = presenter;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Every lookup goes back to the presenter, so the adapter sees a change to the presenter's
     * list only after the view sends it a notify call.
     */
    private ExistingListItem getItemAt(int position) {
        return presenter.getListItemAtPosition(position);
    }

    @Override
    public int getItemViewType(int position) {
        ExistingListItem item = getItemAt(position);
        // A missing item, such as a position past the end of the presenter's list, falls back to 0
        // and is treated as a vehicle row.
        return (item != null) ? item.getType() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 1 is the loader row, everything else is a vehicle row
        if (viewType != 1) {
            View v = inflater.inflate(R.layout.view_vehicle_row, parent, false);
            return new VehicleViewHolder(v);
        }

        View v = inflater.inflate(R.layout.item_loader, parent, false);
        return new LoadingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loader rows have nothing to fill in, so only vehicle rows of type 0 are rendered.
        if (holder.getItemViewType() == 0) {
            VehicleViewHolder dataHolder = (VehicleViewHolder) holder;
            dataHolder.renderVehicleItem(position);
        }
    }

    @Override
    public int getItemCount() {
        return presenter.getListItemsCount();
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View v) {
            super(v);
        }
    }

    class VehicleViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPlateNumber;
        private TextView tvCar;
        private View vRow;
        private CheckBox checkBox;
        private TextView tvVisitorName;
        private ImageView ivDot;
        private TextView tvColor;
        private TextView tvYearModel;
        private Vehicle vehicle;

        VehicleViewHolder(View itemView) {
            super(itemView);
            vRow = itemView.findViewById(R.id.vRow);
            tvPlateNumber = itemView.findViewById(R.id.tvPlateNumber);
            tvCar = itemView.findViewById(R.id.tvCar);
            tvVisitorName = itemView.findViewById(R.id.tvVisitorName);
            tvColor = itemView.findViewById(R.id.tvColor);
            tvYearModel = itemView.findViewById(R.id.tvYearModel);
            ivDot = itemView.findViewById(R.id.ivDot);
            checkBox = itemView.findViewById(R.id.checkBox);
        }

        private void renderVehicleItem(int position) {
            // The cast expects every item reported as type 0 to wrap a vehicle.
            ExistingVehicleDetailItem item = (ExistingVehicleDetailItem) getItemAt(position);
            Vehicle vehicle = item.getVehicle();
            // A null vehicle collapses the whole row with GONE so it takes no space. The holder's
            // vehicle field then still names whatever it last showed.
            if (vehicle != null) {
                // Stored in the holder because the checkbox lambda reads it later, when the user
                // toggles the box, not during this bind.
                this.vehicle = vehicle;
                vRow.setVisibility(View.VISIBLE);

                setPlateNumber(vehicle.getPlateNumber());
                setCar(vehicle.getMake());
                setName(vehicle.getOwner());
                String color = vehicle.getColor();
                setColor(color);
                String year = vehicle.getYear();
                setYear(year);
                setDot(color, year);
                setCheckBox();
            } else {
                vRow.setVisibility(View.GONE);
            }
        }

        private void setCheckBox() {
            checkBox.setVisibility(View.VISIBLE);
            // The listener from this holder's previous vehicle is removed before setChecked.
            // Otherwise restoring the state would add or remove that old vehicle in
            // checkedVehicles and call the listener for a change the user never made.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(checkedVehicles.contains(vehicle));
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    checkedVehicles.add(vehicle);
                } else {
                    checkedVehicles.remove(vehicle);
                }
                if (listener != null) {
                    if (isChecked) {
                        listener.onCheckBoxSelected(vehicle);
                    } else {
                        listener.onCheckBoxUnselected(vehicle);
                    }
                }
            });
        }

        /**
         * The dot shows only when both values are present, so a row with only a color or only a
         * year has none. The second argument is the year.
         */
        private void setDot(String color, String model) {
            if (color == null || color.isEmpty() || model == null || model.isEmpty()) {
                ivDot.setVisibility(View.GONE);
            } else {
                ivDot.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Each setter sets visibility in both branches because a recycled holder may still have a
         * view hidden from an earlier row. Null and empty strings both hide the view.
         */
        private void setYear(String model) {
            if (model == null || model.isEmpty()) {
                tvYearModel.setVisibility(View.GONE);
            } else {
                tvYearModel.setVisibility(View.VISIBLE);
                tvYearModel.setText(model);
            }
        }

        private void setColor(String color) {
            if (color == null || color.isEmpty()) {
                tvColor.setVisibility(View.GONE);
            } else {
                tvColor.setVisibility(View.VISIBLE);
                tvColor.setText(color);
            }
        }

        private void setName(String visitorName) {
            if (visitorName == null || visitorName.isEmpty()) {
                tvVisitorName.setVisibility(View.GONE);
            } else {
                tvVisitorName.setVisibility(View.VISIBLE);
                tvVisitorName.setText(visitorName);
            }
        }

        private void setCar(String make) {
            if (make == null || make.isEmpty()) {
                tvCar.setVisibility(View.GONE);
            } else {
                tvCar.setVisibility(View.VISIBLE);
                tvCar.setText(make);
            }
        }

        private void setPlateNumber(String plateNumber) {
            if (plateNumber == null || plateNumber.isEmpty()) {
                tvPlateNumber.setVisibility(View.GONE);
            } else {
                tvPlateNumber.setVisibility(View.VISIBLE);
                tvPlateNumber.setText(plateNumber);
            }
        }
    }
}
