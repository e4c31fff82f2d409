/*
 * Bundles two callbacks so the list adapter can report a tapped booking and reaching the end of
 * the list.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.pager

import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking

open class ScheduleListener(
    val clickListener: (booking: MyBooking) -> Unit,
    val scrollToBottomListener: () -> Unit
) {
    fun onClick(bookingItem: MyBooking) = clickListener(bookingItem)
    fun onScrollToBottom() = scrollToBottomListener()
}
