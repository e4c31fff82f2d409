package mobi.ixtevan.raylibrary.features.attendance.settings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.data.beacon.AttendanceBeacon;
import mobi.ixtevan.raylibrary.data.location.geofencing.model.RayGeofence;

/**
 * A domain's attendance setup from the features call: the office geofences and beacons that
 * count as being at work, and the automatic and manual check-in modes (0 means off). Kept in the
 * preferences cache, hence Serializable.
 */
public class AttendanceSettings implements Serializable {
    private final String domainId;
    /**
     * The fields are declared as ArrayList so that the stored lists are themselves Serializable.
     */
    private final ArrayList<RayGeofence> listGeofences;
    private final ArrayList<AttendanceBeacon> listBeacons;
    private final int autoCheckinMode;
    private final int manualCheckinMode;

    /**
     * Lists are kept as given, with no copy and no null check.
     */
    public AttendanceSettings(String domainId,
                              ArrayList<RayGeofence> listGeofences,
                              ArrayList<AttendanceBeacon> listBeacons,
                              int autoCheckinMode,
                              int manualCheckinMode) {
        this.domainId = domainId;
        this.listGeofences = listGeofences;
        this.listBeacons = listBeacons;
        this.autoCheckinMode = autoCheckinMode;
        this.manualCheckinMode = manualCheckinMode;
    }

    public String getDomainId() {
        return domainId;
    }

    /**
     * Returns the held list itself, so changes to it change these settings.
     */
    public List<RayGeofence> getListGeofences() {
        return listGeofences;
    }

    public List<AttendanceBeacon> getListBeacons() {
        return listBeacons;
    }

    public int getAutoCheckinMode() {
        return autoCheckinMode;
    }

    public int getManualCheckinMode() {
        return manualCheckinMode;
    }
}
