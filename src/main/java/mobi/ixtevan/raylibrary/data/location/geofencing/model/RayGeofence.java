/*
 * Models a circular geofence by id, centre and radius. It is built through GeofenceBuilder or from
 * JSON, and getJSON writes it back with the same four keys so it reads back as the same geofence.
 */
package mobi.ixtevan.raylibrary.data.location.geofencing.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A circular area (an attendance office) the app watches for entering and leaving: its id, centre
 * and radius in metres. Stored as JSON between app runs.
 */
public class RayGeofence {

    /**
     * These keys are shared by getJSON and the JSON constructor, so renaming one stops stored
     * geofences from reading back.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_RADIUS = "radius";

    private final String id;
    private final double latitude;
    private final double longitude;
    private final float radius;

    private RayGeofence(String id, double latitude, double longitude, float radius) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    /** A geofence stored by getJSON. */
    public RayGeofence(JSONObject jsonObject) {
        // optDouble gives NaN for a missing or non-numeric value, so such fields become NaN
        // instead of failing. The radius is narrowed to float.
        this(jsonObject.optString(KEY_ID), jsonObject.optDouble(KEY_LATITUDE),
                jsonObject.optDouble(KEY_LONGITUDE), (float) jsonObject.optDouble(KEY_RADIUS));
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public JSONObject getJSON() {
        JSONObject jsonObject = new JSONObject();
        // put rejects NaN or infinite numbers with JSONException. A geofence read with missing
        // values therefore loses that key and every key after it, and only a stack trace is
        // printed.
        try {
            jsonObject.put(KEY_ID, id);
            jsonObject.put(KEY_LATITUDE, latitude);
            jsonObject.put(KEY_LONGITUDE, longitude);
            jsonObject.put(KEY_RADIUS, radius);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static class GeofenceBuilder {
        private final String id;
        private double latitude;
        private double longitude;
        private float radius;

        public GeofenceBuilder(String id) {
            this.id = id;
        }

        public GeofenceBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public GeofenceBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public GeofenceBuilder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        /**
         * Fields never set stay 0, so build() with no setters gives latitude 0, longitude 0 and
         * radius 0.
         */
        public RayGeofence build() {
            return new RayGeofence(id, latitude, longitude, radius);
        }
    }
}
