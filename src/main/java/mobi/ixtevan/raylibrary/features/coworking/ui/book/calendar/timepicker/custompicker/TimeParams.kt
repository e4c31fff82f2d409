package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker

/**
 * An hour and minute of the day. The companion holds the time grid's shared scale: the minute
 * step a slot snaps to, the height in pixels of one hour (scale) and the number of steps per hour
 * (stepDimens).
 */
data class TimeParams(val hour: Int, val min: Int) {

    /** Minutes since midnight; hours past 23 count on into the next day. */
    val totalMinutes: Int
        get() = hour * 60 + min

    companion object {
        /**
         * Shared by every grid and adapter. Changing a value changes all of them from their next
         * use.
         */
        var minuteStep: Int = 15
        var scale: Int = 120
        var stepDimens: Int = 4

        /**
         * 1530 gives (25, 30). Negative input gives a negative minute, as Kotlin's / and %
         * truncate toward zero.
         */
        fun fromMinutes(minutes: Int) = TimeParams(minutes / 60, minutes % 60)
    }
}
