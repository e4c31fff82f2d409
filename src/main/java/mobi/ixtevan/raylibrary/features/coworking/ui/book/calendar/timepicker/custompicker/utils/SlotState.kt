/*
 * Four display states for a slot, each given a colour by getSlotColor.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.utils

enum class SlotState {
    BOOKED,
    UNAVAILABLE,
    SELECTED,
    NONE
}
