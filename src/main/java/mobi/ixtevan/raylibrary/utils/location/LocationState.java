package mobi.ixtevan.raylibrary.utils.location;

/**
 * Which location providers of the device are on.
 */
public enum LocationState {
    /**
     * Neither GPS nor network is on, or the location service is unavailable.
     */
    NONE,
    GPS,
    NETWORK,
    GPS_AND_NETWORK
}
