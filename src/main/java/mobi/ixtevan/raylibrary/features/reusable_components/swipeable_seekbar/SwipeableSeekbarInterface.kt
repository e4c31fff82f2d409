package mobi.ixtevan.raylibrary.features.reusable_components.swipeable_seekbar

/**
 * Told how a SwipeToUnlockView swipe goes: while the thumb moves, when it reaches the end, and
 * when it is let go early and springs back.
 */
interface SwipeableSeekbarInterface {
    /**
     * Called while the thumb moves, before swipeComplete or resetSwipe.
     */
    fun isSwiping()
    fun swipeComplete()
    fun resetSwipe()
}
