package mobi.ixtevan.raylibrary.object.DynamicFields;

/**
 * Location field: the stored value (address, latitude, longitude) and the coordinates picked on
 * the map, null until one is picked.
 */
public class LocationField extends DynamicField {

    private RayFieldValue value;
    /**
     * Boxed so that null means no point picked yet. A 0.0 would be a real coordinate.
     */
    private Double latitude;
    private Double longitude;

    public RayFieldValue getValue() {
        return value;
    }

    public void setValue(RayFieldValue value) {
        this.value = value;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
