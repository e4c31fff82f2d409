package mobi.ixtevan.raylibrary.data.beacon;

import java.io.Serializable;

/**
 * A beacon of an attendance office, by its major and minor numbers and the server's beacon id.
 */
public class AttendanceBeacon implements Serializable {

    /**
     * Serializable: a field added later must be serializable too, or writing the object out fails.
     */
    private final int major;
    private final int minor;
    private final String beaconId;

    public AttendanceBeacon(int major, int minor, String beaconId) {
        this.major = major;
        this.minor = minor;
        this.beaconId = beaconId;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getBeaconId() {
        return beaconId;
    }
}
