/*
 * Forwards a visit click and a scroll-to-bottom signal to the two lambdas given at construction.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui

import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem

open class VisitRequestsListener(val clickListener: (VisitItem) -> Unit, val scrollToBottomListener: () -> Unit) {
	fun onClick(visitItem: VisitItem) = clickListener(visitItem)
	fun onScrollToBottom() = scrollToBottomListener()
}
