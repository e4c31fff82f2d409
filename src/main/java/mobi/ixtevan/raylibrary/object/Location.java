package mobi.ixtevan.raylibrary.object;

import com.google.gson.annotations.SerializedName;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * A place an entity (company, community group) is at, as its profile opens it on the map: name,
 * directions text, an image, and the coordinates as the strings the API sends.
 */
public class Location implements Serializable {

    /**
     * The Gson names must match the keys the constructor reads, or the two ways of building a
     * Location will disagree.
     */
    @SerializedName("location_name")
    private String locationName;
    @SerializedName("directions")
    private String directions;
    @SerializedName("location_image")
    private String locationImage;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    public Location(JSONObject json) {
        locationName = json.optString("location_name");
        directions = json.optString("directions");
        locationImage = json.optString("location_image");
        // Coordinates stay strings and default to "0" so they can always be parsed, which puts a
        // missing place at 0,0.
        latitude = json.optString("latitude", "0");
        longitude = json.optString("longitude", "0");
    }

    public String getLocationName() { return locationName; }

    public String getDirections() { return directions; }

    public String getLocationImage() { return locationImage; }

    public String getLatitude() { return latitude; }

    public String getLongitude() { return longitude; }
}
