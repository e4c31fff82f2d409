/*
 * Builds a delivery address from a server JSON object, reading every field once in the
 * constructor. After that, only the selected flag can change, through setSelected.
 * getAddressDetails turns the location parts into one comma-separated line for an order, leaving
 * out name, type, country, region and coordinates. Instances are Serializable, so they can be
 * passed between screens inside an Intent or Bundle.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * A delivery address of the user: its name and type (home, work, ...), where it is (country,
 * region, city, street, building, floor, coordinates) and extra instructions for the courier. The
 * selected address is the one orders go to.
 */
public class Address implements Serializable {

    private int id;
    private String name;
    private String type;
    private String country;
    private String region;
    private String city;
    private String street;
    private String building;
    private String floor;
    private String moreInstructions;
    private String latitude;
    private String longitude;
    private boolean editable;
    private boolean selected;

    /**
     * Each field is read from its own key with the opt accessors of this JSON class.
     */
    public Address(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        type = json.optString("type");
        country = json.optString("country");
        region = json.optString("region");
        city = json.optString("city");
        street = json.optString("street");
        building = json.optString("building");
        floor = json.optString("floor");
        // The server key more_information fills moreInstructions.
        moreInstructions = json.optString("more_information");
        // Coordinates are kept as strings exactly as they arrive and are not parsed here.
        latitude = json.optString("latitude");
        longitude = json.optString("longitude");
        // An address counts as editable unless the server sends is_editable false.
        editable = json.optBoolean("is_editable", true);
        selected = json.optBoolean("is_selected");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCountry() {
        return country;
    }

    public String getRegion() {
        return region;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getBuilding() {
        return building;
    }

    public String getFloor() {
        return floor;
    }

    public String getMoreInstructions() {
        return moreInstructions;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The only mutator, so a list can move the selection between addresses.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The address as one line for an order: street, building, floor, city and instructions. */
    public String getAddressDetails() {
        StringBuilder details = new StringBuilder();
        // Parts are taken in a fixed order: street, building, floor, city, then instructions.
        for (String part : new String[]{street, building, floor, city, moreInstructions}) {
            // Null and empty parts are skipped, so no doubled or trailing separators appear. For
            // example, street "Main St", an empty building, floor "3", city "X" and null
            // instructions give "Main St, 3, X".
            if (part != null && !part.isEmpty()) {
                if (details.length() > 0) {
                    details.append(", ");
                }
                details.append(part);
            }
        }
        // This is an empty string when every part is empty.
        return details.toString();
    }
}
