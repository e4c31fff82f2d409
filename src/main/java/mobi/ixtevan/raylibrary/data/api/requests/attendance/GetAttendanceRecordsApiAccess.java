/*
 * Requests the attendance records for a given time in the active domain and maps the reply into a
 * GetAttendanceRecordsApiResponse. requestAttendanceRecords only builds the URL.
 * processSuccessResult reads the records object under "response", builds one AttendanceRecord per
 * entry, and reports whether the user is checked in.
 */
package mobi.ixtevan.raylibrary.data.api.requests.attendance;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.attendance.AttendanceRecord;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.attendance.GetAttendanceRecordsApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONObject;

public class GetAttendanceRecordsApiAccess extends ApiAccess {

    public Single<ApiResponse> requestAttendanceRecords(long time) {
        String url = RayUrlServer.getMainUrl("1") + "Attendance/GetAttendanceRecords";

        String domainId = DomainManager.getActiveDomainId();
        // domain_id falls back to the literal text null when no domain is active.
        String completeUrl = url + "?" + "domain_id" + "=" + (domainId != null ? domainId : "null");
        completeUrl += "&time=" + time;

        return sendAuthenticatedGetRequest(completeUrl);
    }

    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {
        JSONObject root = new JSONObject(response);

        JSONObject responseObject = root.getJSONObject("response");
        // optJSONObject returns null when "records" is absent, which is treated as no records.
        JSONObject records = responseObject.optJSONObject("records");
        if (records == null) {
            records = new JSONObject();
        }
        boolean isCheckedIn = false;
        // A missing checked_in means not checked in. When present it must be a JSON boolean,
        // because the cast fails on any other type.
        if (responseObject.has("checked_in")) {
            isCheckedIn = (boolean) responseObject.get("checked_in");
        }
        // The TreeMap keeps records ordered by their key string, so the response holds them in
        // ascending key order rather than reply order.
        TreeMap<String, AttendanceRecord> attendanceRecordMap = new TreeMap<>();
        for (Iterator<String> it = records.keys(); it.hasNext(); ) {
            String addedRecord;
            addedRecord = it.next();
            // Each record value must be a JSON object, and its fields are walked one by one.
            Iterator<String> props = records.optJSONObject(addedRecord).keys();
            HashMap<String, String> recordMap = new HashMap<>();
            AttendanceRecord attendanceRecord;
            attendanceRecord = new AttendanceRecord();
            while (props.hasNext()) {
                String key = props.next();
                // Only these five fields are copied, each as a string. Unknown keys are ignored,
                // and absent ones leave the matching setter uncalled.
                switch (key) {
                    case "checkin_time":
                        attendanceRecord.setCheckinTime(records.optJSONObject(addedRecord).getString(key));
                        break;
                    case "checkout_time":
                        attendanceRecord.setCheckoutTime(records.optJSONObject(addedRecord).getString(key));
                        break;
                    case "working_duration":
                        attendanceRecord.setWorkingDuration(records.optJSONObject(addedRecord).getString(key));
                        break;
                    case "tag":
                        attendanceRecord.setTag(records.optJSONObject(addedRecord).getString(key));
                        break;
                    case "is_working":
                        attendanceRecord.setIsWorking(records.optJSONObject(addedRecord).getString(key));
                        break;
                }
            }
            // A record is stored under its key from the reply even when none of its fields
            // matched.
            attendanceRecordMap.put(addedRecord, attendanceRecord);

        }

        return new GetAttendanceRecordsApiResponse(attendanceRecordMap, isCheckedIn);
    }
}
