/*
 * Holds the unit-tap and list-end callbacks, exposed as onClick and onScrollToBottom, that
 * MyUnitsFragment hands to MyUnitsAdapter.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit

open class MyUnitsListener(
    val clickListener: (UserUnit) -> Unit,
    val scrollToBottomListener: () -> Unit) {
    fun onClick(userUnit: UserUnit) = clickListener(userUnit)
    fun onScrollToBottom() = scrollToBottomListener()
}
