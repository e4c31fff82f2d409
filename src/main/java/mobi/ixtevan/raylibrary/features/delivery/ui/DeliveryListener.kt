/*
 * Wraps two lambdas so the adapter can report item clicks and reaching the loader footer back to
 * its fragment.
 */
package mobi.ixtevan.raylibrary.features.delivery.ui

import mobi.ixtevan.raylibrary.features.delivery.model.Delivery

open class DeliveryListener(
    val clickListener: (delivery: Delivery) -> Unit,
    val scrollToBottomListener: () -> Unit
) {
    fun onClick(delivery: Delivery) = clickListener(delivery)
    fun onScrollToBottom() = scrollToBottomListener()
}
