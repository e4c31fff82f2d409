/*
 * Bundles two callbacks for the visits adapter: one for a tapped visit and one for reaching the
 * list end.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui

import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem

class AlAkariaVisitsListener(
    val clickListener: (item: VisitItem) -> Unit,
    val scrollToBottomListener: () -> Unit
) {
    fun onClick(visitItem: VisitItem) = clickListener(visitItem)

    fun onScrollToBottom() = scrollToBottomListener()
}
