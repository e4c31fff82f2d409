package mobi.ixtevan.raylibrary.features.visitor_management;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitManagementSettings;
import mobi.ixtevan.raylibrary.features.visitor_management.common.callback.AddVehiclesListener;
import mobi.ixtevan.raylibrary.features.visitor_management.common.callback.AddVisitorsListener;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;

/**
 * Navigation and shared state of the visit-management flow, implemented by the screen that hosts
 * it: the sub-screens open each other through it and read the chosen visitors, vehicles and the
 * domain's visit settings from it.
 */
public interface VisitManagementCallback {

    void openAddVisitFragment(int visitId, boolean updateInBg, Context context);

    void openVisitsHistoryFragment(Context context);

    void openSubmittedVisitRequest(int visitId, boolean updateInBg, Context context);

    void openAddVisitorFragment(AddVisitorsListener visitorsListener, Context context);

    void openAddExistingVisitorFragment(AddVisitorsListener visitorsListener, Context context, ArrayList<Integer> visitors);

    void openEditExistingVisitorFragment(AddVisitorsListener visitorsListener, Visitor visitor, Context context);

    void openAddVehicleFragment(AddVehiclesListener vehiclesListener, Context context);

    void openAddExistingVehicleFragment(AddVehiclesListener vehiclesListener, Context context, ArrayList<Integer> vehicles);

    void openQrCodeFragment(String qrCode, Context context);

    /** Called once a visit request was submitted, so the visits list can reload. */
    void onAddVisitSubmitted();

    /** Called once a visit was cancelled, so the visits list can reload. */
    void onVisitCanceled();

    /**
     * The selection is kept by the host, so every sub-screen reads the same one.
     */
    List<Visitor> getSelectedVisitors();

    List<Integer> getSelectedVisitorsIds();

    List<Vehicle> getSelectedVehicles();

    /**
     * The visit settings are held by the host and shared by all sub-screens through these two
     * methods.
     */
    VisitManagementSettings getSettings();

    void setSettings(VisitManagementSettings settings);
}
