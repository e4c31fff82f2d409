package mobi.ixtevan.raylibrary.features.control_center.ui

/**
 * What the door section of the control center shows: the scan for nearby door beacons, or what
 * the user must turn on or allow first.
 */
enum class DoorBeaconState {
    /**
     * SCAN is the one value that is not a missing requirement; each other value names one.
     */
    SCAN,
    BLUETOOTH_OFF,
    LOCATION_OFF,
    NO_BLUETOOTH_PERMISSION_GIVEN,
    NO_LOCATION_PERMISSION_GIVEN
}
