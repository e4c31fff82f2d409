/*
 * Forwards a visitor click to the lambda passed at construction.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui

import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor

open class VisitorItemListener(val clickListener: (Visitor) -> Unit) {
	fun onClick(visitorItem: Visitor) = clickListener(visitorItem)
}
