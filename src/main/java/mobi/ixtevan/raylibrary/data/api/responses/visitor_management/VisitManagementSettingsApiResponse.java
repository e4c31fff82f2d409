/*
 * Wraps the domain's VisitManagementSettings. VisitManagementSettingsApiAccess passes null here
 * when the reply has no "response" object, so getSettings can return null.
 */
package mobi.ixtevan.raylibrary.data.api.responses.visitor_management;

import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitManagementSettings;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * The domain's visit settings.
 */
public class VisitManagementSettingsApiResponse implements ApiResponse {

    private final VisitManagementSettings settings;

    public VisitManagementSettingsApiResponse(VisitManagementSettings settings) {
        this.settings = settings;
    }

    public VisitManagementSettings getSettings() {
        return settings;
    }
}
