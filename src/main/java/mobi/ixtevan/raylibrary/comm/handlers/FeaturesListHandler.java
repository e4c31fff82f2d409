/*
 * Parses a feature-list response into several results that are read back through getters: features
 * with their names, home categories, a payment-gateway flag and, when present, attendance
 * settings. handleSuccess first replaces every list with a new empty one, so each response starts
 * fresh. Attendance data flows from the nested "attendance_settings" object into office geofences
 * and beacons, which are then wrapped in one AttendanceSettings together with the domain id and
 * the two check-in modes.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import android.util.Log;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.data.beacon.AttendanceBeacon;
import mobi.ixtevan.raylibrary.data.location.geofencing.model.RayGeofence;
import mobi.ixtevan.raylibrary.features.attendance.settings.AttendanceSettings;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.HomeCategory;

public class FeaturesListHandler extends MockBaseHandler
{

    private ArrayList<HomeCategory> homeCategories = new ArrayList<>();

    private ArrayList<Feature> mFeatures = new ArrayList<>();

    /**
     * Index i holds getName() of the feature at index i in mFeatures, because both lists are
     * filled in the same loop.
     */
    private ArrayList<String> mFeaturesNames = new ArrayList<>();
    /**
     * Assigned only when the response has "has_payment_gateway"; otherwise it keeps the value from
     * an earlier response, which is false at first.
     */
    private boolean hasPaymentGateway;
    /**
     * Set to null when a response has no "attendance_settings". setAttendanceSettings can also
     * replace it from outside.
     */
    private AttendanceSettings attendanceSettings;
    /**
     * id and domainId are stored as text by joining the raw JSON value with "", so a number 7
     * becomes "7".
     */
    private String id;
    private String domainId;
    private ArrayList<RayGeofence> geofencingRegions = new ArrayList<>();
    private ArrayList<AttendanceBeacon> attendanceBeacons = new ArrayList<>();


    public AttendanceSettings getAttendanceSettings()
    {
        return attendanceSettings;
    }

    public void setAttendanceSettings(AttendanceSettings attendanceSettings)
    {
        this.attendanceSettings = attendanceSettings;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception
    {
        super.handleSuccess(response);

        // These are new list objects, so lists that earlier callers got from the getters keep
        // their old contents.
        homeCategories = new ArrayList<>();
        mFeatures = new ArrayList<>();
        mFeaturesNames = new ArrayList<>();
        geofencingRegions = new ArrayList<>();
        attendanceBeacons = new ArrayList<>();
        Log.e("testing", "FeaturesListHandler handleSuccess");

        JSONObject jsonAttendanceSettings = null;
        // A missing key clears earlier settings. A present key only hands the object to the
        // rebuild below.
        if (this.response.has("attendance_settings")) {
            jsonAttendanceSettings = this.response.optJSONObject("attendance_settings");
        } else {
            attendanceSettings = null;
        }
        if (this.response.has("has_payment_gateway")) {

            hasPaymentGateway = this.response.optBoolean("has_payment_gateway");
        }

        if (jsonAttendanceSettings != null) {

            // The AttendanceSettings built below receives these same list instances, so
            // getGeofencingRegions and getAttendanceBeacons return the lists it holds.
            this.geofencingRegions = new ArrayList<>();
            this.attendanceBeacons = new ArrayList<>();
            id = jsonAttendanceSettings.get("id") + "";
            domainId = jsonAttendanceSettings.get("domain_id") + "";
            // The casts need integer JSON values; a value of another type throws
            // ClassCastException and stops the whole parse.
            Integer autoCheckinMode = (Integer) jsonAttendanceSettings.get("auto_checkin_mode");
            Integer manualCheckinMode = (Integer) jsonAttendanceSettings.get("manual_checkin_mode");
            JSONArray jsonAttendanceOffices = jsonAttendanceSettings.optJSONArray("attendance_offices");

            // Each office becomes one geofence keyed by its id. Latitude and longitude arrive as
            // strings under "location" and are parsed to doubles, and the radius is always 200.
            // For example, {"id":4,"location":{"latitude":"31.9","longitude":"35.9"}} gives
            // geofence "4" at 31.9, 35.9.
            for (int i = 0; i < jsonAttendanceOffices.length(); i++) {
                JSONObject object = jsonAttendanceOffices.getJSONObject(i);
                RayGeofence geofence = new RayGeofence
                        .GeofenceBuilder(object.get("id") + "")
                        .setLatitude(Double.parseDouble((String) object.getJSONObject("location").get("latitude")))
                        .setLongitude(Double.parseDouble((String) object.getJSONObject("location").get("longitude"))).setRadius(200).build();
                this.geofencingRegions.add(geofence);
            }

            JSONArray jsonattendanceBeacons = jsonAttendanceSettings.optJSONArray("attendance_beacons");
            // major and minor arrive as strings inside "beacon" and are parsed to ints, so "12"
            // becomes 12 and a non-numeric string throws NumberFormatException. The beacon id
            // comes from the outer "beacon_id".
            for (int i = 0; i < jsonattendanceBeacons.length(); i++) {
                JSONObject object = jsonattendanceBeacons.getJSONObject(i);
                AttendanceBeacon beacon = new AttendanceBeacon(Integer.parseInt((String) object.getJSONObject("beacon").get("major")),
                        Integer.parseInt((String) object.getJSONObject("beacon").get("minor")),
                        object.get("beacon_id") + "");
                this.attendanceBeacons.add(beacon);
            }

            // Built from domainId, the two lists and the two modes; id stays available only
            // through getId.
            this.attendanceSettings = new AttendanceSettings(domainId, geofencingRegions, attendanceBeacons, autoCheckinMode, manualCheckinMode);
            Log.e("testing", "FeaturesListHandler AttendanceSettings geofencing regions: " + geofencingRegions.size());
            Log.e("testing", "FeaturesListHandler AttendanceSettings attendancbeacons : " + attendanceBeacons.size());
        }

        // Each "data" element wraps the feature in "feature" and may carry a "customization"
        // object. A non-empty "name" there is applied through setDomainCustomization, and an empty
        // or missing name leaves the feature as parsed.
        JSONArray jsonFeatures = this.response.optJSONArray("data");

        for (int i = 0; i < jsonFeatures.length(); i++) {
            JSONObject f = jsonFeatures.getJSONObject(i);

            JSONObject featureObj = f.optJSONObject("feature");

            Feature feature = new Feature(featureObj);

            String featureCustomName = "";
            if (f.optJSONObject("customization") != null) {
                featureCustomName = f.optJSONObject("customization").optString("name");
            }

            if (!featureCustomName.isEmpty()) {
                feature.setDomainCustomization(featureCustomName);
            }

            mFeatures.add(feature);
            mFeaturesNames.add(feature.getName());
        }

        // Categories are optional; without the key, homeCategories stays the empty list created
        // above.
        if (this.response.has("categories")) {
            JSONArray categories = this.response.optJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {

                homeCategories.add(new HomeCategory(categories.getJSONObject(i)));
            }
        }

    }

    public String getId()
    {
        return id;
    }

    public String getDomainId()
    {
        return domainId;
    }

    public ArrayList<RayGeofence> getGeofencingRegions()
    {
        return geofencingRegions;
    }

    public ArrayList<AttendanceBeacon> getAttendanceBeacons()
    {
        return attendanceBeacons;
    }

    public ArrayList<HomeCategory> getCategories()
    {
        return homeCategories;
    }

    public ArrayList<Feature> getFeatures()
    {
        return mFeatures;
    }

    public ArrayList<String> getFeaturesNames()
    {
        return this.mFeaturesNames;
    }

    public boolean getHasPaymentGateway()
    {

        return hasPaymentGateway;
    }

    /**
     * Only delegates to the base handler. No field here changes on error, so the results of the
     * last success remain readable.
     */
    @Override
    public void handleError(JSONObject location, String error, String errorMode) throws Exception
    {

        super.handleError(location, error, errorMode);
    }

}
