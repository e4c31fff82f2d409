package mobi.ixtevan.raylibrary.data.api.model.visitor_management;

import org.json.JSONObject;

import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * A vehicle of a visit request: plate, make, model, colour, year and the owner's name.
 */
public class Vehicle extends RayBaseObject {

    private int id;
    private String plateNumber;
    private String make;
    private String model;
    private String color;
    private String year;
    private String owner;

    public Vehicle() {
    }

    public Vehicle(JSONObject json) {
        id = json.optInt("id");
        plateNumber = json.optString("plate_number");
        make = json.optString("make");
        model = json.optString("model");
        color = json.optString("color");
        year = json.optString("year");
        owner = json.optString("owner");
    }

    public int getId() {
        return id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getOwner() {
        return owner;
    }
}
