package mobi.ixtevan.raylibrary.object;

/** Whether a door beacon in the control center is one the user pinned or just one in range. */
public enum BeaconUserPin {
    /**
     * A beacon seen in range that the user has not pinned.
     */
    AVAILABLE,
    PINNED
}
