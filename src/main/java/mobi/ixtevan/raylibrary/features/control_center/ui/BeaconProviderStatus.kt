package mobi.ixtevan.raylibrary.features.control_center.ui

/**
 * Outcome of a beacon scan that found nothing usable.
 */
enum class BeaconProviderStatus {
    // The beacon service could not be reached
    CONNECTION_FAILED,

    // The scan ran but no known beacon is in range
    NO_BEACONS
}
