/*
 * Loads the home screen setup for the active domain and parses it into a
 * GetFeaturesAndCategoriesByIdApiResponse. requestGetFeaturesAndCategoriesByID builds the URL.
 * processSuccessResult then reads the "response" object in fixed steps: optional attendance
 * settings with their offices and beacons, the feature list, optional categories and profile, a
 * few flags and counters, and optional moderator settings decoded through the Gson from the Hilt
 * entry point. Optional parts that are absent come back as null or as empty lists.
 */
package mobi.ixtevan.raylibrary.data.api.requests.launcher;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.launcher.GetFeaturesAndCategoriesByIdApiResponse;
import mobi.ixtevan.raylibrary.data.beacon.AttendanceBeacon;
import mobi.ixtevan.raylibrary.data.location.geofencing.model.RayGeofence;
import mobi.ixtevan.raylibrary.features.attendance.settings.AttendanceSettings;
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository;
import mobi.ixtevan.raylibrary.features.moderation.model.ModeratorSettings;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.HomeCategory;
import mobi.ixtevan.raylibrary.object.Profile;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

public class GetFeaturesAndCategoriesByIdApiAccess extends ApiAccess {

    /**
     * This is resolved from App.mContext when the object is constructed, so the application
     * context must be set before any instance is created. It supplies the Gson used for moderator
     * settings.
     */
    CommentsRepository.GsonEntryPoint entryPoint = EntryPointAccessors.
            fromApplication (App.mContext, CommentsRepository.GsonEntryPoint.class);

    public Single<ApiResponse> requestGetFeaturesAndCategoriesByID() {
        String url = RayUrlServer.getMainUrl("1") + "Features/Get";

        String domainId = DomainManager.getActiveDomainId();
        String completeUrl = url + "?" + "domain_id" + "=" + (domainId != null ? domainId : "null");
        completeUrl += "&" + "starting_layout" + "=" + "8";

        return sendAuthenticatedGetRequest(completeUrl);
    }

    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {

        JSONObject jsonObject = new JSONObject(response);
        JSONObject root = jsonObject.getJSONObject("response");

        ArrayList<HomeCategory> homeCategories = new ArrayList<>();
        ArrayList<Feature> features = new ArrayList<>();

        ArrayList<RayGeofence> attendanceOffices = new ArrayList<>();
        ArrayList<AttendanceBeacon> attendanceBeacons = new ArrayList<>();
        JSONArray jsonArray;

        JSONObject attendanceObject = null;
        String attendanceSettingsId = null;
        String attendanceDomainId = null;
        AttendanceSettings attendanceSettings = null;

        if (root.has("attendance_settings")) {
            attendanceObject = root.optJSONObject("attendance_settings");
        }

        // Both ids are turned into strings by concatenation, and both checkin modes must be
        // integers because of the casts. The two id strings stay null when no settings are
        // present.
        if (attendanceObject != null) {
            attendanceSettingsId = attendanceObject.get("id") + "";
            attendanceDomainId = attendanceObject.get("domain_id") + "";
            int autoCheckinMode = (int) attendanceObject.get("auto_checkin_mode");
            int manualCheckinMode = (int) attendanceObject.get("manual_checkin_mode");

            // Once settings exist, attendance_offices and attendance_beacons are both read without
            // a null check, so each must be an array.
            jsonArray = attendanceObject.optJSONArray("attendance_offices");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                // Coordinates arrive as strings and are parsed to doubles, so "52.5" becomes 52.5.
                // Every office gets the same fixed radius of 200.
                attendanceOffices.add(new RayGeofence.GeofenceBuilder(item.get("id") + "")
                        .setLatitude(Double.parseDouble((String) item.getJSONObject("location").get("latitude")))
                        .setLongitude(Double.parseDouble((String) item.getJSONObject("location").get("longitude")))
                        .setRadius(200).build()
                );
            }

            jsonArray = attendanceObject.optJSONArray("attendance_beacons");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                // major and minor arrive as strings and are parsed to ints, so "12" gives 12 and
                // non-numeric text throws. beacon_id is kept as text.
                attendanceBeacons.add(new AttendanceBeacon(
                        Integer.parseInt((String) item.getJSONObject("beacon").get("major")),
                        Integer.parseInt((String) item.getJSONObject("beacon").get("minor")),
                        item.get("beacon_id") + ""
                ));
            }
            attendanceSettings = new AttendanceSettings(attendanceDomainId, attendanceOffices, attendanceBeacons, autoCheckinMode, manualCheckinMode);
        }

        // The data array is read unconditionally, and each item yields one Feature in reply order.
        jsonArray = root.optJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            JSONObject featureObject = item.optJSONObject("feature");
            Feature feature = new Feature(featureObject);
            String customizationName = "";
            if (item.optJSONObject("customization") != null) {
                customizationName = item.optJSONObject("customization").optString("name");
            }

            // An absent customization object or an empty name leaves the feature's domain
            // customization untouched.
            if (!customizationName.isEmpty()) {
                feature.setDomainCustomization(customizationName);
            }

            // domain_customization is applied as an int only when its string form is non-empty.
            if (!item.optString("domain_customization").isEmpty()) {
                feature.setNewDomainCustomization(item.optInt("domain_customization"));
            }

            features.add(feature);
        }

        if (root.has("categories")) {
            jsonArray = root.optJSONArray("categories");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                homeCategories.add(new HomeCategory(item));
            }
        }

        Profile profile = null;
        if (root.has("profile")){
            profile = new Profile(root.optJSONObject("profile"));
        }

        // is_landlord counts as true only for the value 1, so a missing key gives 0 and therefore
        // false. Missing counters give 0.
        boolean isLandlord = root.optInt("is_landlord", 0) == 1;
        int followersCount = root.optInt("followers_count", 0);
        int followeesCount = root.optInt("followees_count", 0);
        boolean hasPaymentGateway = root.optBoolean("has_payment_gateway", false);

        ModeratorSettings moderatorSettings = null;
        if (root.has("feed_moderator_settings")) {
            JSONObject moderatorSettingsObject = root.optJSONObject("feed_moderator_settings");
            // A feed_moderator_settings value that is not an object leaves moderatorSettings null.
            // Otherwise its text is decoded by Gson into ModeratorSettings.
            if (moderatorSettingsObject != null) {
                moderatorSettings = entryPoint.gsonEntryPoint().fromJson(moderatorSettingsObject.toString(), ModeratorSettings.class);
            }
        }

        return new GetFeaturesAndCategoriesByIdApiResponse(attendanceSettingsId, attendanceDomainId, homeCategories, features, attendanceSettings, profile, isLandlord, moderatorSettings, followersCount, followeesCount, hasPaymentGateway);
    }
}
