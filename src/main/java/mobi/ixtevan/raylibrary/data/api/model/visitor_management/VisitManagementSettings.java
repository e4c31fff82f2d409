/*
 * Reads the domain's visit settings JSON once and answers the visit form's questions: which
 * visitor and vehicle field settings apply, whether the purpose field is shown and required, and
 * what terms text to show.
 */
package mobi.ixtevan.raylibrary.data.api.model.visitor_management;

import org.json.JSONObject;

import mobi.ixtevan.raylibrary.features.visitor_management.model.FieldState;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VehicleSettings;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitorSettings;

import java.io.Serializable;

/**
 * The domain's visit settings: the visitor and vehicle form fields, whether the visit purpose is
 * asked (and required), and the terms the host accepts.
 */
public class VisitManagementSettings implements Serializable {

    private final VisitorSettings visitorSettings;
    private final VehicleSettings vehicleSettings;
    private final FieldState purposeState;
    private final String termsAndConditions;

    public VisitManagementSettings(JSONObject json) {
        JSONObject visitor = json.optJSONObject("visitor_fields");
        // A missing visitor_fields object leaves this null, and getVisitorSettings then returns
        // null. vehicle_fields works the same way.
        visitorSettings = visitor != null ? new VisitorSettings(visitor) : null;
        JSONObject vehicle = json.optJSONObject("vehicle_fields");
        vehicleSettings = vehicle != null ? new VehicleSettings(vehicle) : null;
        // A missing visit_purpose reads as 0 and goes through FieldState.fromInt like any other
        // value.
        purposeState = FieldState.fromInt(json.optInt("visit_purpose"));
        termsAndConditions = json.optString("terms_and_conditions");
    }

    public VisitorSettings getVisitorSettings() {
        return visitorSettings;
    }

    public VehicleSettings getVehicleSettings() {
        return vehicleSettings;
    }

    /**
     * Every state except HIDDEN shows the field. Only REQUIRED makes it mandatory, so a REQUIRED
     * purpose is both visible and required.
     */
    public boolean isPurposeVisible() {
        return purposeState != FieldState.HIDDEN;
    }

    public boolean isPurposeRequired() {
        return purposeState == FieldState.REQUIRED;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }
}
