package mobi.ixtevan.raylibrary.features.control_center.ui

/**
 * State of a door beacon's unlock button in the control center.
 */
enum class BeaconState {
    // Out of range or not usable right now
    BEACON_DISABLED,

    // In range and waiting for the user to unlock
    BEACON_LOCKED,

    // An unlock request is in flight
    BEACON_LOADING,

    // The door was unlocked
    BEACON_UNLOCKED,

    // The unlock request failed
    BEACON_FAILED_TO_UNLOCK
}
