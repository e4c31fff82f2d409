/*
 * Holds one saved address read once from a JSON object and never changed afterwards: the
 * constructor copies each field from its snake_case key, and the getters only hand the stored
 * values back. Being Serializable, an instance can be passed whole between screens or stored as it
 * is.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * A saved delivery address: its name, coordinates, the postal parts (country, region, city,
 * street, building), the floor and extra directions.
 */
public class AddressLocation implements Serializable {

    private final int id;
    private final String locationName;
    private final double latitude;
    private final double longitude;
    private final String country;
    private final String region;
    private final String city;
    private final String street;
    private final String building;
    private final String floor;
    private final String moreInformation;

    public AddressLocation(JSONObject json) {
        id = json.optInt("id");
        locationName = json.optString("location_name");
        // Latitude and longitude take an explicit default of 0, so a reply lacking them yields 0,
        // and a caller cannot tell a missing coordinate from one at exactly 0 degrees.
        latitude = json.optDouble("latitude", 0);
        longitude = json.optDouble("longitude", 0);
        country = json.optString("country");
        region = json.optString("region");
        city = json.optString("city");
        street = json.optString("street");
        building = json.optString("building");
        // The floor is read as a string, not a number, so it is handed back in the form the reply
        // gave it.
        floor = json.optString("floor");
        moreInformation = json.optString("more_information");
    }

    public int getId() { return id; }

    public String getLocationName() { return locationName; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public String getCountry() { return country; }

    public String getRegion() { return region; }

    public String getCity() { return city; }

    public String getStreet() { return street; }

    public String getBuilding() { return building; }

    public String getFloor() { return floor; }

    public String getMoreInformation() { return moreInformation; }
}
