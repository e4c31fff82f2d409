/*
 * Holds one visit record: its time window, host, status, visitors, vehicles and the
 * cancel/resubmit permissions. It is built either from explicit values or from an API JSON object.
 * The JSON constructor maps snake_case keys onto fields, turns the start/end strings into
 * timestamps with StringDateConverter, and maps the integer status through VisitStatus.fromInt. It
 * reads 0/1 integers as booleans and unwraps each visitor and vehicle from a nested object inside
 * its array item. isHistory is never read from JSON and is set only by the full constructor or its
 * setter; isPurposeRequired is set only by its setter, so both stay false otherwise.
 */
package mobi.ixtevan.raylibrary.data.api.model.visitor_management;

import android.text.TextUtils;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;

import org.json.JSONArray;
import org.json.JSONObject;

public class Visit extends RayBaseObject {
    private int id;
    private String domainId;
    private long startTime;
    private long endTime;
    private int hostId;
    private VisitStatus status;
    private boolean checkedIn;
    /**
     * After JSON parsing this is a new empty list when the "comments" key is present, and null
     * otherwise.
     */
    private ArrayList<String> comments;
    private String purpose;
    private boolean isPurposeRequired;

    private String code;
    private String qrCodeUrl;
    /**
     * Starts as an empty list so the JSON constructor can add to it directly. The full constructor
     * and setVisitors replace it with whatever list is passed.
     */
    private ArrayList<Visitor> visitors = new ArrayList<>();
    private ArrayList<Vehicle> vehicles = new ArrayList<>();
    private boolean canCancel;
    private boolean canResubmit;
    private boolean isHistory;

    public Visit() {
    }

    public Visit(int id, String domainId, long startTime, long endTime, int hostId, VisitStatus status,
                 boolean checkedIn, ArrayList<String> comments, String code, String qrCodeUrl, String purpose,
                 ArrayList<Visitor> visitors, ArrayList<Vehicle> vehicles, boolean canCancel, boolean canResubmit, boolean isHistory) {
        this.id = id;
        this.domainId = domainId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.hostId = hostId;
        this.status = status;
        this.checkedIn = checkedIn;
        this.comments = comments;
        this.code = code;
        this.qrCodeUrl = qrCodeUrl;
        this.purpose = purpose;
        this.visitors = visitors;
        this.vehicles = vehicles;
        this.canCancel = canCancel;
        this.canResubmit = canResubmit;
        this.isHistory = isHistory;
    }

    /**
     * A null object returns before any field is set. Numbers stay 0, strings and status stay null,
     * and both lists stay empty.
     */
    public Visit(JSONObject jsonObject) {
        if (jsonObject == null) return;
        id = jsonObject.optInt("id");
        // The id is read as an int and then turned into text, so a missing key gives "0".
        domainId = String.valueOf(jsonObject.optInt("domain_id"));
        hostId = jsonObject.optInt("host_id");
        startTime = StringDateConverter.dateToTimestampNoZone(jsonObject.optString("start_time"));
        endTime = StringDateConverter.dateToTimestampNoZone(jsonObject.optString("end_time"));
        // A missing status reads as 0, which fromInt maps to PENDING, as it does any other unknown
        // code.
        status = VisitStatus.fromInt(jsonObject.optInt("status"));
        // Only the value 1 counts as checked in; 0, 2 or a missing key all give false.
        checkedIn = jsonObject.optInt("checked_in") == 1;
        if (jsonObject.has("comments")) {
            comments = new ArrayList<>();
        }

        // optString gives "" for a missing key. For a JSON null it can give the text "null", which
        // isPurposeVisible treats as no purpose.
        code = jsonObject.optString("code");
        qrCodeUrl = jsonObject.optString("qr_url");
        purpose = jsonObject.optString("visit_purpose");

        // Each array item is a wrapper whose "visitor" field holds the actual visitor object;
        // parsed visitors are appended in array order.
        if (jsonObject.has("visit_visitors")) {
            JSONArray visitorsArray = jsonObject.optJSONArray("visit_visitors");
            if (visitorsArray != null) {
                for (int i = 0; i < visitorsArray.length(); i++) {
                    JSONObject itemJsonObject = visitorsArray.optJSONObject(i);
                    JSONObject visitorJsonObject = itemJsonObject.optJSONObject("visitor");
                    Visitor visitorItem = new Visitor(visitorJsonObject);
                    visitors.add(visitorItem);
                }
            }
        }

        // Vehicles follow the same wrapper layout as visitors, using the "vehicle" field of each
        // item.
        if (jsonObject.has("visit_vehicles")) {
            JSONArray vehiclesArray = jsonObject.optJSONArray("visit_vehicles");
            if (vehiclesArray != null) {
                for (int i = 0; i < vehiclesArray.length(); i++) {
                    JSONObject itemJsonObject = vehiclesArray.optJSONObject(i);
                    JSONObject vehicleJsonObject = itemJsonObject.optJSONObject("vehicle");
                    Vehicle vehicleItem = new Vehicle(vehicleJsonObject);
                    vehicles.add(vehicleItem);
                }
            }
        }

        // As with checked_in, only the integer 1 grants the permission.
        canCancel = jsonObject.optInt("can_cancel") == 1;

        canResubmit = jsonObject.optInt("can_resubmit") == 1;

    }

    public int getId() {
        return id;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getHostId() {
        return hostId;
    }

    public VisitStatus getStatus() {
        return status;
    }

    public void setStatus(VisitStatus status) {
        this.status = status;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public ArrayList<String> getComments() {
        return comments;
    }

    public String getCode() {
        return code;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public ArrayList<Visitor> getVisitors() {
        return visitors;
    }

    public void setVisitors(ArrayList<Visitor> visitors) {
        this.visitors = visitors;
    }

    public ArrayList<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(ArrayList<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    public boolean canCancel() {
        return canCancel;
    }

    public boolean canResubmit() {
        return canResubmit;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPurpose() {
        return purpose;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public boolean isPurposeRequired() {
        return isPurposeRequired;
    }

    public void setPurposeRequired(boolean purposeRequired) {
        isPurposeRequired = purposeRequired;
    }

    /**
     * True only for a non-empty purpose other than the text "null" in any case. For example,
     * "Meeting" gives true, while "", null and "NULL" give false.
     */
    public boolean isPurposeVisible() {
        return !TextUtils.isEmpty(purpose) && !purpose.equalsIgnoreCase("null");
    }


}
