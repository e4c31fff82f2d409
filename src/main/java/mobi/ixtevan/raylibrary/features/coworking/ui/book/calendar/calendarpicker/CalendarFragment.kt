package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker

const val CALENDAR_MODE = "calendarmode"
const val HASERANGE = "hasRange"
const val RANGECONFIRMED = "rangeConfirmed"
/**
 * Keys are case-sensitive strings. This value and SELECTEDDATERANGEWITHCONSTRAINTS differ only in
 * letter case, so they remain distinct keys.
 */
const val SELECTEDDATERANGEWITHOUTCONSTRAINTS = "selectedDateRangeWithConstraints"
const val SELECTEDDATERANGEUI = "selectedDateRangeui"

const val SELECTED_START_DATE = "selectedstartdate"
const val SELECTED_END_DATE =
    "selectedenddate"
const val STARTDATE = "startDate"
const val SELECTEDDATERANGEWITHCONSTRAINTS =
    "selectedDateRangewithConstraints"
const val MAX_SELECTION_DURATION = "maxselectionduration"
const val MIN_SELECTION_DURATION = "minselectionduration"
const val SLOT_DURATION = "slotduration"
const val AVAILABLE_DAYS_OF_WEEK = "availabledaysofweek"
const val DAY_AVAILABILITY =
    "dayavailability"
const val TIMEZONE = "timezone"
private const val BOOKING_POLICY = "bookingpolicy"
