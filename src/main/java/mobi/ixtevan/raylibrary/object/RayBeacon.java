/*
 * Represents a beacon known to the app: its id, display name, an altbeacon Region built from uuid,
 * major and minor, the measured distance, a click counter and two UI states. It can be built from
 * a JSON record, copied and sorted by distance. Equality uses only the display name and the
 * region.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.features.control_center.ui.BeaconState;
import mobi.ixtevan.raylibrary.utils.S;

import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;

public class RayBeacon extends RayBaseObject implements Comparable {

    private static final long serialVersionUID = 4779055613364722770L;
    private int id;
    private String displayName;
    private Region region;
    private double distance;
    private int clickCount;
    /**
     * New beacons start available and locked unless the full constructor sets other values.
     */
    private BeaconUserPin type = BeaconUserPin.AVAILABLE;
    private BeaconState state = BeaconState.BEACON_LOCKED;

    public RayBeacon(JSONObject results, int pos) {
        // A record with an id takes its region id from preferences; one without an id gets a name
        // from its position, so pos 3 gives "Region3", and its id stays 0.
        if (results.has("id")) {
            this.id = results.optInt("id");
            this.region = new Region(S.prefs.getRegionID(), Identifier.parse(results.optString("uuid")), Identifier.fromInt(results.optInt("major")), Identifier.fromInt(results.optInt("minor")));
        } else {
            this.region = new Region("Region" + pos, Identifier.parse(results.optString("uuid")), Identifier.fromInt(results.optInt("major")), Identifier.fromInt(results.optInt("minor")));
        }
        this.displayName = results.optString("display_name");

    }

    /**
     * Click count, type and state keep their defaults here.
     */
    public RayBeacon(int id, String displayName, Region region, double distance) {
        this.id = id;
        this.distance = distance;
        this.displayName = displayName;
        this.region = region;
    }

    public RayBeacon(int id, String displayName, Region region, double distance, int clickCount, BeaconUserPin type, BeaconState state) {
        this(id, displayName, region, distance);
        this.clickCount = clickCount;
        this.type = type;
        this.state = state;
    }

    /**
     * Returns a new beacon with the same values; the Region object is shared, not copied.
     */
    public RayBeacon copy() {
        return new RayBeacon(id, displayName, region, distance, clickCount, type, state);
    }

    public int getClickCount() {
        return clickCount;
    }

    public void incrementClicksCount() {
        clickCount++;
    }

    public void resetClicksCount() {
        clickCount = 0;
    }

    public BeaconUserPin getType() {
        return type;
    }

    public void setType(BeaconUserPin type) {
        this.type = type;
    }

    public BeaconState getState() {
        return state;
    }

    public void setState(BeaconState state) {
        this.state = state;
    }

    public Region getRegion() {
        return region;
    }

    public double getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RayBeacon) {
            RayBeacon rayBeacon = (RayBeacon) obj;
            // Distance, clicks, type and state are ignored, so two beacons at different distances
            // with the same name and region count as equal.
            return this.displayName.equals(rayBeacon.getDisplayName()) && this.region.equals(rayBeacon.getRegion());
        }
        return false;
    }

    @Override
    public int compareTo(Object o) {
        if(o instanceof RayBeacon)
        {
            RayBeacon rayBeacon = (RayBeacon) o;
            // Both distances are truncated to int before subtracting, so 2.9 and 2.1 compare as
            // equal (2 - 2 = 0) and 1.5 sorts before 3.2 (1 - 3 = -2). An argument that is not a
            // beacon compares as equal.
            return (int)this.distance - (int)rayBeacon.getDistance();
        }
        return 0;
    }
}
