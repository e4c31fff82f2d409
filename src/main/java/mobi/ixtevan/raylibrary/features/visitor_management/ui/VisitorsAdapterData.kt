/*
 * Wraps either visit-visitor items or plain visitors in one sealed type, and exposes both through
 * the shared untyped list property.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui

import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitVisitorItem
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor

sealed class VisitorsAdapterData(val list: List<Any>) {
    data class VisitVisitors(val items: List<VisitVisitorItem>) : VisitorsAdapterData(items)
    data class Visitors(val items: List<Visitor>) : VisitorsAdapterData(items)
}
