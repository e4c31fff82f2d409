package mobi.ixtevan.raylibrary.features.control_center.ui.lockers

/**
 * Steps of the smart-locker flow: scanning for the locker, assigning one, unlocking and locking
 * it (with an idle timeout on each), and releasing it.
 */
enum class LockerState {
    /**
     * Reordering these changes their ordinals, which any stored or compared ordinal would follow.
     */
    READY_TO_SCAN,
    SCANNING,
    LOCKER_UNAVAILABLE,
    LOCKER_ASSIGNED,
    UNLOCK_LOCKER,
    LOCKER_UNLOCK_IDLE_TIME,
    LOCKER_LOCK_IDLE_TIME,
    RELEASE_LOCKER,
    LOCKER_RELEASED
}
