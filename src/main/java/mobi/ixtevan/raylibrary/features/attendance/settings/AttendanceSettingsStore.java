package mobi.ixtevan.raylibrary.features.attendance.settings;

import java.util.Map;

import mobi.ixtevan.raylibrary.utils.S;

/**
 * Keeps each domain's attendance settings in the preferences cache, keyed by domain id.
 */
public final class AttendanceSettingsStore {

    private AttendanceSettingsStore() {
    }

    /** The stored settings of the domain, or null when it has no attendance feature. */
    public static AttendanceSettings getAttendanceSettings(String domainId) {
        // A null id never has an entry, and storing under it is skipped.
        if (domainId == null) {
            return null;
        }
        return S.prefs.getDomainsAttendanceSettings().get(domainId);
    }

    public static void storeAttendanceSettings(String domainId, AttendanceSettings attendanceSettings) {
        if (domainId == null) {
            return;
        }
        // Reads the whole map, changes one entry and writes the whole map back.
        Map<String, AttendanceSettings> settings = S.prefs.getDomainsAttendanceSettings();
        settings.put(domainId, attendanceSettings);
        S.prefs.setDomainsAttendanceSettings(settings);
    }
}
