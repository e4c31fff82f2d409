/*
 * Two-state follow flag: fromInt maps 1 to FOLLOWED and any other integer to UNFOLLOWED.
 */
package mobi.ixtevan.raylibrary.common.model

enum class FollowState(val value: Int) {
    UNFOLLOWED(0),
    FOLLOWED(1),
    ;

    companion object {
        fun fromInt(value: Int) = when (value) {
            FOLLOWED.value -> FOLLOWED
            else -> UNFOLLOWED
        }
    }
}
