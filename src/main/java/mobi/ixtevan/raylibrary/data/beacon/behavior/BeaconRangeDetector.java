package mobi.ixtevan.raylibrary.data.beacon.behavior;

/**
 * Something that scans for the domain's beacons in range.
 */
public interface BeaconRangeDetector {

    void startRanging();

    /**
     * Stops the scan that startRanging began.
     */
    void stopRanging();
}
