/*
 * Hosts the form for creating a visit or resubmitting a fetched one, and keeps a working Visit in
 * step with its field views. Arguments are read in preGUI. GUI then finds the views, builds the
 * presenter and wires the listeners, and the presenter calls back with settings, loading, error
 * and fetched-visit states. Each field change copies the form values into the visit and re-enables
 * the submit button from canSubmitVisit. Visitor and vehicle pickers are opened through the
 * callback and return their results through the listener methods, so the callback must be set
 * before GUI runs.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_visit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitManagementSettings;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.features.visitor_management.VisitManagementCallback;
import mobi.ixtevan.raylibrary.features.visitor_management.common.callback.AddVehiclesListener;
import mobi.ixtevan.raylibrary.features.visitor_management.common.callback.AddVisitorsListener;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.PurposeFieldView;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.ToFromDateFieldView;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.VehiclesFieldView;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.VisitDataFieldView;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.VisitorsFieldView;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitManagementRepository;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Screen for adding a new visit or resubmitting an existing one.
 */
@AndroidEntryPoint
public class AddVisitFragment extends Hilt_AddVisitFragment implements AddVisitContract.View,
        View.OnClickListener,
        AddVisitorsListener,
        AddVehiclesListener {

    private LoaderView vLoader;
    private TextView vMessage;

    private ToFromDateFieldView vDates;
    private PurposeFieldView vPurpose;
    private VisitorsFieldView vVisitors;
    private VehiclesFieldView vVehicles;

    private View vContent, btnSubmit;
    private LinearLayout termsContainer;
    private TextView tvTermsAndConditions;

    /**
     * Filled by the generated members injector, which assigns this field directly from the same
     * package, so it cannot be private.
     */
    @Inject
    VisitManagementRepository visitRepo;

    /**
     * Argument keys. When the visit id key is missing, visitId stays 0 and the background flag
     * stays false.
     */
    private String ARG_VISIT_ID = "ARG_VISIT_ID";
    private String ARG_UPDATE_IN_BG = "ARG_UPDATE_IN_BG";

    private int visitId;
    private boolean isUpdateInBackground;
    /**
     * Working copy that every field listener writes into. It starts as an empty Visit so that
     * saves and checks work before any fetched visit arrives, and setVisitData replaces it.
     */
    private Visit visit = new Visit();
    private VisitManagementCallback callback;

    /**
     * Selected visitors and vehicles, handed to the visit on every saveVisitData call.
     * setVisitData replaces them with the lists taken from the fetched visit.
     */
    private ArrayList<Visitor> visitors = new ArrayList<>();
    private ArrayList<Vehicle> vehicles = new ArrayList<>();

    /**
     * Filled by the presenter through setPresenter during initPresenter, and null until then.
     */
    private AddVisitContract.Presenter presenter;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        // Extract the data from the arguments.
        Bundle bd = getArguments();
        if (bd != null) {
            // The background flag is read only when a visit id was also passed.
            if (bd.containsKey(ARG_VISIT_ID)) {
                visitId = bd.getInt(ARG_VISIT_ID);
                isUpdateInBackground = bd.getBoolean(ARG_UPDATE_IN_BG);
            }
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        // Views must be found before the presenter starts, because onViewStarted at once calls
        // view methods such as showContentLoading that use them. Listeners are wired last because
        // they call activateSubmitButton, which needs the presenter.
        initViews();
        initPresenter();
        setViews();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.add_visit), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_add_visit;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the presenter's pending fetch, settings and submit subscriptions so their
        // results no longer reach this view. A new presenter is built on the next GUI call.
        presenter.onViewStopped();
    }

    @Override
    public String getGAName() {
        return "Add Visit Management";
    }

    private void initPresenter() {
        // The presenter registers itself on this view through setPresenter()
        AddVisitPresenter presenter = new AddVisitPresenter(visitId, visitRepo, callback);
        // Attach must come before start, since onViewStarted uses the attached view and the
        // callback passed to the constructor.
        presenter.onViewAttached(this);
        presenter.onViewStarted();
    }

    private void initViews() {
        vContent = findViewById(R.id.vContent);
        vLoader = findViewById(R.id.vLoader);
        vMessage = findViewById(R.id.vMessage);
        vPurpose = findViewById(R.id.vPurpose);
        vDates = findViewById(R.id.vDates);
        vVisitors = findViewById(R.id.vVisitors);
        vVehicles = findViewById(R.id.vVehicles);
        btnSubmit = findViewById(R.id.btnSubmit);
        termsContainer = findViewById(R.id.termsContainer);
        tvTermsAndConditions = findViewById(R.id.tvTermsAndConditions);

        vDates.setMinTime(System.currentTimeMillis());
    }

    private void setViews() {
        // Set up date's field view
        vDates.setup(new ToFromDateFieldView.OnCallbackListener() {
            @Override
            public void onStartDateChanged() {
                // Date changes pass true so the visit takes the new start and end times before the
                // button state is checked.
                saveVisitData(true);
                activateSubmitButton();
            }

            @Override
            public void onEndDateChanged() {
                saveVisitData(true);
                activateSubmitButton();
            }
        });
        vDates.setRequired();

        // Set up purpose's field view
        vPurpose.setup(() -> {
            saveVisitData(true);
            activateSubmitButton();
        });

        btnSubmit.setOnClickListener(this);

        // The visitor and vehicle listeners are wired for every visit. Resubmit mode is layered on
        // later by setVisitData, once a fetched visit arrives.
        setNewVisitMode();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // Submission is refused before validation when no visitor is selected or the presenter
            // is not yet set, which also keeps the presenter from being used while null below.
            if (visitors == null || visitors.isEmpty() || presenter == null) {
                highlightUnfilledFields();
                Toast.makeText(getContext(), R.string.please_fill_all_the_required_fields, Toast.LENGTH_SHORT).show();
            } else {
                // Copies the current form values into the visit so that validation and the request
                // both see what is on screen.
                saveVisitData(true);
                if (presenter.canSubmitVisit(visit)) {
                    presenter.addVisitClicked(visit);
                } else {
                    highlightUnfilledFields();
                    Toast.makeText(getContext(), R.string.please_fill_all_the_required_fields, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Hands each field its current dates or the visit's visitor list so the field views can mark
     * the ones still unfilled. The purpose field uses its own state.
     */
    private void highlightUnfilledFields() {
        long fromTime = vDates.getFromDate();
        long toTime = vDates.getToDate();
        vDates.highlightStartTime(fromTime);
        vDates.highlightEndTime(toTime);
        vVisitors.highlightTitle(visit.getVisitors());
        vPurpose.highlightTitle();
    }

    private void activateSubmitButton() {
        // Needs the presenter to be set, so this may run only after initPresenter.
        btnSubmit.setEnabled(presenter.canSubmitVisit(visit));
    }

    @Override
    public void showContent(VisitManagementSettings settings) {
        // Set up terms and conditions text view
        if (!TextUtils.isEmpty(settings.getTermsAndConditions())) {
            termsContainer.setVisibility(View.VISIBLE);
            tvTermsAndConditions.setText(settings.getTermsAndConditions());
        } else {
            termsContainer.setVisibility(View.GONE);
        }

        // Set up purposeText field, it is visible depending on its setting
        if (settings.isPurposeVisible()) {
            vPurpose.setVisibility(View.VISIBLE);
            vPurpose.setRequired(settings.isPurposeRequired());
        } else {
            vPurpose.setVisibility(View.GONE);
        }

        vContent.setVisibility(View.VISIBLE);
        vMessage.setVisibility(View.GONE);
        vLoader.hideLoader();
    }

    @Override
    public void showContentLoading() {
        // Loading hides both the content and the message. Only showContent and showContentError
        // hide the loader again.
        vContent.setVisibility(View.GONE);
        vMessage.setVisibility(View.GONE);

        vLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentError() {
        vContent.setVisibility(View.GONE);
        vMessage.setVisibility(View.VISIBLE);
        vMessage.setText(getString(R.string.error));
        vLoader.hideLoader();
    }

    @Override
    public void addVisitCompleted() {
        // The callback is notified first, whichever exit follows.
        callback.onAddVisitSubmitted();
        // There are three exits: a background update closes the host activity, a resubmitted visit
        // pops the back stack down to and including its first entry, and a new visit simply goes
        // back one step. The resubmit branch reads entry 0, so it expects at least one back-stack
        // entry.
        if (isUpdateInBackground)
            requireActivity().finish();
        else if (visit.canResubmit()) {
            FragmentManager manager = requireActivity().getSupportFragmentManager();
            manager.popBackStack(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else
            onBackPressed();
    }

    @Override
    public void setVisitData(Visit visit) {
        // The fetched visit replaces the working copy, and its visitor and vehicle lists become
        // the ones that later picker results are appended to.
        this.visit = visit;
        this.visitors = visit.getVisitors();
        this.vehicles = visit.getVehicles();
        // Only a visit that can be resubmitted changes the form. Otherwise the visit is stored
        // without redrawing any field.
        if (visit.canResubmit())
            setResubmitMode();
    }

    @Override
    public void setPresenter(AddVisitContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * With setDatesState false, the visit's start and end times are left alone. showVisitData and
     * setResubmitMode rely on this to keep the times they set or cleared. Purpose, required flag,
     * visitors and vehicles are always copied from the form.
     */
    private void saveVisitData(boolean setDatesState) {
        if (setDatesState) {
            long fromTime = vDates.getFromDate();
            long toTime = vDates.getToDate();
            visit.setStartTime(fromTime);
            visit.setEndTime(toTime);
        }
        visit.setPurposeRequired(vPurpose.isRequired());
        visit.setPurpose(vPurpose.getPurpose());
        visit.setVisitors(visitors);
        visit.setVehicles(vehicles);
    }

    private void showVisitData() {
        // Syncs the non-date fields first, then redraws every field from the visit, so the dates
        // shown come from the visit rather than from the date view.
        saveVisitData(false);
        vDates.setDates(visit.getStartTime(), visit.getEndTime());
        vVisitors.addVisitorRowFields(visitors, true);
        vVehicles.addVehicleRowFields(vehicles, true);
        vPurpose.setPurpose(visit.getPurpose());
    }

    private void setResubmitMode() {
        // A resubmission starts with no times and no purpose. These are cleared, the kept visitors
        // and vehicles are shown in resubmit mode, and the cleared values are pushed back into the
        // date and purpose views. saveVisitData(false) keeps start and end at 0, so canSubmitVisit
        // returns false until new dates are picked.
        visit.setStartTime(0);
        visit.setEndTime(0);
        visit.setPurpose(null);

        vVisitors.setupResubmitMode(visitors);
        vVehicles.setupResubmitMode(vehicles);

        highlightUnfilledFields();
        saveVisitData(false);
        vDates.setDates(visit.getStartTime(), visit.getEndTime());
        vPurpose.setPurpose(visit.getPurpose());
    }

    private void setNewVisitMode() {
        // Set up visitors field view
        vVisitors.setup(new VisitDataFieldView.VisitorFieldCallbackListener() {
            @Override
            public void onVisitorDeleted(Visitor visitor) {
                // Removing a visitor can leave the list empty, so the button state is checked
                // again.
                visitors.remove(visitor);
                visit.setVisitors(visitors);
                activateSubmitButton();
            }

            @Override
            public void onAddNewVisitorClicked() {
                // Form values are saved before the picker opens so they are still in the visit
                // when showVisitData redraws the form after a result returns.
                saveVisitData(true);
                callback.openAddVisitorFragment(AddVisitFragment.this, mContext);
            }

            @Override
            public void onAddExistingVisitorClicked() {
                saveVisitData(true);
                // The ids of visitors already on the visit are passed to the existing-visitor
                // picker.
                ArrayList<Integer> vIds = new ArrayList<>();
                for (Visitor visitor : visitors)
                    vIds.add(visitor.getId());

                callback.openAddExistingVisitorFragment(AddVisitFragment.this, mContext, vIds);
            }
        });
        vVisitors.setRequired();

        // Set up vehicles field view
        vVehicles.setup(new VisitDataFieldView.VehicleFieldCallbackListener() {
            @Override
            public void onVehicleDeleted(Vehicle vehicle) {
                // Vehicles take no part in canSubmitVisit, so no button refresh follows.
                vehicles.remove(vehicle);
            }

            @Override
            public void onAddNewVehicleClicked() {
                saveVisitData(true);
                callback.openAddVehicleFragment(AddVisitFragment.this, mContext);
            }

            @Override
            public void onAddExistingVehicleClicked() {
                saveVisitData(true);
                ArrayList<Integer> vIds = new ArrayList<>();
                for (Vehicle vehicle : vehicles)
                    vIds.add(vehicle.getId());

                callback.openAddExistingVehicleFragment(AddVisitFragment.this, mContext, vIds);
            }
        });
    }

    @Override
    public void onAddVisitorCompleted(Visitor newVisitor) {
        // Picker results are appended to the current list. The whole form is then redrawn from the
        // visit and the button is checked again.
        visitors.add(newVisitor);
        showVisitData();
        activateSubmitButton();
    }

    @Override
    public void onAddVisitorsCompleted(List<Visitor> newVisitors) {
        visitors.addAll(newVisitors);
        showVisitData();
        activateSubmitButton();
    }

    @Override
    public void onAddVehicleCompleted(Vehicle newVehicle) {
        vehicles.add(newVehicle);
        showVisitData();
        activateSubmitButton();
    }

    @Override
    public void onAddVehiclesCompleted(List<Vehicle> newVehicles) {
        vehicles.addAll(newVehicles);
        showVisitData();
        activateSubmitButton();
    }

    /**
     * Returns the held list itself, or a new empty list when it is null, so callers never get
     * null.
     */
    public ArrayList<Visitor> getSelectedVisitors() {
        return visitors == null ? new ArrayList<>() : visitors;
    }

    public ArrayList<Vehicle> getSelectedVehicles() {
        return vehicles == null ? new ArrayList<>() : vehicles;
    }

    /**
     * Must be called before GUI runs: the presenter reads settings from this callback as soon as
     * it starts, and the picker and completion paths call it too.
     */
    public void setCallbackListener(VisitManagementCallback callback) {
        this.callback = callback;
    }
}
