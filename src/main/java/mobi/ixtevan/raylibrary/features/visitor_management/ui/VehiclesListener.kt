/*
 * Wraps a Vehicle click lambda, and onClick passes the given item straight to it.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui

import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle

open class VehiclesListener(val clickListener: (vehicleItem: Vehicle) -> Unit) {
    fun onClick(vehicleItem: Vehicle) = clickListener(vehicleItem)
}
