package mobi.ixtevan.rayui.calendar.model

/**
 * Which month a cell of a month grid belongs to: the days that fill the first week before the
 * 1st come from the previous month, those after the last day from the next one.
 */
enum class DayOwner {
    PREVIOUS_MONTH,
    /**
     * Only these days lie within the month; the others belong to its neighbours.
     */
    THIS_MONTH,
    NEXT_MONTH,
}
