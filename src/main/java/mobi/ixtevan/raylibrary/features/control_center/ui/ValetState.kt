package mobi.ixtevan.raylibrary.features.control_center.ui

// This enum class represents the status of a valet,
// and the value property holds the integer code of each status.
enum class ValetState(val value: Int) {

    // Ready for the valet to drop off the car
    DROP_OFF_READY(0),

    // Dropping off the car
    DROPPING_OFF(1),

    // Ready for the valet to prepare the car for the customer
    PREPARE_CAR_READY(2),

    // Preparing the car for the customer
    PREPARING_CAR(3),

    // Ready for the valet to hand off the car to the customer
    HAND_OFF_READY(4),

    // Car handed off to the customer
    HANDED_OFF(5);


    // utility function that converts an integer value to a ValetState enum value.
    companion object{
        /**
         * Any code outside 0..5 falls back to DROP_OFF_READY, so an unknown or negative value is
         * never rejected and reads as the first step of the flow.
         */
        fun fromInt(value: Int): ValetState {
            return when (value){
                0 -> DROP_OFF_READY
                1 -> DROPPING_OFF
                2 -> PREPARE_CAR_READY
                3 -> PREPARING_CAR
                4 -> HAND_OFF_READY
                5 -> HANDED_OFF
                else -> DROP_OFF_READY
            }
        }
    }
}
