/*
 * Forwards each vehicle click and each scroll-to-bottom event unchanged to the matching lambda
 * supplied at construction.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui

import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle

open class SecurityValetListener(
    val clickListener: (v: Vehicle) -> Unit,
    val scrollToBottomListener: () -> Unit
) {

    fun onClick(item: Vehicle) = clickListener(item)

    fun onScrollToBottom() = scrollToBottomListener()

}
