package mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding

/** Who opens the unit page: USER is a unit of the user's own (My Units), shown without prices or requests. */
enum class UNIT_MODE {
    /**
     * This is the only value; adding one makes exhaustive when-expressions over this enum stop
     * compiling.
     */
    USER
}
