/*
 * Drives the add-vehicle form from the settings' map of field keys to FieldState, touching views
 * only through getViewByKey. onViewStarted applies each state to its view, isDataValid checks the
 * required text fields and marks empty ones with an error, and getVehicle copies every field that
 * is not hidden into a new Vehicle. The last two read the vehicle settings directly, so they
 * assume the settings that onViewStarted checked were present.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_new_vehicle;

import android.text.TextUtils;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.model.FieldState;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VehicleSettings;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitManagementSettings;
import mobi.ixtevan.raylibrary.utils.StringUtils;

public class AddVehiclePresenter implements AddVehicleContract.Presenter {

    private final AddVehicleContract.View view;
    private final VisitManagementSettings settings;

    public AddVehiclePresenter(AddVehicleContract.View view, VisitManagementSettings settings) {
        this.view = view;
        this.settings = settings;
    }

    @Override
    public void onViewStarted() {
        // Missing settings, or settings without vehicle settings, leave every field untouched and
        // show the content error instead.
        if(settings != null && settings.getVehicleSettings() != null) {
            for (Map.Entry<VehicleSettings.FieldString, FieldState> entry : settings.getVehicleSettings().getFieldStateMap().entrySet()) {
                setFieldByState(entry.getValue(), view.getViewByKey(entry.getKey()));
            }
        } else {
            view.showContentError();
        }
    }

    @Override
    public boolean isDataValid() {
        // Every required field is checked rather than stopping at the first gap, so all the empty
        // ones are marked at once. If plate and year are required and only the plate is filled,
        // the plate's error is cleared, the year gets one, and false is returned.
        boolean isValid = true;
        for (Map.Entry<VehicleSettings.FieldString, FieldState> entry : settings.getVehicleSettings().getFieldStateMap().entrySet()) {
            // NONE is skipped even when marked required.
            if(entry.getValue() == FieldState.REQUIRED && entry.getKey() != VehicleSettings.FieldString.NONE) {
                android.view.View requiredView = view.getViewByKey(entry.getKey());
                // A required key whose view is null or not a TextInputLayout is not checked and
                // does not affect the result.
                if(requiredView instanceof TextInputLayout) {
                    TextInputEditText editText = (TextInputEditText) ((TextInputLayout) requiredView).getEditText();
                    if(editText != null && editText.getText() != null) {
                        if(TextUtils.isEmpty(editText.getText().toString())) {
                            isValid = false;
                            editText.setError(App.mContext.getString(R.string.field_is_not_filled));
                        } else {
                            // Clearing the error lets a field that was fixed since the last
                            // attempt lose its old mark.
                            editText.setError(null);
                        }
                    }
                }
            }
        }
        return isValid;
    }

    @Override
    public Vehicle getVehicle() {
        Vehicle vehicle = new Vehicle();
        for (Map.Entry<VehicleSettings.FieldString, FieldState> entry : settings.getVehicleSettings().getFieldStateMap().entrySet()) {
            // VISIBLE, REQUIRED and null states are all read, so only HIDDEN fields leave the
            // matching Vehicle property unset.
            if(entry.getValue() != FieldState.HIDDEN) {
                String value = getFieldValue(view.getViewByKey(entry.getKey()));
                switch (entry.getKey()) {
                    case PLATE_NUMBER_FIELD:
                        vehicle.setPlateNumber(value);
                        break;
                    case MAKE_FIELD:
                        vehicle.setMake(value);
                        break;
                    case MODEL_FIELD:
                        vehicle.setModel(value);
                        break;
                    case COLOR_FIELD:
                        vehicle.setColor(value);
                        break;
                    case YEAR_FIELD:
                        vehicle.setYear(value);
                        break;
                    default:
                        break;
                }
            }
        }
        return vehicle;
    }

    private void setFieldByState(FieldState state, android.view.View view) {
        // Keys that have no view on screen are ignored.
        if(view == null) { return; }

        // A missing state is treated like HIDDEN.
        if(state == null) {
            view.setVisibility(android.view.View.GONE);
        } else {
            switch (state) {
                case HIDDEN:
                    view.setVisibility(android.view.View.GONE);
                    break;
                case VISIBLE:
                    view.setVisibility(android.view.View.VISIBLE);
                    break;
                case REQUIRED:
                    view.setVisibility(android.view.View.VISIBLE);
                    if(view instanceof TextInputLayout) {
                        StringUtils.appendRequiredStar((TextInputLayout) view);
                    }
                    break;
            }
        }
    }

    private String getFieldValue(android.view.View fieldView) {
        // Defaults to an empty string, so getVehicle sets "" rather than null when a view is
        // missing or has no edit text.
        String value = "";
        if(fieldView instanceof TextInputLayout) {
            EditText editText = ((TextInputLayout) fieldView).getEditText();
            if(editText != null) {
                value = editText.getText().toString();
            }
        }
        return value;
    }
}
