/*
 * Carries attendance records keyed by date string, plus whether the user is checked in now.
 */
package mobi.ixtevan.raylibrary.data.api.responses.attendance;

import java.util.TreeMap;

import mobi.ixtevan.raylibrary.data.api.model.attendance.AttendanceRecord;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * The user's attendance records by date (sorted), and whether they are checked in now.
 */
public class GetAttendanceRecordsApiResponse implements ApiResponse {

    /**
     * A TreeMap iterates keys in natural String order, so dates come out chronologically only if
     * their text sorts that way, as year-month-day text does.
     */
    private final TreeMap<String, AttendanceRecord> dateRecords;
    private final boolean checkedIn;

    public GetAttendanceRecordsApiResponse(TreeMap<String, AttendanceRecord> dateRecords, boolean checkedIn) {
        this.dateRecords = dateRecords;
        this.checkedIn = checkedIn;
    }

    public TreeMap<String, AttendanceRecord> getDateRecords() {
        return dateRecords;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }
}
