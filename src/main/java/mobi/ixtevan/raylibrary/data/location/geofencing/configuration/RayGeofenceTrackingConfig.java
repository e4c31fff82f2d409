package mobi.ixtevan.raylibrary.data.location.geofencing.configuration;

import com.google.android.gms.location.GeofencingRequest;

/**
 * How geofences are registered: spec is the initial trigger, so a device already inside an office
 * when tracking starts reports entering it.
 */
public class RayGeofenceTrackingConfig {

    private final int spec;

    public RayGeofenceTrackingConfig() {
        this(GeofencingRequest.INITIAL_TRIGGER_ENTER);
    }

    /**
     * spec should be a GeofencingRequest initial-trigger constant. The value is passed on without
     * any check.
     */
    public RayGeofenceTrackingConfig(int spec) {
        this.spec = spec;
    }

    /** The GeofencingRequest initial trigger. */
    public int getSpec() {
        return spec;
    }
}
