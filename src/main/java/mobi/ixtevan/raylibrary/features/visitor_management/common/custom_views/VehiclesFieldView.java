/*
 * Vehicles section of a visit form, built on a parent field view that provides the title, content
 * area, tab strip, item container and separators. One setup adds two tabs: the tab with tag 1 asks
 * to add existing vehicles, and any other integer tag asks to add new ones. The other setups fill
 * the container with vehicle rows, editable or read-only. Deleting an editable row removes it and
 * its following separator, then reports the vehicle. lock drops the callback, which stops tab
 * clicks and deletions.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;

public class VehiclesFieldView extends VisitDataFieldView {
    private VehicleFieldCallbackListener fieldViewCallbackListener;

    public VehiclesFieldView(Context context) {
        super(context);
    }

    public VehiclesFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VehiclesFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Resubmit mode keeps the content area visible even with no vehicles, and makes any rows
     * editable.
     */
    public void setupResubmitMode(ArrayList<Vehicle> vehicles) {
        tvTitle.setText(getContext().getString(R.string.vehicles));
        vContent.setVisibility(VISIBLE);
        if (vehicles != null && !vehicles.isEmpty()) {
            addVehicleRowFields(vehicles, true);
        }
    }

    /**
     * An empty or null list hides the content area and leaves the item container untouched.
     */
    public void setup(ArrayList<Vehicle> vehicles, boolean isEditable) {
        tvTitle.setText(getContext().getString(R.string.vehicles));
        if (vehicles != null && !vehicles.isEmpty()) {
            vContent.setVisibility(VISIBLE);
            addVehicleRowFields(vehicles, isEditable);
        } else {
            vContent.setVisibility(GONE);
        }
    }

    /**
     * Tab indexes 0 and 1 must match the tag values checked in onClick.
     */
    public void setup(final VehicleFieldCallbackListener fieldViewCallbackListener) {
        this.fieldViewCallbackListener = fieldViewCallbackListener;
        tvTitle.setText(getContext().getString(R.string.vehicles));
        String newTagName = getContext().getString(R.string.add_new_vehicles);
        String existingTagName = getContext().getString(R.string.add_existing_vehicles);
        createTab(newTagName, 0);
        tabsContainer.addView(getRowSeparator());
        createTab(existingTagName, 1);
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof Integer && fieldViewCallbackListener != null) {
            if ((Integer)tag == 1) {
                fieldViewCallbackListener.onAddExistingVehicleClicked();
            } else {
                fieldViewCallbackListener.onAddNewVehicleClicked();
            }
        }
    }

    /**
     * Clears the container first, so calling this again replaces the rows rather than adding to
     * them. Editable rows are each followed by a separator, which the delete handler relies on.
     * Read-only rows get separators only between them, so 3 rows give row, separator, row,
     * separator, row.
     */
    public void addVehicleRowFields(ArrayList<Vehicle> vehicles, boolean isEditable) {
        itemsContainer.removeAllViews();
        int size = vehicles.size();
        for (int index = 0; index < size; index++) {
            addRowView(vehicles.get(index), isEditable);
            if (isEditable) {
                itemsContainer.addView(getRowSeparator(true));
            } else if (index < size - 1) {
                itemsContainer.addView(getRowSeparator(false));
            }
        }
    }

    private void addRowView(Vehicle vehicle, boolean isEditable) {
        VehicleRowView rowView = new VehicleRowView(getContext());
        if (isEditable) {
            // The vehicle's owner is shown as the row's name.
            rowView.setup(vehicle, vehicle.getOwner(), true, (vehicleRowView, vehicle1) -> {
                if (fieldViewCallbackListener != null) {
                    // The separator at index + 1 is removed first, while the row's index is still
                    // valid. Only then is the row itself removed.
                    int indexOfChild = itemsContainer.indexOfChild(vehicleRowView);
                    itemsContainer.removeViewAt(indexOfChild + 1);
                    itemsContainer.removeView(vehicleRowView);
                    fieldViewCallbackListener.onVehicleDeleted(vehicle1);
                }
            });
        } else {
            rowView.setup(vehicle, vehicle.getOwner(), false);
        }
        itemsContainer.addView(rowView);
    }

    /**
     * After this, deletions also stop, because the delete handler checks the callback before
     * removing anything.
     */
    public void lock() {
        fieldViewCallbackListener = null;
    }
}
