/*
 * One row describing a vehicle: plate, make, owner name, colour and year. Each text view is hidden
 * when its value is null or empty. A dot view appears only when both colour and year are present.
 * In editable mode a delete icon is shown, and a tap hands this row and its vehicle to the
 * callback. The callback is read at tap time, so it can be set or replaced after the row is set
 * up.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;

public class VehicleRowView extends LinearLayout {
    private VehicleRowViewCallbackListener rowViewCallbackListener;
    private TextView tvPlateNumber;
    private TextView tvVisitorName;
    private TextView tvCar;
    private TextView tvColor;
    private TextView tvYearModel;
    private AppCompatImageView ivDeleteVehicle;
    private View ivDot;
    /**
     * Kept so the delete tap can pass the same vehicle back to the callback.
     */
    private Vehicle vehicle;

    public VehicleRowView(Context context) {
        super(context);
        inflate();
    }

    public VehicleRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public VehicleRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate() {
        inflate(getContext(), R.layout.view_vehicle_row, this);
        ivDot = findViewById(R.id.ivDot);
        tvPlateNumber = findViewById(R.id.tvPlateNumber);
        tvCar = findViewById(R.id.tvCar);
        tvVisitorName = findViewById(R.id.tvVisitorName);
        tvColor = findViewById(R.id.tvColor);
        tvYearModel = findViewById(R.id.tvYearModel);
        ivDeleteVehicle = findViewById(R.id.ivDeleteVehicle);
    }

    /**
     * Stores the callback and then delegates to the plain setup. Calling the plain setup alone
     * leaves any earlier callback in place.
     */
    public void setup(final Vehicle vehicle, String visitorName, final boolean isEditable,
                      final VehicleRowViewCallbackListener rowViewCallbackListener) {
        this.rowViewCallbackListener = rowViewCallbackListener;
        setup(vehicle, visitorName, isEditable);
    }

    public void setup(final Vehicle vehicle, String visitorName, final boolean isEditable) {
        this.vehicle = vehicle;
        // A null vehicle leaves every view as it was, including the delete icon.
        if (vehicle != null) {
            setPlateNumber(vehicle.getPlateNumber());
            setCar(vehicle.getMake());
            setName(visitorName);
            String color = vehicle.getColor();
            setColor(color);
            String yearModel = vehicle.getYear();
            setYearModel(yearModel);
            setXButton(isEditable);
            setDot(color, yearModel);
        }
    }

    /**
     * Editable rows get a fresh click handler on each setup. Read-only rows hide the icon but keep
     * any handler set earlier.
     */
    private void setXButton(final boolean isEditable) {
        if (isEditable) {
            ivDeleteVehicle.setVisibility(VISIBLE);
            ivDeleteVehicle.setOnClickListener(view -> {
                if ((rowViewCallbackListener != null)) {
                    rowViewCallbackListener.onXClicked(VehicleRowView.this, vehicle);
                }
            });
        } else {
            ivDeleteVehicle.setVisibility(GONE);
        }
    }

    private void setDot(String color, String yearModel) {
        // The dot shows only when both colour and year are non-empty. For example, colour "Red"
        // with year "" hides it.
        if ((color == null || color.isEmpty()) || (yearModel == null || yearModel.isEmpty())) {
            ivDot.setVisibility(GONE);
        } else {
            ivDot.setVisibility(VISIBLE);
        }
    }

    private void setYearModel(String yearModel) {
        if (yearModel != null && !yearModel.isEmpty()) {
            tvYearModel.setVisibility(VISIBLE);
            tvYearModel.setText(yearModel);
        } else {
            tvYearModel.setVisibility(GONE);
        }
    }

    private void setColor(String color) {
        if (color != null && !color.isEmpty()) {
            tvColor.setVisibility(VISIBLE);
            tvColor.setText(color);
        } else {
            tvColor.setVisibility(GONE);
        }
    }

    private void setName(String visitorName) {
        if (visitorName != null && !visitorName.isEmpty()) {
            tvVisitorName.setVisibility(VISIBLE);
            tvVisitorName.setText(visitorName);
        } else {
            tvVisitorName.setVisibility(GONE);
        }
    }

    private void setCar(String car) {
        if (car != null && !car.isEmpty()) {
            tvCar.setVisibility(VISIBLE);
            tvCar.setText(car);
        } else {
            tvCar.setVisibility(GONE);
        }
    }

    private void setPlateNumber(String plateNumber) {
        if (plateNumber != null && !plateNumber.isEmpty()) {
            tvPlateNumber.setVisibility(VISIBLE);
            tvPlateNumber.setText(plateNumber);
        } else {
            tvPlateNumber.setVisibility(GONE);
        }
    }

    public interface VehicleRowViewCallbackListener {
        void onXClicked(VehicleRowView vehicleRowView, Vehicle vehicle);
    }
}
