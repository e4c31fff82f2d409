/*
 * Names the vehicle stages by their integer codes 1 to 6.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model

enum class VehicleStatus(val value: Int) {
    NONE(1),
    DROPPED_OFF(2),
    REQUESTED(3),
    PREPARING(4),
    READY(5),
    HANDED_OVER(6);

    companion object {
        /**
         * Code 1, null and any unknown value such as 0 or 7 all fall to the else branch and become
         * NONE.
         */
        fun fromInt(value: Int?) = when(value) {
            2 -> DROPPED_OFF
            3 -> REQUESTED
            4 -> PREPARING
            5 -> READY
            6 -> HANDED_OVER
            else -> NONE
        }
    }
}
