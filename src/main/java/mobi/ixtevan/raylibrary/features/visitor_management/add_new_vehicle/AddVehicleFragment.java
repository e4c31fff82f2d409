/*
 * Hosts the add-vehicle form. GUI reads the visit settings from the arguments, binds the input
 * views, and then creates the presenter and calls onViewStarted, which shows, hides or marks each
 * field through getViewByKey. The views must therefore be found before that call. The toolbar's
 * Done action asks the presenter to validate, hands the built vehicle to the listener given in
 * setCallbackListener, and navigates back.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_new_vehicle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VehicleSettings;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitManagementSettings;
import mobi.ixtevan.raylibrary.features.visitor_management.VisitManagementCallback;
import mobi.ixtevan.raylibrary.features.visitor_management.common.callback.AddVehiclesListener;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Fragment responsible for letting user to add new vehicle to the visitor details
 */

public class AddVehicleFragment extends RayBaseFragment implements AddVehicleContract.View {
    /**
     * Key under which GUI looks up the serialized settings, so the caller must store them in the
     * arguments under this same string.
     */
    private final String SETTINGS_BUNDLE = "SETTINGS_BUNDLE";
    private TextView tvMessage;
    private ScrollView formContainer;
    private TextInputLayout plateNumberInputLayout, makeInputLayout, modelInputLayout,
            colorInputLayout, yearInputLayout;
    private AddVehiclesListener addVehicleListener;
    private VisitManagementCallback callback;
    private AddVehicleContract.Presenter presenter;
    private VisitManagementSettings settings;

    @Override
    public void GUI(Bundle savedInstanceState) {
        //get arguments
        if(getArguments() != null) {
            // Without arguments the settings stay null, and the presenter then shows the content
            // error instead of the form.
            settings = (VisitManagementSettings) getArguments().getSerializable(SETTINGS_BUNDLE);
        }
        super.GUI(savedInstanceState);
        //set GUI
        initViews();
        //setup presenter
        presenter = new AddVehiclePresenter(this, settings);
        // Runs after initViews because it calls back into getViewByKey, which returns the layouts
        // found there.
        presenter.onViewStarted();

        // Set up after the presenter exists, since the Done handler calls isDataValid and
        // getVehicle on it.
        setupToolbar();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        ToolbarConfig config = new ToolbarConfig(getString(R.string.add_new_vehicle),
                RayToolbar.Type.SUB, true);
        return config;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_add_vehicle;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void initViews() {
        formContainer = findViewById(R.id.formContainer);
        tvMessage = findViewById(R.id.tvMessage);
        plateNumberInputLayout = findViewById(R.id.plateNumberInputLayout);
        makeInputLayout = findViewById(R.id.makeInputLayout);
        modelInputLayout = findViewById(R.id.modelInputLayout);
        colorInputLayout = findViewById(R.id.colorInputLayout);
        yearInputLayout = findViewById(R.id.yearInputLayout);
    }

    private void setupToolbar() {
        toolbar.setRightText(getString(R.string.done), false, v -> {
            // If no listener has been set, Done does nothing at all: no validation, no toast, no
            // navigation.
            if(addVehicleListener != null) {
                if(presenter.isDataValid()) {
                    addVehicleListener.onAddVehicleCompleted(presenter.getVehicle());
                    // Navigation back happens only after a valid vehicle has been delivered; an
                    // invalid form stays open with a toast.
                    onBackPressed();
                } else {
                    Toast.makeText(getContext(),
                            R.string.please_fill_all_the_required_fields,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void showContentError() {
        // Replaces the whole form with generic error text, so no fields can be edited.
        formContainer.setVisibility(View.GONE);
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(getString(R.string.error));
    }

    @Override
    public android.view.View getViewByKey(VehicleSettings.FieldString key) {
        // NONE and any other unlisted key map to null, which setFieldByState skips and
        // getFieldValue reads as an empty string.
        switch (key) {
            case PLATE_NUMBER_FIELD:
                return plateNumberInputLayout;
            case MAKE_FIELD:
                return makeInputLayout;
            case MODEL_FIELD:
                return modelInputLayout;
            case COLOR_FIELD:
                return colorInputLayout;
            case YEAR_FIELD:
                return yearInputLayout;
            default:
                return null;
        }
    }

    /**
     * Must be called before the user taps Done; the callback is only stored here.
     */
    public void setCallbackListener(AddVehiclesListener addVehicleListener,
                                    VisitManagementCallback callback) {
        this.addVehicleListener = addVehicleListener;
        this.callback = callback;
    }

    @Override
    public String getGAName() {
        return "Add New Vehicle";
    }
}
